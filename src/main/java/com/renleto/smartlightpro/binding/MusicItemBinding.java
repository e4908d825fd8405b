/*
 * Binds one music list row whose root is a LinearLayout. mapBindings fills 6 slots, the root at 0
 * and five ids at 1 to 5. The constructor passes slots 5, 1, 3, 4 and 2 to match the superclass
 * parameters favorListItemImg, musicItemLayout, musicSourceImg, tvSingerName and tvSongName. The
 * dirty flag is only set and cleared, as no expressions are bound.
 */
package com.renleto.smartlightpro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MusicItemBinding extends AbstractMusicItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.music_item_ly, 1);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.tv_songName, 2);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.music_source_img, 3);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.tv_singerName, 4);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.favor_listitem_img, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public MusicItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MusicItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the plain tag and calling setRootTag leave this binding retrievable from the
        // row's root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind pass that ends in executeBindings, which clears the flag just set.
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
     * All ones until the constructor's invalidateAll sets 0x1L; any nonzero value counts as
     * pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
