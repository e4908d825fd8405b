/*
 * Concrete binding for a dialog layout: a title, a RadioGroup with four RadioButtons, two divider
 * Views and two TextView actions inside a root ConstraintLayout. mapBindings fills an eleven-slot
 * array from the view tree, the private constructor casts the slots to the parent's typed
 * parameters, and invalidateAll marks the binding dirty. With no bound variables, each later
 * rebind just clears the dirty flag.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renleto.smartlightpro.R;

public class FanTimerDialogBinding extends com.renleto.smartlightpro.binding.AbstractFanTimerDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ten ids fill slots 1 to 10; adding slot 0 for the root gives the 11 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.fan_timer_group, 2);
        sViewsWithIds.put(R.id.fan_timer_1, 3);
        sViewsWithIds.put(R.id.fan_timer_2, 4);
        sViewsWithIds.put(R.id.fan_timer_4, 5);
        sViewsWithIds.put(R.id.fan_timer_8, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.view1, 8);
        sViewsWithIds.put(R.id.dialog_password_ok, 9);
        sViewsWithIds.put(R.id.dialog_password_cancel, 10);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FanTimerDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FanTimerDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's name order, not slot order, so each index must match the
        // table above: cancel is slot 10, ok is slot 9 and the group is slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing here is bound to data; requestRebind then
                // schedules executeBindings to clear it.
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
            // Clearing under the instance lock keeps this reset from interleaving with a
            // concurrent invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
