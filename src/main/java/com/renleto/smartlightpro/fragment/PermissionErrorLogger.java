/*
 * Logs, at debug level, the message of an error raised by the location permission request made
 * before scanning.
 */
package com.renleto.smartlightpro.fragment;

import com.orhanobut.logger.Logger;

import io.reactivex.functions.Consumer;

/**
 * 权限错误日志输出器
 */
final class PermissionErrorLogger implements Consumer<Throwable> {

    public static final PermissionErrorLogger instance = new PermissionErrorLogger();

    @Override
    public final void accept(Throwable it) {
        Logger.d("doOnError: " + it.getMessage() + " ");
    }
}
