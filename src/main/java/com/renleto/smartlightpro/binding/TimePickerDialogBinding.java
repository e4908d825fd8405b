/*
 * Abstract binding for a time picker dialog. It stores the cancel and OK text views, the root
 * ConstraintLayout and the hour and minute NumberPickerViews as public final fields. The
 * guideline, title text view and three plain views it also receives are not kept. Fields are
 * assigned once, right after ViewDataBinding is initialized.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

public abstract class TimePickerDialogBinding extends ViewDataBinding {
  public final TextView cancelButton;

  public final ConstraintLayout rootLayout;

  public final TextView okButton;

  public final NumberPickerView hourPicker;

  public final NumberPickerView minutePicker;

  protected TimePickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, ConstraintLayout rootLayout, TextView okButton, Guideline guideline,
      NumberPickerView hourPicker, NumberPickerView minutePicker, TextView textView, View view3,
      View view5, View view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.rootLayout = rootLayout;
    this.okButton = okButton;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
  }
}
