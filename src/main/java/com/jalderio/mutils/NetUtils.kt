/*
 * Reports whether the active network is connected.
 */
package com.jalderio.mutils

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether a network is connected.
 */
fun isNetConnected(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network the left side is null, which does not equal true, so the result is
    // false.
    return manager.activeNetworkInfo?.isConnected == true
}
