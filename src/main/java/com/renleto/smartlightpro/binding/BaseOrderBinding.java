/*
 * Base binding for a screen with a version text and a back image; it receives seven views but
 * exposes only those two as public fields.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseOrderBinding extends ViewDataBinding {

  public final TextView aboutVersionText;

  public final ImageView orderBackButton;

  /**
   * Arguments are matched by position only, so the order here must match the subclass's super
   * call.
   */
  protected BaseOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutVersionText, ImageView imageView12, ImageView imageView26, ImageView imageView27,
      ImageView orderBackButton, ImageView orderTopBg, TextView textView16) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutVersionText = aboutVersionText;
    this.orderBackButton = orderBackButton;
  }
}
