package com.jalderio.mutils

import android.content.SharedPreferences

/**
 * Writes an editor's changes in the background.
 */
object SharedPreferencesCompat {
    fun apply(editor: SharedPreferences.Editor) {
        editor.apply()
    }
}
