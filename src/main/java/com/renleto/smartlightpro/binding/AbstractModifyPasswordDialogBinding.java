/*
 * Abstract ViewDataBinding base for a password-change dialog. It keeps the EditText, an ImageView
 * beside it and the two TextView actions as public final fields, so callers can read the typed
 * text, empty it and react to the buttons. Its constructor accepts a longer, name-sorted list of
 * views that also includes a RadioGroup and four RadioButtons.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractModifyPasswordDialogBinding extends ViewDataBinding {

    public final android.widget.TextView dialogPasswordCancel;
    public final android.widget.TextView dialogPasswordOk;
    public final android.widget.ImageView modifyClean;
    public final android.widget.EditText modifyEd;

    protected AbstractModifyPasswordDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView dialogPasswordCancel, android.widget.TextView dialogPasswordOk, android.widget.RadioButton fanTimer1
        , android.widget.RadioButton fanTimer2, android.widget.RadioButton fanTimer4, android.widget.RadioButton fanTimer8
        , android.widget.RadioGroup fanTimerGroup, android.widget.ImageView modifyClean, android.widget.EditText modifyEd
        , android.widget.TextView titleTv, android.view.View view, android.view.View view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogPasswordCancel = dialogPasswordCancel;
        this.dialogPasswordOk = dialogPasswordOk;
        this.modifyClean = modifyClean;
        // The four fields are set after super, so they are ready before subclass code runs.
        this.modifyEd = modifyEd;
    }
}
