/*
 * Builds a LightSettingBinding from an inflated settings screen. mapBindings fills a sixteen-slot
 * array, with slot 0 for the root ConstraintLayout and slots 1 to 15 for the ids listed in
 * sViewsWithIds. The private constructor casts each slot into the superclass constructor in that
 * class's parameter order, and keeps the root in a private field here. The layout binds no
 * expressions, so executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renleto.smartlightpro.R;

public class LightSettingBindingImpl extends LightSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the casts in the private constructor, and the array size given
        // to mapBindings must exceed the largest one, 15.
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.light_switch, 2);
        sViewsWithIds.put(R.id.temp_progress, 3);
        sViewsWithIds.put(R.id.light_fan, 4);
        sViewsWithIds.put(R.id.light_lamp_switch, 5);
        sViewsWithIds.put(R.id.light_scene_group, 6);
        sViewsWithIds.put(R.id.light_radio_white, 7);
        sViewsWithIds.put(R.id.light_radio_yellow, 8);
        sViewsWithIds.put(R.id.light_radio_middle, 9);
        sViewsWithIds.put(R.id.light_radio_night, 10);
        sViewsWithIds.put(R.id.light_progress_bright, 11);
        sViewsWithIds.put(R.id.imageView4, 12);
        sViewsWithIds.put(R.id.imageView19, 13);
        sViewsWithIds.put(R.id.light_voice, 14);
        sViewsWithIds.put(R.id.textView13, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LightSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 16: slot 0 for the root plus the fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LightSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in superclass parameter order: image views 13 and 12, fan 4, lamp switch 5,
        // seek bar 11, radios middle 9, night 10, white 7 and yellow 8, group 6, switch 2, voice
        // 14, temp progress 3, text 15, and finally slot 1, the title_layout view, as
        // contentLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (com.renleto.smartlightpro.view.CustomSeekBar) bindings[11]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (com.renleto.smartlightpro.view.TempProgress) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // The root is not a superclass argument, so this class keeps it itself.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets it
                // to 0.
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
