/*
 * Concrete binding for a password-change dialog layout under a root ConstraintLayout. It maps
 * twelve ids into slots 1 to 12: title, RadioGroup, four RadioButtons, EditText, two divider
 * Views, two TextView actions and an ImageView. The private constructor casts the slots into the
 * parent's name-ordered parameters, records the binding on the root and marks it dirty. Because
 * nothing is bound to data, executeBindings just resets the flag that invalidateAll set.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renleto.smartlightpro.R;

public class ModifyPasswordDialogBinding extends com.renleto.smartlightpro.binding.AbstractModifyPasswordDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.fan_timer_group, 2);
        sViewsWithIds.put(R.id.fan_timer_1, 3);
        sViewsWithIds.put(R.id.fan_timer_2, 4);
        sViewsWithIds.put(R.id.fan_timer_4, 5);
        sViewsWithIds.put(R.id.fan_timer_8, 6);
        sViewsWithIds.put(R.id.modify_ed, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.view1, 9);
        sViewsWithIds.put(R.id.dialog_password_ok, 10);
        sViewsWithIds.put(R.id.dialog_password_cancel, 11);
        // Twelve ids fill slots 1 to 12, and slot 0 for the root makes the 13 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.modify_clean, 12);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ModifyPasswordDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ModifyPasswordDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order: cancel 11, ok 10, the four radio buttons 3 to
        // 6, the group 2, modifyClean 12, modifyEd 7 and the title 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers run right after super returns, so mDirtyFlags is all ones until this
        // call replaces it with 0x1 and requests the first rebind.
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
            // Any nonzero flag means a rebind is still owed; it stays true from construction until
            // executeBindings runs.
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
