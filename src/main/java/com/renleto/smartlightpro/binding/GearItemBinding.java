/*
 * Typed holder for a gear list item: one ImageView inside a root ConstraintLayout, both stored by
 * the protected constructor and supplied by GearItemBindingImpl.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class GearItemBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView itemGearIv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    protected GearItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView itemGearIv,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemGearIv = itemGearIv;
        this.rootLayout = rootLayout;
    }

}
