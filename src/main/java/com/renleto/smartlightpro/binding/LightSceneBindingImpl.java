/*
 * Builds an AdjustColorBinding for a light scene screen from an inflated view tree. mapBindings
 * fills a sixteen-slot array: slot 0 is the root ConstraintLayout, and slots 1 to 15 are a scene
 * radio group, six scene radio buttons, the colour picker, the on/off check box, four image views
 * and two custom seek bars. The private constructor casts the slots in the superclass's parameter
 * order and keeps the root itself. No expressions are bound, so the dirty flag only records a
 * pending rebind.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renleto.smartlightpro.R;

public class LightSceneBindingImpl extends AdjustColorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here follow the id order, but the constructor passes them in a different
        // order, so this table and the casts must be edited together.
        sViewsWithIds.put(R.id.light_scene_group, 1);
        sViewsWithIds.put(R.id.light_scene_night, 2);
        sViewsWithIds.put(R.id.light_scene_temp, 3);
        sViewsWithIds.put(R.id.light_scene_melody, 4);
        sViewsWithIds.put(R.id.light_scene_rainbow, 5);
        sViewsWithIds.put(R.id.light_scene_breath, 6);
        sViewsWithIds.put(R.id.light_scene_fire, 7);
        sViewsWithIds.put(R.id.adjust_picker, 8);
        sViewsWithIds.put(R.id.light_switch, 9);
        sViewsWithIds.put(R.id.imageView, 10);
        sViewsWithIds.put(R.id.imageView2, 11);
        sViewsWithIds.put(R.id.light_progress_temp, 12);
        sViewsWithIds.put(R.id.imageView13, 13);
        sViewsWithIds.put(R.id.light_progress_lamp, 14);
        sViewsWithIds.put(R.id.imageView14, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LightSceneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 16: the root plus fifteen mapped ids, with 15 as the largest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LightSceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is fixed by AdjustColorBinding's constructor: picker 8, image views 10, 13, 15 and
        // 11, seek bars lamp 14 then temp 12, buttons breath 6 and fire 7, group 1, buttons melody
        // 4, night 2, rainbow 5 and temp 3, then switch 9 last.
        super(bindingComponent, root, 0
            , (com.renleto.smartlightpro.view.AdjustColorPicker) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (com.renleto.smartlightpro.view.CustomSeekBar) bindings[14]
            , (com.renleto.smartlightpro.view.CustomSeekBar) bindings[12]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.CheckBox) bindings[9]
            );
        // The root goes into this class's own private field, because it is not among the
        // superclass arguments.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // runs.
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
            // Nothing is bound, so this only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
