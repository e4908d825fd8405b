/*
 * Base binding for an image layout; it keeps no view fields and passes only the component, root
 * view and local field count to ViewDataBinding.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageBinding extends ViewDataBinding {


    protected AbstractImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView15
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
