/*
 * Binds an eight-slot screen whose root is a ConstraintLayout and whose seven child views are
 * found by id. It passes them to the base constructor, which keeps the version text and the back
 * image. No data is bound, so the flag methods only record and clear a pending rebind.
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

public class OrderBinding extends BaseOrderBinding  {

    private static final IncludedLayouts includedLayouts = null;

    /**
     * Ids map to slots 1 through 7; slot 0 is reserved for the root.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.order_top_bg, 1);
    viewIdMap.put(R.id.textView16, 2);
    viewIdMap.put(R.id.order_back, 3);
    viewIdMap.put(R.id.about_version, 4);
    viewIdMap.put(R.id.imageView12, 5);
    viewIdMap.put(R.id.imageView26, 6);
    viewIdMap.put(R.id.imageView27, 7);
  }

    private final ConstraintLayout rootLayout;
    /**
     * Stays -1 only until the constructor's invalidateAll sets it to 0x1.
     */
    private long dirtyFlags = -1L;

    public OrderBinding(DataBindingComponent bindingComponent,
                                        View root) {
        // 8 covers slot 0 plus the seven ids mapped above, so every mapped slot must stay below
        // this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }
    private OrderBinding(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        // Arguments follow the base parameter order, not slot order: slot 4, the version text,
        // comes first, and slot 3, the back image, is fifth.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value counts as pending; executeBindings resets it to 0.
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
