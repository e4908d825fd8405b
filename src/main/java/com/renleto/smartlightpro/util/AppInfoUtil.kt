/*
 * Reads the app's own package info from PackageManager and returns its versionName.
 */
package com.renleto.smartlightpro.util

import android.content.Context

object AppInfoUtil {
    /**
     * The versionName of the app's manifest.
     */
    fun getVersionName(context: Context): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
}
