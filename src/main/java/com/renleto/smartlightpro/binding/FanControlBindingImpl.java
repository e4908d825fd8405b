/*
 * Concrete binding for the fan control screen, which includes a title layout. The static tables
 * place the root at slot 0, the content container at 1, the included title binding at 2 and eight
 * id-mapped views at 3 to 10. The private constructor casts these slots into the base fields.
 * invalidateAll, hasPendingBindings and executeBindings each forward to titleLayout, so the parent
 * and its included binding are dirtied, queried and executed together.
 */
package com.renleto.smartlightpro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renleto.smartlightpro.R;

public class FanControlBindingImpl extends FanControlBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // The include sits inside the view in slot 1, and its binding is stored in slot 2 under the
    // tag title_layout; 11 is the total slot count.
    sIncludes.setIncludes(1, 
        new String[] {"title_layout"},
        new int[] {2},
        new int[] {com.renleto.smartlightpro.R.layout.title_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView24, 3);
    sViewsWithIds.put(R.id.fan_progress, 4);
    sViewsWithIds.put(R.id.fan_direction, 5);
    sViewsWithIds.put(R.id.fan_switch, 6);
    sViewsWithIds.put(R.id.fan_timer, 7);
    sViewsWithIds.put(R.id.fan_mode, 8);
    sViewsWithIds.put(R.id.textView14, 9);
    sViewsWithIds.put(R.id.fan_gear_list, 10);
  }

  // views
  private final ConstraintLayout rootLayout;

  public FanControlBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FanControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.CheckBox) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.CheckBox) bindings[8]
        , (com.renleto.smartlightpro.view.FanProgress) bindings[4]
        , (android.widget.CheckBox) bindings[6]
        , (android.widget.CheckBox) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.RelativeLayout) bindings[1]
        , (com.renleto.smartlightpro.binding.AbstractTitleBarBinding) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout.setTag(null);
    // Registers this binding as the included binding's container, so rebind requests from
    // titleLayout are routed through this binding.
    setContainedBinding(this.titleLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Marks the included binding dirty as well, so a full invalidation also refreshes the title
    // bar.
    titleLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // This binding's own flags can be clear while the title bar still has work, and either case
    // counts as pending.
    if (titleLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(titleLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
