/*
 * Typed holder for an equalizer list item's views: an image and a text inside a LinearLayout. The
 * protected constructor stores all three views, which EqItemBindingImpl supplies.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class EqItemBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView itemImage;
    @NonNull
    public final android.widget.LinearLayout itemLayout;
    @NonNull
    public final android.widget.TextView itemText;

    protected EqItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView itemImage, android.widget.LinearLayout itemLayout,
        android.widget.TextView itemText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemImage = itemImage;
        this.itemLayout = itemLayout;
        this.itemText = itemText;
    }

}
