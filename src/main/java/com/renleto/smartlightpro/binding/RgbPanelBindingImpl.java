/*
 * Concrete binding for the RGB panel. Six view ids map to slots 1 to 6, and mapBindings fills a
 * 7-slot array with the root at 0. The private constructor casts each slot into the base
 * constructor's order. With no bound expressions, the dirty flag only marks whether a rebind is
 * pending.
 */
package com.renleto.smartlightpro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renleto.smartlightpro.R;

public class RgbPanelBindingImpl extends RgbPanelBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textView, 1);
    sViewsWithIds.put(R.id.textView2, 2);
    sViewsWithIds.put(R.id.textView3, 3);
    // Red, green and blue sit in slots 4, 5 and 6 but are passed to the base constructor in
    // reverse, blue first, to match its tvBlue, tvGreen, tvRed parameter order.
    sViewsWithIds.put(R.id.tv_red, 4);
    sViewsWithIds.put(R.id.tv_green, 5);
    sViewsWithIds.put(R.id.tv_blue, 6);
  }

  private long mDirtyFlags = -1L;

  public RgbPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private RgbPanelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    // Clears the tag mapBindings used to locate the root view.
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
