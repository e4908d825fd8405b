/*
 * Builds a MainBinding from the inflated main screen. mapBindings fills an eight-slot array: the
 * root in slot 0, the pager in slot 1, the bottom group in slot 2 and five bottom radio buttons in
 * slots 3 to 7. The private constructor casts these slots into the superclass. There are no bound
 * expressions, so the dirty flag only marks a pending rebind.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renleto.smartlightpro.R;

public class MainBindingImpl extends MainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.main_bottom_group, 2);
        sViewsWithIds.put(R.id.main_bottom_adjust, 3);
        sViewsWithIds.put(R.id.main_bottom_scene, 4);
        sViewsWithIds.put(R.id.main_bottom_music, 5);
        sViewsWithIds.put(R.id.main_bottom_timer, 6);
        sViewsWithIds.put(R.id.main_bottom_bluetooth, 7);
    }

    public MainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 8: the root plus seven mapped ids, with index 7 as the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in superclass order: adjust 3, bluetooth 7, group 2, music 5, scene 4,
        // timer 6, pager 1, root 0.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (com.renleto.smartlightpro.view.SlideViewPager) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // rootLayout is the superclass field holding slot 0; its layout tag is cleared before the
        // binding is attached to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings clears it.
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
