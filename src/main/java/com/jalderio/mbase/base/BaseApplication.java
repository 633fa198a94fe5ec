/*
 * Holds a static list of live activities, fed by BaseActivity's create and destroy calls, so
 * exitApp can finish all of them in one call.
 */
package com.jalderio.mbase.base;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open screens so that exitApp can close them all.
 */
public class BaseApplication extends Application {

    private static final List<Activity> sActivities = new ArrayList<>();

    static void addActivity(Activity activity) {
        sActivities.add(activity);
    }

    static void removeActivity(Activity activity) {
        sActivities.remove(activity);
    }

    public static void exitApp() {
        // The loop runs over a copy, so a removeActivity during the loop cannot cause a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(sActivities)) {
            activity.finish();
        }
        sActivities.clear();
    }
}
