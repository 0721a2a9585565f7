/*
 * Goes through the running services that ActivityManager reports and matches them by fully
 * qualified class name.
 */
package com.galvalio.tribune.utils;

import android.app.ActivityManager;
import android.content.Context;

public final class ServiceUtils {
    private ServiceUtils() {
    }

    /** True when a service of this class is running. */
    public static boolean isServiceRunning(Context context, Class<?> service) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every entry the system will return.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (service.getName().equals(info.service.getClassName())) return true;
        }
        return false;
    }
}
