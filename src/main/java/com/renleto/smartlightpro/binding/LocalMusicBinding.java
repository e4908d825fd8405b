/*
 * Concrete binding for a local-music layout: two ImageViews, a RecyclerView and four TextViews
 * under a root ConstraintLayout. mapBindings turns the inflated tree into an eight-slot array, and
 * the private constructor casts each slot into the parent's name-ordered parameters. The public
 * fields come from that step. The root's tag is then cleared, the binding is recorded on the root,
 * and a rebind is requested that only resets the dirty flag.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renleto.smartlightpro.R;

public class LocalMusicBinding extends com.renleto.smartlightpro.binding.AbstractLocalMusicBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.music_local_recent, 1);
        sViewsWithIds.put(R.id.music_local_native, 2);
        sViewsWithIds.put(R.id.recent_three_list, 3);
        sViewsWithIds.put(R.id.textView7, 4);
        sViewsWithIds.put(R.id.recent_size, 5);
        sViewsWithIds.put(R.id.textView9, 6);
        // Seven ids take slots 1 to 7, so mapBindings receives 8 with the root in slot 0.
        sViewsWithIds.put(R.id.local_size, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LocalMusicBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LocalMusicBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order: localSize is slot 7, musicLocalNative
        // 2, musicLocalRecent 1, recentSize 5 and recentThreeList 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already used this tag to place the root in slot 0, so it is cleared
        // here.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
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
