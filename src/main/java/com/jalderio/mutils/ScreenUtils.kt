package com.jalderio.mutils

import android.content.Context

/**
 * dp to px, rounded.
 */
fun dip2px(dpValue: Float, context: Context): Int {
    return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}

/**
 * Screen width in px.
 */
fun getSysWidth(context: Context): Int {
    return context.resources.displayMetrics.widthPixels
}
