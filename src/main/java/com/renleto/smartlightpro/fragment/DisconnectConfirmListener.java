/*
 * Handles the confirm button of the disconnect prompt: it closes the dialog, then tells the
 * app-wide connection object to disconnect.
 */
package com.renleto.smartlightpro.fragment;

import android.content.DialogInterface;

import com.renleto.smartlightpro.base.AppContent;

final class DisconnectConfirmListener implements DialogInterface.OnClickListener {

    public static final DisconnectConfirmListener instance = new DisconnectConfirmListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppContent.Companion.getInstance().getSccCommunication().disconnect();
    }
}
