/*
 * Builds a MusicBinding from the inflated music screen, including a nested binding for an included
 * title layout. mapBindings fills a nineteen-slot array: slot 0 is the root, slot 1 is the view
 * that contains the include, slot 2 is the title bar binding created from it, and slots 3 to 18
 * are the ids in sViewsWithIds. invalidateAll, hasPendingBindings and executeBindings each forward
 * to the nested binding, so the screen and its title bar invalidate, report and rebind together.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renleto.smartlightpro.R;

public class MusicBindingImpl extends MusicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized to the same 19 slots that are later passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // the title layout is included inside view 1 and bound at index 2
        sIncludes.setIncludes(1, 
            new String[] {"title_layout"},
            new int[] {2},
            new int[] {R.layout.title_layout});
        // Id slots start at 3 because slots 0 to 2 are taken by the root, the include's parent and
        // the title binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.music_device_cb, 3);
        sViewsWithIds.put(R.id.textView6, 4);
        sViewsWithIds.put(R.id.imageView2, 5);
        sViewsWithIds.put(R.id.album_iv, 6);
        sViewsWithIds.put(R.id.play_mode_iv, 7);
        sViewsWithIds.put(R.id.play_btn_left_iv, 8);
        sViewsWithIds.put(R.id.play_btn_center_iv, 9);
        sViewsWithIds.put(R.id.rhythm_iv, 10);
        sViewsWithIds.put(R.id.play_btn_right_iv, 11);
        sViewsWithIds.put(R.id.music_name, 12);
        sViewsWithIds.put(R.id.play_time_left_tv, 13);
        sViewsWithIds.put(R.id.music_play_sb, 14);
        sViewsWithIds.put(R.id.play_time_right_tv, 15);
        sViewsWithIds.put(R.id.imageView6, 16);
        sViewsWithIds.put(R.id.volume_sb, 17);
        sViewsWithIds.put(R.id.imageView7, 18);
    }

    public MusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 19, covering slots 0 through 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds a binding object rather than a view, hence the cast to
        // AbstractTitleBarBinding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (com.renleto.smartlightpro.binding.AbstractTitleBarBinding) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.SeekBar) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.SeekBar) bindings[17]
            );
        // Registers titleLayout as contained in this binding, so a rebind it requests is run
        // through this parent rather than on its own.
        setContainedBinding(this.titleLayout);
        // Slots 0 and 1 have no entry in sViewsWithIds, so mapBindings reached them through layout
        // tags; both tags are cleared here.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 and leaves bit 0 clear; any nonzero value still makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the title bar as well, so both parts rebind on the next pass.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending for the whole screen, so anyone waiting
        // on this binding also waits for the title bar.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings right after this binding's own empty pass; this is
        // how its rebinds reach its views when requested through this container.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
