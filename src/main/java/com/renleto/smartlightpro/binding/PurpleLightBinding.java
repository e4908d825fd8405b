/*
 * Builds a light screen binding with seven color scene radio buttons on top of
 * AdjustColorBinding2. mapBindings fills 20 slots, the root plus 19 ids. The private constructor
 * casts them into the parent constructor's order, then tags the root and requests a rebind. As
 * there are no binding expressions, executeBindings only clears the dirty flag.
 */
package com.renleto.smartlightpro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PurpleLightBinding extends AdjustColorBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Here light_switch has slot 2 and picker_bg slot 3, the reverse of the white-light and
        // peripheral tables, so indexes cannot be copied between these classes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.title_layout, 1);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_switch, 2);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.picker_bg, 3);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.adjust_picker, 4);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_fan, 5);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_color_switch, 6);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_scene_group, 7);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_radio_purple, 8);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_radio_orange, 9);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_radio_yellow, 10);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_radio_blue_purple, 11);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_radio_red, 12);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_radio_green, 13);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_radio_blue, 14);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_progress_bright, 15);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.imageView4, 16);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.imageView19, 17);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_voice, 18);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.textView13, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PurpleLightBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PurpleLightBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The seven RadioButtons go in alphabetical order of their ids: blue 14, blue_purple 11,
        // green 13, orange 9, purple 8, red 12, yellow 10. All share a type, so a wrong index
        // compiles and wires the wrong color.
        super(bindingComponent, root, 0
            , (com.renleto.smartlightpro.view.AdjustColorPicker) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.renleto.smartlightpro.view.CustomSeekBar) bindings[15]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Slot 0, the root, stays in this class and is not passed to the parent.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty so hasPendingBindings reports true until the scheduled
                // rebind runs.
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
            // Nothing is bound to expressions, so clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones so the binding counts as dirty from construction; the constructor's
     * invalidateAll then sets 0x1L.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
