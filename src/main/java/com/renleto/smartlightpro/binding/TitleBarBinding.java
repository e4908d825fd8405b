/*
 * Concrete binding for a title bar layout whose root is a RelativeLayout holding a center TextView
 * and left and right ImageViews. mapBindings fills a four-slot array, and the private constructor
 * casts slots 1 to 3 into the parent's name-ordered parameters, keeping slot 0 as the root. It
 * then records the binding and marks it dirty. With no bound variables, each rebind only clears
 * the flag.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renleto.smartlightpro.R;

public class TitleBarBinding extends com.renleto.smartlightpro.binding.AbstractTitleBarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_layout_center_tv, 1);
        sViewsWithIds.put(R.id.title_layout_left_iv, 2);
        // Three ids in slots 1 to 3 plus the root in slot 0 give the 4 passed to mapBindings.
        sViewsWithIds.put(R.id.title_layout_right_iv, 3);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public TitleBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TitleBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order and the parent's name order agree: center 1, left 2, right 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Unlike the other bindings, the root here is a RelativeLayout, so this cast must change
        // if the layout's root type changes.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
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
            // Returns true from construction until executeBindings resets the flags to 0.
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
