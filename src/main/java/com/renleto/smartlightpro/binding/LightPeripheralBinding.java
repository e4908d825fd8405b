/*
 * Builds the light-peripheral screen binding from an inflated view tree. mapBindings fills an
 * array of 26 slots: the root goes at 0 and each id from the static table at its listed index. The
 * private constructor casts those slots in the order the superclass constructor declares its
 * parameters. After the root is tagged, invalidateAll marks the binding dirty and schedules a
 * rebind; with no binding expressions, executeBindings only clears the flag.
 */
package com.renleto.smartlightpro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LightPeripheralBinding extends AbstractLightPeripheralBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes run 1 to 25 without gaps and must each stay below the array size passed to
        // mapBindings. Adding an id means raising that size and adding a matching cast in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.title_layout, 1);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.picker_bg, 2);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.adjust_picker, 3);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_switch, 4);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_fan, 5);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_peripheral, 6);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_lamp_switch, 7);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_color_switch, 8);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_scene_group, 9);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_radio_white, 10);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_radio_yellow, 11);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_radio_middle, 12);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_radio_night, 13);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_radio_red, 14);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_radio_green, 15);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_radio_blue, 16);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_progress_temp, 17);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_progress_bright, 18);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.textView8, 19);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.textView11, 20);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.imageView4, 21);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.imageView19, 22);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.light_voice, 23);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.textView12, 24);
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.textView13, 25);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LightPeripheralBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the root slot plus the 25 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private LightPeripheralBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index comes from the id table. For example, slot 22 is imageView19 and goes
        // second, and slot 4 is light_switch and goes as switchLampControl. A wrong index throws
        // ClassCastException when the types differ, or quietly wires the wrong view when they
        // match, as with the seven RadioButtons.
        super(bindingComponent, root, 0
            , (com.renleto.smartlightpro.view.AdjustColorPicker) bindings[3]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[6]
            , (com.renleto.smartlightpro.view.CustomSeekBar) bindings[18]
            , (com.renleto.smartlightpro.view.CustomSeekBar) bindings[17]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the plain tag removes the layout marker that mapBindings read; setRootTag then
        // stores this binding on the root view so it can be looked up from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks pending work. This class sets bit 0x2, while most other
                // bindings here set 0x1, and hasPendingBindings only tests for nonzero.
                mDirtyFlags = 0x2L;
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
        // With no expressions to evaluate, clearing the flags is all a rebind does; afterwards
        // hasPendingBindings reports false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
