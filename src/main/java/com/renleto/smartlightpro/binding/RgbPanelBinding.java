/*
 * Abstract binding for an RGB panel. It receives the root layout, three label text views and red,
 * green and blue value text views, but keeps only the root ConstraintLayout as a public final
 * field.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RgbPanelBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  protected RgbPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView textView, TextView textView2, TextView textView3,
      TextView tvBlue, TextView tvGreen, TextView tvRed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
