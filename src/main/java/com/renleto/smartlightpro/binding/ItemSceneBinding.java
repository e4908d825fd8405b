/*
 * Concrete binding for a two-view layout, an ImageView and a TextView under a ConstraintLayout,
 * built on AbstractIconTextBinding. mapBindings fills a three-slot array, and the private
 * constructor passes all three views up, the root from slot 0 included. It then clears the tag of
 * the inherited rootLayout field, records itself on the root and requests a first rebind. Dirty
 * state is a single flag, and executeBindings only resets it.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renleto.smartlightpro.R;

public class ItemSceneBinding extends com.renleto.smartlightpro.binding.AbstractIconTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_scene_iv, 1);
        sViewsWithIds.put(R.id.item_scene_tv, 2);
    }

    public ItemSceneBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots are needed: the two ids above plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSceneBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // This class declares no rootLayout field, so this is the one inherited from
        // AbstractIconTextBinding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit counts as pending; after construction the flags are 0x1, so this
                // returns true until executeBindings runs.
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
