/*
 * Abstract binding for a row of seven day check boxes, which the constructor receives but does not
 * store, passing only the component, root and field count to ViewDataBinding.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

public abstract class TimerRepeatBinding extends ViewDataBinding {
  protected TimerRepeatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox day1, CheckBox day2, CheckBox day3, CheckBox day4, CheckBox day5, CheckBox day6,
      CheckBox day7) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
