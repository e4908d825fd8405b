package com.renleto.smartlightpro.fragment;

/**
 * 权限错误日志输出器
 */
final class PermissionErrorLogger<T> implements c.a.l.e_2<Throwable> {

    /**
     * Logs only the message of a location-permission error. No scan starts after an error.
     */
    public static final PermissionErrorLogger instance = new PermissionErrorLogger<>();

    @Override
    public final void a(Throwable it) {
        b.b.a.f.b("doOnError: " + it.getMessage() + " ");
    }
}
