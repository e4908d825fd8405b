/*
 * Concrete binding for the order page header. mapBindings fills a 5-slot array from four id-mapped
 * views plus the root at slot 0. The private constructor casts the slots into the base constructor
 * and keeps the root in its own private field. No expressions are bound, so the dirty flag only
 * records whether a rebind is due.
 */
package com.renleto.smartlightpro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renleto.smartlightpro.R;
import com.youth.banner.Banner;

public class OrderTopBindingImpl extends OrderTopBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_top_bg, 1);
        sViewsWithIds.put(R.id.textView16, 2);
        sViewsWithIds.put(R.id.order_back, 3);
        sViewsWithIds.put(R.id.info_banner, 4);
    }

    /**
     * Held here because the base class keeps no fields; it is used only to clear the root's tag.
     */
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public OrderTopBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OrderTopBindingImpl(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Slots go in base-parameter order: banner (4), back image (3), background image (1), text
        // (2).
        super(bindingComponent, root, 0
                , (Banner) bindings[4]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings resets it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
