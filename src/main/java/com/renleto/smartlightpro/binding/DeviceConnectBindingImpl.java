/*
 * Builds a DeviceConnectBinding from an inflated view tree. The public constructor has
 * ViewDataBinding.mapBindings walk the tree into an eight-slot array, with slot 0 for the root and
 * slots 1 to 7 for the ids in sViewsWithIds. The private constructor then casts those slots into
 * the superclass fields. The layout binds no expressions, so the dirty flag only records whether a
 * rebind is pending, and executeBindings only clears it.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renleto.smartlightpro.R;

public class DeviceConnectBindingImpl extends DeviceConnectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array; the numbers must match the indexes cast
        // in the private constructor and stay below the array size of 8.
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.set_connect_name, 2);
        sViewsWithIds.put(R.id.set_connect_list, 3);
        sViewsWithIds.put(R.id.set_scan_view, 4);
        sViewsWithIds.put(R.id.set_modify_name, 5);
        sViewsWithIds.put(R.id.agreement_title, 6);
        sViewsWithIds.put(R.id.privacy_title, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DeviceConnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 8: one slot for the root plus seven mapped ids. A smaller size would leave
        // no slot for index 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DeviceConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.renleto.smartlightpro.view.ScanAnimationView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Slot 0 is the root ConstraintLayout; the superclass has no field for it, so this class
        // keeps it in its own field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root, before setRootTag links
        // the binding to the view.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view, so data binding lookups on that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks work as pending; hasPendingBindings reports true until
                // executeBindings sets the flag back to 0. The field starts with every bit set, so
                // it is nonzero even before this runs.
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
