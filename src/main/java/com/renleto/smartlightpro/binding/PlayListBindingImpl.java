/*
 * Concrete binding for the play list screen, which includes a title layout. A 6-slot array holds
 * the root at 0, the queue container at 1, the title binding at 2 and three id-mapped views at 3
 * to 5. The lifecycle methods forward to titleLayout, so it is invalidated, checked and executed
 * along with this binding.
 */
package com.renleto.smartlightpro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renleto.smartlightpro.R;

public class PlayListBindingImpl extends PlayListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The include inside the slot-1 container goes to slot 2 under the tag title_layout.
    sIncludes.setIncludes(1, 
        new String[] {"title_layout"},
        new int[] {2},
        new int[] {com.renleto.smartlightpro.R.layout.title_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.play_list_queue, 3);
    sViewsWithIds.put(R.id.dialog, 4);
    sViewsWithIds.put(R.id.songename_sideBar, 5);
  }

  // views
  private final ConstraintLayout rootLayout;

  public PlayListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PlayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[4]
        , (com.renleto.smartlightpro.binding.AbstractTitleBarBinding) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.renleto.smartlightpro.view.SideBar) bindings[5]
        , (android.widget.RelativeLayout) bindings[1]
        );
    // Links the included binding to this one as its container, so its rebind requests go through
    // this binding.
    setContainedBinding(this.titleLayout);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.queueContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is set rather than 0x1, but either value is nonzero, and nonzero is all
        // hasPendingBindings checks.
        mDirtyFlags = 0x2L;
    }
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
