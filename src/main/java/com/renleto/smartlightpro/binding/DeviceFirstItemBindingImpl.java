/*
 * Concrete binding for the first-level device row. Static tables map six view ids to array slots 1
 * to 6. The public constructor has mapBindings fill a 7-slot array, and the private one casts each
 * slot into the base constructor's parameter order. With no bound expressions, executeBindings
 * only clears the dirty flag that invalidateAll sets.
 */
package com.renleto.smartlightpro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renleto.smartlightpro.R;

public class DeviceFirstItemBindingImpl extends DeviceFirstItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the casts below: slot 1 is the CheckBox, slot 2 the TextView and
    // slots 3 to 6 ImageViews. A mismatch throws ClassCastException at construction.
    sViewsWithIds.put(R.id.item_device_first_light_switch, 1);
    sViewsWithIds.put(R.id.item_device_first_group_name, 2);
    sViewsWithIds.put(R.id.item_device_first_arrow, 3);
    sViewsWithIds.put(R.id.item_device_first_selected, 4);
    sViewsWithIds.put(R.id.item_device_first_rename, 5);
    sViewsWithIds.put(R.id.item_device_first_refresh, 6);
  }

  private long mDirtyFlags = -1L;

  public DeviceFirstItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DeviceFirstItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order; for example slot 3 (arrow)
    // comes first and slot 0 (root) third.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (CheckBox) bindings[1]
        , (ImageView) bindings[6]
        , (ImageView) bindings[5]
        , (ImageView) bindings[4]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
