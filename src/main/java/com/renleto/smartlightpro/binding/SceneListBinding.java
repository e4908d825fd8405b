/*
 * Binds a three-slot screen with a ConstraintLayout root, a title RelativeLayout and a scene
 * RecyclerView. The two child views are found by id and stored on the base class. No data is
 * bound, so the flag methods only mark and clear a pending rebind.
 */
package com.renleto.smartlightpro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renleto.smartlightpro.R;

public class SceneListBinding extends BaseSceneListBinding  {

    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // The title layout here is a plain RelativeLayout at slot 1, not an included binding.
    viewIdMap.put(R.id.title_layout, 1);
    viewIdMap.put(R.id.scene_list, 2);
  }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public SceneListBinding(DataBindingComponent bindingComponent,
                                         View root) {
        // 3 is the root plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private SceneListBinding(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        // The list in slot 2 is passed before the title in slot 1 because that is the base
        // parameter order.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (RelativeLayout) bindings[1]
            );
        rootLayout = (ConstraintLayout) bindings[0];
        // The root is found by tag rather than by id, so its tag is cleared after mapping.
        rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only clears the 0x1 flag.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
