/*
 * Abstract ViewDataBinding base for a layout of three TextViews inside a FrameLayout; its
 * constructor passes only the binding component, root and local field count to the parent.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractContactItemBinding extends ViewDataBinding {

    protected AbstractContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView contacsItemIndex, android.widget.TextView contacsItemName, android.widget.TextView contacsItemNumber
        , android.widget.FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
