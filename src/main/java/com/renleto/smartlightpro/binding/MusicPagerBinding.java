/*
 * Concrete binding for a music pager layout: a title ConstraintLayout, a MusicIndicator, a title
 * TextView, a RadioGroup with local and cloud RadioButtons and a ViewPagerNoScroll, all under a
 * root ConstraintLayout. mapBindings fills an eight-slot array, and the private constructor casts
 * the slots into the parent's name-ordered parameters. The constructor then records the binding
 * and marks it dirty. No data is bound, so each rebind just clears the flag.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renleto.smartlightpro.R;

public class MusicPagerBinding extends com.renleto.smartlightpro.binding.AbstractMusicPagerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.music_indicator, 2);
        sViewsWithIds.put(R.id.music_title, 3);
        sViewsWithIds.put(R.id.music_title_group, 4);
        sViewsWithIds.put(R.id.music_title_local, 5);
        sViewsWithIds.put(R.id.music_title_cloud, 6);
        // Seven ids take slots 1 to 7; with slot 0 for the root, mapBindings receives 8.
        sViewsWithIds.put(R.id.music_content_vp, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MusicPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MusicPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants views sorted by name, so musicContentVp is slot 7, musicIndicator 2,
        // musicTitle 3, cloud 6, group 4, local 5 and titleLayout 1.
        super(bindingComponent, root, 0
            , (com.renleto.smartlightpro.view.ViewPagerNoScroll) bindings[7]
            , (com.renleto.smartlightpro.view.MusicIndicator) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs last, so the flag and rebind request apply to a binding whose views are all in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices here because the class has no variables that could be
                // dirtied separately.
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
