/*
 * Narrows the tabs of a TabLayout to the width of their text by reading private fields through
 * reflection and rewriting each tab view's layout parameters.
 */
package com.raltalio.lytong.util;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalderio.mutils.ScreenUtilsKt;

import java.lang.reflect.Field;

public class UiUtils {
    /**
     * Makes each tab (and so its indicator) as wide as its text, with a margin on both sides.
     */
    public static void reflex(final TabLayout tabLayout) {
        // The work runs later on the UI thread, not during this call.
        tabLayout.post(() -> {
            try {
                Field stripField = TabLayout.class.getDeclaredField("slidingTabIndicator");
                stripField.setAccessible(true);
                LinearLayout strip = (LinearLayout) stripField.get(tabLayout);
                int margin = ScreenUtilsKt.dip2px(10f, tabLayout.getContext());
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View tabView = strip.getChildAt(i);
                    // Both fields are looked up by name; if either is missing, the exception is
                    // caught and printed, which ends the loop with the earlier tabs already
                    // changed.
                    Field textField = tabView.getClass().getDeclaredField("textView");
                    textField.setAccessible(true);
                    TextView textView = (TextView) textField.get(tabView);
                    tabView.setPadding(0, 0, 0, 0);
                    // measure(0, 0) is unspecified in both directions, so the measured width is
                    // the text's own width.
                    textView.measure(0, 0);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    params.width = textView.getMeasuredWidth();
                    // Zero weight stops the strip from stretching the tab past the measured width;
                    // the 10dp margins then space the tabs apart.
                    params.weight = 0;
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                    tabView.setLayoutParams(params);
                    tabView.invalidate();
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        });
    }
}
