/*
 * Reads the versionName from the app's own package info; the value may be null.
 */
package com.jalderio.mutils

import android.content.Context

/**
 * The installed version name.
 */
fun getAppVersion(context: Context): String? {
    return context.packageManager.getPackageInfo(context.packageName, 0).versionName
}
