/*
 * Binds a music selection row with a ConstraintLayout root, two guidelines, three TextViews and an
 * ImageView. Unlike the other bindings here, it keeps no root field of its own: slot 0 goes to the
 * superclass as rootLayout, and the rest of the constructor works through that inherited field.
 * mapBindings fills 7 slots, the root plus six ids.
 */
package com.renleto.smartlightpro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MusicSelectBinding extends AbstractMusicSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.guideline2, 1);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.guideline3, 2);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.item_music_name, 3);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.item_music_singer, 4);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.music_time, 5);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.music_selected, 6);
    }

    public MusicSelectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MusicSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (music_selected) is passed before slot 5 (music_time) because the superclass
        // declares musicSelected ahead of musicTime.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // rootLayout here is the inherited field, the same view as root; it is non-null only
        // because the superclass constructor assigned it during the call above.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it.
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
     * Initially all ones; the constructor's invalidateAll narrows it to 0x1L before any rebind
     * runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
