/*
 * Base binding for a layout with a check image and a text view; the constructor passes only the
 * root data upward and keeps neither view.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFieldBinding extends ViewDataBinding {

  protected BaseFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fieldCheck, TextView fieldText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
