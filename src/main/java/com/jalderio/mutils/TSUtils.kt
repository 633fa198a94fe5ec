/*
 * Shows short messages: T displays a Toast from a Context, and S displays a Snackbar anchored to a
 * View.
 */
package com.jalderio.mutils

import android.content.Context
import android.support.design.widget.Snackbar
import android.view.View
import android.widget.Toast

/**
 * 吐司
 */
fun T(context: Context, msg: String) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT)
        .show()
}

/**
 * snackBar
 */
fun S(view: View, msg: String) {
    Snackbar.make(view, msg, Snackbar.LENGTH_SHORT)
        .show()
}
