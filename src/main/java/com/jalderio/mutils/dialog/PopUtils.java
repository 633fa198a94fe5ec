package com.jalderio.mutils.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A focusable PopupWindow holding a view, closed by a touch outside unless the caller turns that
 * off.
 */
public class PopUtils {

    public static PopupWindow getPopWindow(View view) {
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }

    /**
     * animationStyle, when given, animates the window.
     */
    public static PopupWindow getPopWindow(Activity activity, View view, Integer animationStyle) {
        PopupWindow popupWindow = getPopWindow(view);
        if (animationStyle != null) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        return popupWindow;
    }
}
