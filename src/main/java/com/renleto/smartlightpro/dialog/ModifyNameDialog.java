/*
 * Shows a centred dialog for renaming, with a text field prefilled from the name of the Bluetooth
 * device held by AppContent's data controller. OK passes the non-empty text to the callback, the
 * clear button empties the field, and any other registered click dismisses. OK never dismisses on
 * its own, so the caller decides when to close the dialog. onCreateView creates the binding and
 * wires the listeners. onStart, which runs later, positions the window and fills in the name.
 */
package com.renleto.smartlightpro.dialog;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.renleto.smartlightpro.R;
import com.renleto.smartlightpro.base.AppContent;
import com.renleto.smartlightpro.binding.AbstractModifyPasswordDialogBinding;
import com.renleto.smartlightpro.util.ToastUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ModifyNameDialog extends DialogFragment implements View.OnClickListener {

    private AbstractModifyPasswordDialogBinding binding;
    /**
     * Receives the entered name when OK is pressed; while null, OK does nothing after validation.
     */
    private Function1<? super String, Unit> callback;
    private HashMap viewCache;

    @Override
    public void onStart() {
        super.onStart();
        // A missing dialog or window throws NullPointerException.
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
        // Writes back the attributes whose gravity was set above, so the window is centred.
        window.setAttributes(attributes);
        BluetoothDevice device;
        // With no device, or a device whose name is null, the field keeps whatever text it already
        // has.
        if ((device = AppContent.Companion.getInstance().getDataController().getBluetoothDevice()) == null) {
            return;
        }

        String name;
        if ((name = device.getName()) == null) {
            return;
        }

        AbstractModifyPasswordDialogBinding currentBinding;
        if ((currentBinding = this.binding) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Runs on each start, so text typed earlier is replaced by the device name whenever the
        // dialog starts again.
        currentBinding.modifyEd.setText(name);
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Requires the view to exist, because it throws while binding is still null; called by the
     * clear button.
     */
    public final void clearInput() {
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        this.binding.modifyEd.setText("");
    }

    /**
     * Rejects null and replaces any earlier callback.
     */
    public final void setCallback(Function1<? super String, Unit> callback) {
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

        // FEATURE_NO_TITLE must be requested before the content view is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is dialog_modify_name, even though the binding class is cast to
        // AbstractModifyPasswordDialogBinding.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.dialog_modify_name, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(…y_name, container, false)");
        this.binding = (AbstractModifyPasswordDialogBinding) inflated;
        // Must follow the binding assignment, because bindClickListeners reads binding.
        this.bindClickListeners();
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
            // TextUtils.isEmpty is true only for zero length, so a name made only of spaces passes
            // this check.
            case R.id.dialog_password_ok:
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                EditText modifyEd = this.binding.modifyEd;
                Intrinsics.checkExpressionValueIsNotNull(modifyEd, "binding.modifyEd");
                if (TextUtils.isEmpty(modifyEd.getText().toString())) {
                    // For empty input this shows the tip and returns, keeping the dialog open with
                    // no callback.
                    ToastUtil.showResourceDefault(AppContent.Companion.getInstance().getToastHelper(),
                            R.string.bluetooth_empty_tips, 0, 0, 0, 0, 30, null);
                    return;
                }

                Function1<? super String, Unit> callback = this.callback;
                if (callback != null) {
                    if (this.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    EditText nameInput = this.binding.modifyEd;
                    Intrinsics.checkExpressionValueIsNotNull(nameInput, "binding.modifyEd");
                    // Passes the raw field text, untrimmed.
                    callback.invoke(nameInput.getText().toString());
                }
                // The dialog stays open after OK; the callback or its owner has to dismiss it.
                break;
            case R.id.modify_clean:
                this.clearInput();
                break;
            default:
                this.dismiss();
                break;
        }

    }

    /**
     * Covers OK, cancel and clear; cancel reaches the default branch of onClick and dismisses.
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

        this.binding.modifyClean.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * Only calls super and runs no callback, unlike the fan timer dialog.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
        super.onDismiss(dialog);
    }
}
