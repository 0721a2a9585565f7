/*
 * Wraps the user_preferences SharedPreferences file in typed getters, each of which falls back to
 * the same default that initialize writes. initialize writes only while uid is absent, so the
 * presence of uid marks a later run. Every getInstance call builds a new wrapper, but all wrappers
 * read the same file.
 */
package com.galvalio.tribune.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The user's settings of the older version, kept in SharedPreferences. Flags are ints: 1 is on.
 */
public class UserPreferences {
    public static final String FILE = "user_preferences";

    private final SharedPreferences prefs;

    private UserPreferences(Context context) {
        // Using the application context means the wrapper never refers to an activity that was
        // passed in.
        prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static UserPreferences getInstance(Context context) {
        return new UserPreferences(context);
    }

    /** Writes the defaults on the first run; later runs keep what the user chose. */
    public static void initialize(Context context) {
        SharedPreferences prefs = getInstance(context).prefs;
        // Only uid is checked. If it exists, no key is rewritten, not even one that is missing,
        // and the getters' defaults then cover that key.
        if (prefs.contains("uid")) return;
        // apply updates memory at once and writes to disk in the background, so getters called
        // right after already see the new values.
        prefs.edit()
                .putString("uid", UUID.randomUUID().toString())
                .putString("name", "")
                .putInt("theme_mode", 0)
                .putInt("action_bar_mode", 1)
                .putInt("wifi", 1)
                .putInt("three_g", 1)
                .putInt("wifi_images", 1)
                .putInt("three_g_images", 1)
                .putInt("allow_notifications", 1)
                .putInt("do_not_disturb", 0)
                .putInt("play_sound", 1)
                .putInt("vibration", 1)
                .putString("do_not_disturb_from", "22:00")
                .putString("do_not_disturb_to", "07:00")
                .apply();
    }

    /** 1 shows the action bar, 0 hides it. */
    public static int getActionBarMode(Context context) {
        // This getter is static, unlike the others, so callers need no instance.
        return getInstance(context).prefs.getInt("action_bar_mode", 1);
    }

    /** 0 is the light theme, 1 the dark one. */
    public int getThemeMode() {
        return prefs.getInt("theme_mode", 0);
    }

    public int getWifi() {
        return prefs.getInt("wifi", 1);
    }

    public int getThreeG() {
        return prefs.getInt("three_g", 1);
    }

    public int getWifiImages() {
        return prefs.getInt("wifi_images", 1);
    }

    public int getThreeGImages() {
        return prefs.getInt("three_g_images", 1);
    }

    public int getAllowNotifications() {
        return prefs.getInt("allow_notifications", 1);
    }

    /**
     * The default is 0, and this is the only flag besides theme_mode that starts at 0.
     */
    public int getDoNotDisturb() {
        return prefs.getInt("do_not_disturb", 0);
    }

    public int getPlaySound() {
        return prefs.getInt("play_sound", 1);
    }

    public int getVibration() {
        return prefs.getInt("vibration", 1);
    }

    public String getDoNotDisturbFrom() {
        return prefs.getString("do_not_disturb_from", "22:00");
    }

    public String getDoNotDisturbTo() {
        return prefs.getString("do_not_disturb_to", "07:00");
    }

    public String getName() {
        return prefs.getString("name", "");
    }

    public String getUid() {
        // The empty default is returned only before initialize has stored a uid.
        return prefs.getString("uid", "");
    }
}
