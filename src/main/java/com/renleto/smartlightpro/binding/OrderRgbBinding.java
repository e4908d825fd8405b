/*
 * Binds a ten-slot layout of nine OrderRgbView cells under a ConstraintLayout root. The cells are
 * found by id, cast and handed to a base class that keeps none of them. No data is bound, so the
 * flag methods only record and clear a pending rebind.
 */
package com.renleto.smartlightpro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renleto.smartlightpro.R;
import com.renleto.smartlightpro.view.OrderRgbView;

public class OrderRgbBinding extends BaseOrderRgbBinding  {

    private static final IncludedLayouts includedLayouts = null;

    /**
     * Red cells take slots 1 to 3, green 4 to 6 and blue 7 to 9.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.view_order_red_1, 1);
    viewIdMap.put(R.id.view_order_red_2, 2);
    viewIdMap.put(R.id.view_order_red_3, 3);
    viewIdMap.put(R.id.view_order_green_1, 4);
    viewIdMap.put(R.id.view_order_green_2, 5);
    viewIdMap.put(R.id.view_order_green_3, 6);
    viewIdMap.put(R.id.view_order_blue_1, 7);
    viewIdMap.put(R.id.view_order_blue_2, 8);
    viewIdMap.put(R.id.view_order_blue_3, 9);
  }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public OrderRgbBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is slot 0 for the root plus the nine cells.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }
    private OrderRgbBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameters run blue, green, red, so slots 7 to 9 are passed first and 1 to 3
        // last; for example viewOrderRed1 receives slot 1.
        super(bindingComponent, root, 0
            , (OrderRgbView) bindings[7]
            , (OrderRgbView) bindings[8]
            , (OrderRgbView) bindings[9]
            , (OrderRgbView) bindings[4]
            , (OrderRgbView) bindings[5]
            , (OrderRgbView) bindings[6]
            , (OrderRgbView) bindings[1]
            , (OrderRgbView) bindings[2]
            , (OrderRgbView) bindings[3]
            );
        rootLayout = (ConstraintLayout) bindings[0];
        // The root has no mapped id and is found by its tag, so the tag is cleared once mapping is
        // done.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With no local fields declared, 0x1 is the only dirty bit in use; executeBindings
            // sets it back to 0.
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
