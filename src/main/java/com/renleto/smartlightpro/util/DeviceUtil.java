/*
 * A static helper class. Its only check ignores the context and returns true on every call.
 */
package com.renleto.smartlightpro.util;

import android.content.Context;

public final class DeviceUtil {
    private DeviceUtil() {
    }

    /**
     * Every device asks for the privacy consent; WelcomeActivity skips the dialog once PRIVACY_KEY
     * is stored.
     */
    public static boolean needsPrivacyConsent(Context context) {
        return true;
    }
}
