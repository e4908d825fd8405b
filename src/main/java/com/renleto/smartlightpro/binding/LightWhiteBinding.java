/*
 * Builds the white-light screen binding. mapBindings collects 18 slots, with the root at 0 and the
 * 17 ids of sViewsWithIds at 1 to 17, and the private constructor casts them into the superclass's
 * parameter order. The root is then tagged, and invalidateAll schedules a rebind that only clears
 * the dirty flag, since no expressions are bound.
 */
package com.renleto.smartlightpro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LightWhiteBinding extends AbstractLightWhiteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers in this table must stay unique and below the array size passed to
        // mapBindings; an index of 18 or more would not fit the 18-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.title_layout, 1);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.picker_bg, 2);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.adjust_picker, 3);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_switch, 4);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_fan, 5);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_lamp_switch, 6);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_color_switch, 7);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_scene_group, 8);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_radio_white, 9);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_radio_red, 10);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_radio_green, 11);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_radio_blue, 12);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_progress_bright, 13);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.imageView4, 14);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.imageView19, 15);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_voice, 16);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.textView13, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LightWhiteBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LightWhiteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 15 is imageView19 and slot 14 is imageView4, and they fill the second and third
        // parameters. The four RadioButtons go as blue 12, green 11, red 10, white 9, so a swapped
        // index still compiles but wires the wrong color.
        super(bindingComponent, root, 0
            , (com.renleto.smartlightpro.view.AdjustColorPicker) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (com.renleto.smartlightpro.view.CustomSeekBar) bindings[13]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Slot 0 holds the root view itself, here a ConstraintLayout kept only in this class.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1L marks the binding dirty, so hasPendingBindings reports true until
                // the scheduled executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use when
            // writing it.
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
     * Starts as all ones so the binding counts as dirty from construction; the constructor's
     * invalidateAll then narrows it to 0x1L.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
