/*
 * Handles the cancel button of the prompt to turn Bluetooth on; it does nothing, and the dialog
 * closes by itself.
 */
package com.renleto.smartlightpro.fragment;

import android.content.DialogInterface;

/**
 * 蓝牙开启取消
 */
final class BluetoothEnableCancelListener implements DialogInterface.OnClickListener {

    public static final BluetoothEnableCancelListener instance = new BluetoothEnableCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }
}
