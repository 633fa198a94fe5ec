/*
 * Keeps a single static progress dialog. show closes any earlier dialog first, so repeated calls
 * never stack dialogs; the context passed to dismiss is not used.
 */
package com.jalderio.mbase.base;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * One modal loading dialog at a time.
 */
public class LoadDialog {

    private static Dialog sDialog;

    public static void show(Context context) {
        dismiss(context);
        sDialog = new Dialog(context);
        sDialog.setContentView(new ProgressBar(context));
        // Not cancelable, so the back key leaves the dialog up until dismiss is called.
        sDialog.setCancelable(false);
        sDialog.show();
    }

    public static void dismiss(Context context) {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        sDialog = null;
    }
}
