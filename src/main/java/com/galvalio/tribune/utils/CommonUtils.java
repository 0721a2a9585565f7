/*
 * Two static helpers. One reads a preference from the UserPreferences file, using the type of the
 * default to choose the getter. The other reports the type of the active network.
 */
package com.galvalio.tribune.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galvalio.tribune.R;
import com.galvalio.tribune.model.UserPreferences;

public final class CommonUtils {
    private CommonUtils() {
    }

    /** A stored preference of the type of defaultValue (String, Integer, Long or Boolean). */
    public static Object getPreference(Context context, String key, Object defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(UserPreferences.FILE, Context.MODE_PRIVATE);
        // An absent key returns the default object itself, whatever its type, and no getter is
        // called.
        if (!prefs.contains(key)) return defaultValue;
        // The class of the default picks the getter, so a key stored as a different type makes
        // SharedPreferences throw ClassCastException.
        if (defaultValue instanceof Integer) return prefs.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Long) return prefs.getLong(key, (Long) defaultValue);
        if (defaultValue instanceof Boolean) return prefs.getBoolean(key, (Boolean) defaultValue);
        return prefs.getString(key, (String) defaultValue);
    }

    /** R.integer.wifi or R.integer.mobile for the connected network (the resource ids), 0 offline. */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return 0;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return R.integer.wifi;
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) return R.integer.mobile;
        // A connected network of any other type, such as Ethernet, also returns 0.
        return 0;
    }
}
