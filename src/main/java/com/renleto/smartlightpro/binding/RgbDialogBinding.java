/*
 * Binds a twenty-slot RGB dialog: the constraint root plus nineteen views found by id. These cover
 * a title, three seek bars with their label and value texts, six further texts, a guideline, and
 * cancel and confirm texts. All are passed to the base class, which keeps only the root. No data
 * is bound, so the dirty flag only marks a pending rebind.
 */
package com.renleto.smartlightpro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renleto.smartlightpro.R;

public class RgbDialogBinding extends BaseRgbDialogBinding  {

    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Each colour takes five consecutive slots in red, green, blue order: label, text, seek bar,
    // text, value. Red uses 2 to 6, green 7 to 11 and blue 12 to 16.
    viewIdMap.put(R.id.dialog_rgb_title, 1);
    viewIdMap.put(R.id.dialog_tv_r, 2);
    viewIdMap.put(R.id.textView1, 3);
    viewIdMap.put(R.id.dialog_progress_r, 4);
    viewIdMap.put(R.id.textView2, 5);
    viewIdMap.put(R.id.dialog_tv_r_value, 6);
    viewIdMap.put(R.id.dialog_tv_g, 7);
    viewIdMap.put(R.id.textView3, 8);
    viewIdMap.put(R.id.dialog_progress_g, 9);
    viewIdMap.put(R.id.textView4, 10);
    viewIdMap.put(R.id.dialog_tv_g_value, 11);
    viewIdMap.put(R.id.dialog_tv_b, 12);
    viewIdMap.put(R.id.textView5, 13);
    viewIdMap.put(R.id.dialog_progress_b, 14);
    viewIdMap.put(R.id.textView6, 15);
    viewIdMap.put(R.id.dialog_tv_b_value, 16);
    viewIdMap.put(R.id.dialog_guideline, 17);
    viewIdMap.put(R.id.dialog_rgb_cancel, 18);
    viewIdMap.put(R.id.dialog_rgb_confirm, 19);
  }

    /**
     * Set to 0x1 by the constructor's invalidateAll before any pass can read it.
     */
    private long dirtyFlags = -1L;

    public RgbDialogBinding(DataBindingComponent bindingComponent,
                                             View root) {
        // 20 is slot 0 plus the nineteen ids mapped above; every mapped slot must stay below this
        // count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includedLayouts, viewIdMap));
    }
    private RgbDialogBinding(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        // Arguments follow the base parameter order. The seek bars go blue, green, red as slots
        // 14, 9 and 4, and the root from slot 0 sits seventh, between confirm and title.
        super(bindingComponent, root, 0
            , (Guideline) bindings[17]
            , (SeekBar) bindings[14]
            , (SeekBar) bindings[9]
            , (SeekBar) bindings[4]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[16]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            );
        // The base constructor has already stored slot 0 in rootLayout, so the tag can be cleared
        // here.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 marks the whole binding dirty; no local fields are declared, so no other bit is
            // used.
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a pass only resets the flag.
            this.dirtyFlags = 0L;
        }
    }
}
