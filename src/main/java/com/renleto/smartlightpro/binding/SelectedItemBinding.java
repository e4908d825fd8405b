/*
 * Concrete binding for a row layout: a LinearLayout root containing one TextView. mapBindings
 * fills a two-slot array, and both views go to the parent, which keeps the LinearLayout as
 * itemLayout. The constructor then clears that root's tag, records itself on the root and requests
 * a rebind. No data is bound, so executeBindings just resets the flag that invalidateAll set.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renleto.smartlightpro.R;

public class SelectedItemBinding extends com.renleto.smartlightpro.binding.AbstractSelectedItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_selected_tv, 1);
    }

    public SelectedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the TextView id at 1 plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SelectedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // itemLayout is the slot 0 root stored by the parent, so clearing its tag here clears the
        // root's tag.
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // requestRebind below schedules executeBindings, which sets this back to 0.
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
