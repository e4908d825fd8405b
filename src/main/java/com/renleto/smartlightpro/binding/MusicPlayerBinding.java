/*
 * Concrete binding for a music player layout: a name TextView in a FrameLayout, two
 * CustomSeekBars, time TextViews and a row of ImageViews, all under a root ConstraintLayout.
 * mapBindings walks the tree into a fifteen-slot array, and the private constructor casts those
 * slots into the parent's name-sorted parameters. It then clears the root's tag, records the
 * binding on the root and requests a rebind. With no bound variables, executeBindings only resets
 * the dirty flag.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renleto.smartlightpro.R;

public class MusicPlayerBinding extends com.renleto.smartlightpro.binding.AbstractMusicPlayerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.music_name_layout, 1);
        sViewsWithIds.put(R.id.music_name, 2);
        sViewsWithIds.put(R.id.music_progress, 3);
        sViewsWithIds.put(R.id.music_time_start, 4);
        sViewsWithIds.put(R.id.music_time_end, 5);
        sViewsWithIds.put(R.id.music_play, 6);
        sViewsWithIds.put(R.id.music_front, 7);
        sViewsWithIds.put(R.id.music_next, 8);
        sViewsWithIds.put(R.id.music_mode, 9);
        sViewsWithIds.put(R.id.music_list, 10);
        sViewsWithIds.put(R.id.music_disk, 11);
        sViewsWithIds.put(R.id.music_bond, 12);
        sViewsWithIds.put(R.id.music_progress_volume, 13);
        // Fourteen ids in slots 1 to 14 plus the root in slot 0 give the 15 passed to mapBindings.
        sViewsWithIds.put(R.id.imageView20, 14);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MusicPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MusicPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameters are sorted by name, which explains the jumbled slot order:
        // imageView20 is 14, musicBond 12, musicDisk 11 and so on, down to musicTimeStart at 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (com.renleto.smartlightpro.view.CustomSeekBar) bindings[3]
            , (com.renleto.smartlightpro.view.CustomSeekBar) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores the binding on the root view so code holding only the view can get this binding
        // back.
        setRootTag(root);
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
            // Pending means any dirty bit is set, which holds from construction until
            // executeBindings clears the flags.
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
