/*
 * Binds a 24-slot timer screen: the constraint root plus twenty-three views found by id. They are
 * handed, in base parameter order, to a class that keeps the check boxes, the on/off and timer
 * texts and the title layout. No data is bound, so the dirty flag only records a pending rebind
 * until executeBindings clears it.
 */
package com.renleto.smartlightpro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renleto.smartlightpro.R;

public class TimerBinding extends BaseTimerBinding  {

    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Slots here do not follow the base parameter order; for example light_cb is slot 5 but the
    // fourth argument.
    viewIdMap.put(R.id.title_layout, 1);
    viewIdMap.put(R.id.timer_light_bg, 2);
    viewIdMap.put(R.id.timer_play_bg, 3);
    viewIdMap.put(R.id.timer_play_timer, 4);
    viewIdMap.put(R.id.light_cb, 5);
    viewIdMap.put(R.id.play_cb, 6);
    viewIdMap.put(R.id.timer1_cb, 7);
    viewIdMap.put(R.id.timer2_cb, 8);
    viewIdMap.put(R.id.imageView21, 9);
    viewIdMap.put(R.id.textView13, 10);
    viewIdMap.put(R.id.textView15, 11);
    viewIdMap.put(R.id.play_tv_on, 12);
    viewIdMap.put(R.id.play_tv_off, 13);
    viewIdMap.put(R.id.textView20, 14);
    viewIdMap.put(R.id.textView21, 15);
    viewIdMap.put(R.id.light_tv_on, 16);
    viewIdMap.put(R.id.light_tv_off, 17);
    viewIdMap.put(R.id.imageView22, 18);
    viewIdMap.put(R.id.textView30, 19);
    viewIdMap.put(R.id.timer1_tv, 20);
    viewIdMap.put(R.id.textView33, 21);
    viewIdMap.put(R.id.timer2_tv, 22);
    viewIdMap.put(R.id.imageView23, 23);
  }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public TimerBinding(DataBindingComponent bindingComponent, View root) {
        // 24 is slot 0 plus the twenty-three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, includedLayouts, viewIdMap));
    }
    private TimerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument must be the slot whose id matches the parameter: lightCb takes 5,
        // lightTvOff takes 17 and lightTvOn takes 16, and the play group likewise passes off (13)
        // before on (12).
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (TextView) bindings[18]
            , (TextView) bindings[23]
            , (CheckBox) bindings[5]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (CheckBox) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (CheckBox) bindings[7]
            , (TextView) bindings[20]
            , (CheckBox) bindings[8]
            , (TextView) bindings[22]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[1]
            );
        // Slot 1, the title layout, was passed last to the base; slot 0, the root, is kept here as
        // a private field.
        rootLayout = (ConstraintLayout) bindings[0];
        // The root is found through its tag during mapping, so the tag is cleared afterward.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single dirty bit; hasPendingBindings reports true until the scheduled pass
            // resets it.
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
            // There is nothing to bind, so clearing the flag is the whole pass.
            this.dirtyFlags = 0L;
        }
    }
}
