/*
 * Shows a centred dialog without a title bar for picking a fan timer, backed by the timer value in
 * AppContent's shared data controller. That value is the only selection state. onStart copies it
 * into the radio group, and each radio click writes it straight back. The OK button sends the
 * stored value through BleCommands.sendFanTimer and then dismisses. Cancel does not restore the
 * earlier value. Every dismissal, whichever button caused it, runs the callback set through
 * setCallback.
 */
package com.renleto.smartlightpro.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.renleto.smartlightpro.R;
import com.renleto.smartlightpro.base.AppContent;
import com.renleto.smartlightpro.binding.AbstractFanTimerDialogBinding;
import com.renleto.smartlightpro.util.BleCommands;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class FanTimerDialog extends DialogFragment implements View.OnClickListener {

    private AbstractFanTimerDialogBinding binding;
    /**
     * Set through setCallback and invoked from onDismiss; while null, dismissing runs nothing.
     */
    private Function0<Unit> callback;
    private HashMap viewCache;

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after the DialogFragment has built its dialog and window, so both are
        // expected here; either one missing throws NullPointerException.
        Dialog dialog = this.getDialog();
        if (dialog == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog!!");
        Window window = dialog.getWindow();
        if (window == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(window, "dialog!!.window!!");
        // Gravity is changed on the attributes object here, but the window applies it only when
        // the object is passed back through setAttributes further down.
        WindowManager.LayoutParams attributes;
        (attributes = window.getAttributes()).gravity = Gravity.CENTER;
        dialog = this.getDialog();
        if (dialog == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog!!");
        window = dialog.getWindow();
        if (window == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(window, "dialog!!.window!!");
        window.setAttributes(attributes);
        // Maps the stored code to a button: 1 to fan_timer_1, 2 to fan_timer_2, 3 to fan_timer_4
        // and 4 to fan_timer_8, so the code is a position and not the button's suffix. Because
        // this runs on every start, a value changed while the dialog was hidden is shown again.
        switch (AppContent.Companion.getInstance().getDataController().getFanTimer()) {
            case 1:
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                this.binding.fanTimerGroup.check(R.id.fan_timer_1);
                break;
            case 2:
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                this.binding.fanTimerGroup.check(R.id.fan_timer_2);
                break;
            case 3:
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                this.binding.fanTimerGroup.check(R.id.fan_timer_4);
                break;
            case 4:
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                this.binding.fanTimerGroup.check(R.id.fan_timer_8);
                break;
            // Code 0 means no timer, so nothing is checked; any value outside 0 to 4 leaves the
            // group as it was.
            case 0:
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                this.binding.fanTimerGroup.clearCheck();
        }

    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Rejects null with an exception and replaces any earlier callback.
     */
    public final void setCallback(Function0<Unit> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Dialog dialog = this.getDialog();
        if (dialog == null) {
            Intrinsics.throwNpe();
        }

        // FEATURE_NO_TITLE must be requested before the dialog's content view is set, which
        // happens after onCreateView returns; requesting it later throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.dialog_fan_timer, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(…_timer, container, false)");
        this.binding = (AbstractFanTimerDialogBinding) inflated;
        // Must come after binding is assigned, because bindClickListeners reads it and throws
        // while it is still null.
        this.bindClickListeners();
        // Sets the window's enter and exit animation style; this step is skipped without error if
        // the dialog, window or attributes are missing.
        if ((dialog = this.getDialog()) != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    attributes.windowAnimations = R.style.dialogAnim;
                }
            }
        }

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return this.binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        switch (v.getId()) {
            case R.id.dialog_password_cancel:
                this.dismiss();
                return;
            // The radio clicks have already stored the selection, so this sends that stored code
            // (0 to 4) and not anything read from the radio group.
            case R.id.dialog_password_ok:
                BleCommands.INSTANCE.sendFanTimer(AppContent.Companion.getInstance().getDataController().getFanTimer());
                this.dismiss();
                return;
            case R.id.fan_timer_1: // RadioButton
                // Tapping the already selected timer switches the timer off
                if (AppContent.Companion.getInstance().getDataController().getFanTimer() == 1) {
                    // Example: with code 2 stored, tapping fan_timer_2 stores 0 and clears the
                    // group. Tapping it again sees 0, which is not 2, so it stores 2, and the
                    // RadioGroup checks the button on its own.
                    AppContent.Companion.getInstance().getDataController().setFanTimer(0);
                    if (this.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    this.binding.fanTimerGroup.clearCheck();
                } else {
                    AppContent.Companion.getInstance().getDataController().setFanTimer(1);
                }
                return;
            case R.id.fan_timer_2: // RadioButton
                if (AppContent.Companion.getInstance().getDataController().getFanTimer() == 2) {
                    AppContent.Companion.getInstance().getDataController().setFanTimer(0);
                    if (this.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    this.binding.fanTimerGroup.clearCheck();
                } else {
                    AppContent.Companion.getInstance().getDataController().setFanTimer(2);
                }
                return;
            // fan_timer_4 stores and compares code 3, matching the mapping in onStart.
            case R.id.fan_timer_4: // RadioButton
                if (AppContent.Companion.getInstance().getDataController().getFanTimer() == 3) {
                    AppContent.Companion.getInstance().getDataController().setFanTimer(0);
                    if (this.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    this.binding.fanTimerGroup.clearCheck();
                } else {
                    AppContent.Companion.getInstance().getDataController().setFanTimer(3);
                }
                return;
            // fan_timer_8 stores and compares code 4.
            case R.id.fan_timer_8: // RadioButton
                if (AppContent.Companion.getInstance().getDataController().getFanTimer() == 4) {
                    AppContent.Companion.getInstance().getDataController().setFanTimer(0);
                    if (this.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    this.binding.fanTimerGroup.clearCheck();
                } else {
                    AppContent.Companion.getInstance().getDataController().setFanTimer(4);
                }
                return;
            // The cancel button and any other registered view close the dialog without sending
            // anything.
            default:
                this.dismiss();
        }

    }

    /**
     * Registers this fragment for the two buttons and the four radio buttons. onClick routes each
     * one by view id, so a listener added here also needs a case there, or a click on it
     * dismisses.
     */
    private void bindClickListeners() {
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        this.binding.dialogPasswordOk.setOnClickListener(this);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        this.binding.dialogPasswordCancel.setOnClickListener(this);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        this.binding.fanTimer1.setOnClickListener(this);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        this.binding.fanTimer2.setOnClickListener(this);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        this.binding.fanTimer4.setOnClickListener(this);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        this.binding.fanTimer8.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * Calls super first, then the callback, so the callback runs after the fragment has handled
     * the dismissal. This happens for OK, cancel and any other way the dialog closes.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
        super.onDismiss(dialog);
        Function0<Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
