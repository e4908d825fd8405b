/*
 * Abstract binding for an order page header. It accepts a Banner, back and background images and a
 * text view, but passes on only the component, root and field count and stores no views.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public abstract class OrderTopBinding extends ViewDataBinding {
    protected OrderTopBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner infoBanner,
                                       ImageView orderBack, ImageView orderTopBg,
                                       TextView textView16) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
