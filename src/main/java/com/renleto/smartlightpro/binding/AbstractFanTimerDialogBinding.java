/*
 * Abstract ViewDataBinding base for a dialog that holds a RadioGroup of four RadioButtons and two
 * TextView actions. Those seven views become public final fields, so callers can attach listeners
 * and read which button is checked without looking the views up again. A subclass supplies every
 * view already found and cast.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractFanTimerDialogBinding extends ViewDataBinding {

    public final android.widget.TextView dialogPasswordCancel;
    public final android.widget.TextView dialogPasswordOk;
    public final android.widget.RadioButton fanTimer1;
    public final android.widget.RadioButton fanTimer2;
    public final android.widget.RadioButton fanTimer4;
    public final android.widget.RadioButton fanTimer8;
    public final android.widget.RadioGroup fanTimerGroup;

    /**
     * Views arrive as typed arguments sorted by name, so a subclass must pass them in exactly this
     * order.
     */
    protected AbstractFanTimerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView dialogPasswordCancel, android.widget.TextView dialogPasswordOk
        , android.widget.RadioButton fanTimer1, android.widget.RadioButton fanTimer2, android.widget.RadioButton fanTimer4
        , android.widget.RadioButton fanTimer8, android.widget.RadioGroup fanTimerGroup, android.widget.TextView titleTv
        , android.view.View view, android.view.View view1) {
        // The parent is built first; the fields are then set before any subclass code after its
        // own super call can read them.
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogPasswordCancel = dialogPasswordCancel;
        this.dialogPasswordOk = dialogPasswordOk;
        this.fanTimer1 = fanTimer1;
        this.fanTimer2 = fanTimer2;
        this.fanTimer4 = fanTimer4;
        this.fanTimer8 = fanTimer8;
        this.fanTimerGroup = fanTimerGroup;
    }
}
