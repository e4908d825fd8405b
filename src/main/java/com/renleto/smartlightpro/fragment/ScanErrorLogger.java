/*
 * Logs, at debug level, the message of an error from the Bluetooth permission request made on
 * Android 12 and later.
 */
package com.renleto.smartlightpro.fragment;

import com.orhanobut.logger.Logger;

import io.reactivex.functions.Consumer;

final class ScanErrorLogger implements Consumer<Throwable> {

    public static final ScanErrorLogger instance = new ScanErrorLogger();

    @Override
    public final void accept(Throwable it) {
        Logger.d("doOnError: " + it.getMessage() + " ");
    }
}
