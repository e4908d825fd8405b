/*
 * Abstract ViewDataBinding base for a single-item row; it exposes the row's LinearLayout, its
 * first argument, as the public itemLayout field.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSelectedItemBinding extends ViewDataBinding {

    public final android.widget.LinearLayout itemLayout;

    protected AbstractSelectedItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout itemLayout, android.widget.TextView itemSelectedTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
    }
}
