/*
 * Concrete binding for the time picker dialog. Nine view ids map to slots 1 to 9, and mapBindings
 * fills a 10-slot array with the root at slot 0. The private constructor casts each slot into the
 * base constructor's parameter order, then tags the root and schedules a rebind. executeBindings
 * only clears the dirty flag, since no expressions are bound.
 */
package com.renleto.smartlightpro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.renleto.smartlightpro.R;

public class TimePickerDialogBindingImpl extends TimePickerDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textView10, 1);
    sViewsWithIds.put(R.id.view3, 2);
    // The pickers land in slots 3 and 4 and the cancel and OK buttons in 6 and 7; the casts below
    // depend on these numbers.
    sViewsWithIds.put(R.id.picker_hour, 3);
    sViewsWithIds.put(R.id.picker_minute, 4);
    sViewsWithIds.put(R.id.view5, 5);
    sViewsWithIds.put(R.id.dialog_time_select_cancel, 6);
    sViewsWithIds.put(R.id.dialog_time_select_ok, 7);
    sViewsWithIds.put(R.id.guideline, 8);
    sViewsWithIds.put(R.id.view6, 9);
  }

  private long mDirtyFlags = -1L;

  public TimePickerDialogBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private TimePickerDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Cancel (slot 6) comes first and OK (slot 7) third, because arguments follow the parameter
    // list rather than slot order.
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[7]
        , (Guideline) bindings[8]
        , (NumberPickerView) bindings[3]
        , (NumberPickerView) bindings[4]
        , (TextView) bindings[1]
        , (View) bindings[2]
        , (View) bindings[5]
        , (View) bindings[9]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The nonzero flag keeps hasPendingBindings true until the scheduled rebind clears it.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
