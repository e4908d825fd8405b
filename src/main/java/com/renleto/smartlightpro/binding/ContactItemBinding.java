/*
 * Concrete binding for a layout whose root ConstraintLayout holds a FrameLayout and three
 * TextViews. The public constructor has mapBindings walk the inflated tree into a five-slot array.
 * The private constructor casts those slots into the parent's parameters, then invalidateAll sets
 * one dirty bit and asks for a rebind. The class binds no variables, so executeBindings has
 * nothing to apply and only clears that bit.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renleto.smartlightpro.R;

public class ContactItemBinding extends com.renleto.smartlightpro.binding.AbstractContactItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 is kept for the root, which mapBindings places by its
        // tag rather than by id.
        sViewsWithIds.put(R.id.frameLayout, 1);
        sViewsWithIds.put(R.id.contacs_item_index, 2);
        sViewsWithIds.put(R.id.contacs_item_name, 3);
        sViewsWithIds.put(R.id.contacs_item_number, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ContactItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size of 5 is the four ids above plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContactItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
