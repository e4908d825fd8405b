/*
 * Base binding for a password dialog layout made of an EditText and three TextViews; the
 * constructor forwards only the component, root view and local field count to ViewDataBinding.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractPasswordDialogBinding extends ViewDataBinding {


    protected AbstractPasswordDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText dialogGroupName
        , TextView dialogPasswordCancel
        , TextView dialogPasswordOk
        , TextView titleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
