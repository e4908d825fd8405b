/*
 * Base binding for a dialog with red, green and blue seek bars, their label and value texts,
 * cancel and confirm texts and a guideline. Only the constraint root is kept as a field; the other
 * nineteen views are dropped.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRgbDialogBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  /**
   * The seek bars are taken in blue, green, red order, so a subclass must pass each one by the
   * slot its id maps to, not by position.
   */
  protected BaseRgbDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline dialogGuideline, SeekBar dialogProgressB, SeekBar dialogProgressG,
      SeekBar dialogProgressR, TextView dialogRgbCancel, TextView dialogRgbConfirm,
      ConstraintLayout rootLayout, TextView dialogRgbTitle, TextView dialogTvB,
      TextView dialogTvBValue, TextView dialogTvG, TextView dialogTvGValue, TextView dialogTvR,
      TextView dialogTvRValue, TextView textView1, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set before subclass code runs, so RgbDialogBinding can clear the tag on it right after super
    // returns.
    this.rootLayout = rootLayout;
  }
}
