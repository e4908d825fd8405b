package com.renleto.smartlightpro.fragment;

/**
 * Logs only the message of a scan-permission error. No scan starts after an error.
 */
final class ScanErrorLogger<T> implements c.a.l.e_2<Throwable> {

    public static final ScanErrorLogger instance = new ScanErrorLogger<>();

    @Override
    public final void a(Throwable it) {
        b.b.a.f.b("doOnError: " + it.getMessage() + " ");
    }
}
