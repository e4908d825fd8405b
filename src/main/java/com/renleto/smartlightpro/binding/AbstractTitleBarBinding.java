/*
 * Abstract ViewDataBinding base for a title bar; it keeps the center TextView and the left
 * ImageView as public final fields, so callers can set the title text and the back-style click
 * handling.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTitleBarBinding extends ViewDataBinding {

    public final android.widget.TextView titleLayoutCenterTv;
    public final android.widget.ImageView titleLayoutLeftIv;

    protected AbstractTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleLayoutCenterTv, android.widget.ImageView titleLayoutLeftIv, android.widget.ImageView titleLayoutRightIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayoutCenterTv = titleLayoutCenterTv;
        this.titleLayoutLeftIv = titleLayoutLeftIv;
    }
}
