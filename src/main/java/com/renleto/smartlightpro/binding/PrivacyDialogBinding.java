/*
 * Binds a five-slot dialog: the constraint root plus title, content, cancel and confirm texts
 * found by id. It declares no root field of its own and uses the base class's public rootLayout
 * instead. No data is bound, so the flag only marks a pending rebind.
 */
package com.renleto.smartlightpro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renleto.smartlightpro.R;

public class PrivacyDialogBinding extends BasePrivacyDialogBinding  {

    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Slots 3 and 4 hold the cancel and confirm texts, which are the first two base arguments.
    viewIdMap.put(R.id.title_tv, 1);
    viewIdMap.put(R.id.privacy_content, 2);
    viewIdMap.put(R.id.dialog_rgb_cancel, 3);
    viewIdMap.put(R.id.dialog_rgb_confirm, 4);
  }

    private long dirtyFlags = -1L;

    public PrivacyDialogBinding(DataBindingComponent bindingComponent,
                                                View root) {
        // 5 covers the root and the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private PrivacyDialogBinding(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        // Slot 0, the root, is passed into the base rather than kept here; slot 1, the title, goes
        // last.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // rootLayout is the base field set from slot 0 during the super call, so it is already
        // assigned here.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings true until the scheduled pass clears it.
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
