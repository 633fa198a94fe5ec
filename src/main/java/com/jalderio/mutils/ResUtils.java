/*
 * Static helpers that read strings, string arrays and drawables from a Context's resources, and
 * build a resource Uri from an id.
 */
package com.jalderio.mutils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.Arrays;
import java.util.List;

public class ResUtils {
    public static List<String> getStrList(Context context, int resId) {
        // Arrays.asList gives a fixed-size list over the array, so add or remove throws
        // UnsupportedOperationException.
        return Arrays.asList(context.getResources().getStringArray(resId));
    }

    @SuppressLint("NewApi")
    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }

    public static String getStr(Context context, int resId) {
        return context.getString(resId);
    }

    private static final String ANDROID_RESOURCE = "android.resource://";
    private static final String FOREWARD_SLASH = "/";

    public static Uri resIdToUri(Context ctx, int resId) {
        return Uri.parse(ANDROID_RESOURCE + ctx.getPackageName() + FOREWARD_SLASH + resId);
    }
}
