/*
 * Closes the disconnect prompt when its cancel button is pressed and leaves the current connection
 * as it is.
 */
package com.renleto.smartlightpro.fragment;

import android.content.DialogInterface;

final class DisconnectCancelListener implements DialogInterface.OnClickListener {

    public static final DisconnectCancelListener instance = new DisconnectCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
