/*
 * Abstract ViewDataBinding base for a dialog containing a list; it stores the ConstraintLayout
 * passed as its second argument in the public rootLayout field.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractMusicListDialogBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    protected AbstractMusicListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView dialogMusicList, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
