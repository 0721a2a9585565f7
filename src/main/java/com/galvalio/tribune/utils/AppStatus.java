/*
 * Keeps a weak reference to the activity registered last and reports whether that activity is
 * still alive.
 */
package com.galvalio.tribune.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Which activity of the older version is open, so background work can tell when none is. */
public final class AppStatus {
    private static WeakReference<Activity> registered = new WeakReference<>(null);

    private AppStatus() {
    }

    public static void register(Activity activity) {
        // Each call replaces the previous reference, so only the latest activity counts.
        registered = new WeakReference<>(activity);
    }

    /** True while the registered activity is alive. */
    public static boolean isRegistered() {
        Activity activity = registered.get();
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
