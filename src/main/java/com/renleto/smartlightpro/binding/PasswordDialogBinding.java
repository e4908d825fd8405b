/*
 * Binds a password dialog layout with a ConstraintLayout root, an EditText and three TextViews.
 * mapBindings fills 5 slots, the root plus four ids, and the constructor hands them to the
 * superclass. With no bound expressions, the rebind cycle only sets and clears the dirty flag.
 */
package com.renleto.smartlightpro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PasswordDialogBinding extends AbstractPasswordDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.title_tv, 1);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.dialog_group_name, 2);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.dialog_password_ok, 3);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.dialog_password_cancel, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PasswordDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PasswordDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: slot 2 dialog_group_name, slot 4
        // dialog_password_cancel, slot 3 dialog_password_ok, slot 1 title_tv. The three TextViews
        // share a type, so only these indexes keep them apart.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the binding starts dirty and a rebind is requested once every view is
        // wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks pending work, which the requested rebind clears in executeBindings.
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
    /**
     * All ones at first; any nonzero value counts as pending for hasPendingBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
