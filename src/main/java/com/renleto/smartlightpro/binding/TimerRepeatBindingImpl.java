/*
 * Concrete binding for the seven check boxes. Their ids map to slots 1 to 7 in order, and
 * mapBindings fills an 8-slot array with the root at slot 0. The private constructor passes slots
 * 1 to 7 as day1 to day7. The root is kept in a private field only to clear its tag, and the dirty
 * flag records whether a rebind is pending.
 */
package com.renleto.smartlightpro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renleto.smartlightpro.R;

public class TimerRepeatBindingImpl extends TimerRepeatBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.timer_repeat_open_cb_1, 1);
    sViewsWithIds.put(R.id.timer_repeat_open_cb_2, 2);
    sViewsWithIds.put(R.id.timer_repeat_open_cb_3, 3);
    sViewsWithIds.put(R.id.timer_repeat_open_cb_4, 4);
    sViewsWithIds.put(R.id.timer_repeat_open_cb_5, 5);
    sViewsWithIds.put(R.id.timer_repeat_open_cb_6, 6);
    sViewsWithIds.put(R.id.timer_repeat_open_cb_7, 7);
  }

  // views
  private final ConstraintLayout rootLayout;

  public TimerRepeatBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 8 is the root slot plus the seven id-mapped check boxes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private TimerRepeatBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[1]
        , (android.widget.CheckBox) bindings[2]
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.CheckBox) bindings[4]
        , (android.widget.CheckBox) bindings[5]
        , (android.widget.CheckBox) bindings[6]
        , (android.widget.CheckBox) bindings[7]
        );
    // Slot 0 is not passed to the base constructor, so the root is read from the array separately.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Field initializers run before this constructor body, so the all-ones default declared
        // below is replaced by 1 here, which is still nonzero for hasPendingBindings.
        mDirtyFlags = 0x1L;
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
