/*
 * Static screen helpers. They apply the stored action bar preference to an activity, check whether
 * Settings already fills mainLayout, and start TimerService when the app goes to the background.
 */
package com.galvalio.tribune.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.galvalio.tribune.R;
import com.galvalio.tribune.fragments.SettingsFragment;
import com.galvalio.tribune.model.UserPreferences;
import com.galvalio.tribune.services.TimerService;

public final class UiUtils {
    private static boolean inBackground;

    private UiUtils() {
    }

    /** Gives a new screen the action bar that the user's preference asks for. */
    public static void setupWindow(Activity activity) {
        // Any stored value other than 1 hides the bar.
        updateActionBar(activity, UserPreferences.getActionBarMode(activity) == 1);
    }

    /** Shows or hides the activity's action bar. */
    public static void updateActionBar(Activity activity, boolean show) {
        // Activities that are not AppCompat, or whose theme gives no support action bar, are left
        // unchanged.
        if (!(activity instanceof AppCompatActivity)) return;
        ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
        if (bar == null) return;
        if (show) bar.show();
        else bar.hide();
    }

    /** False while Settings is already the screen in mainLayout. */
    public static boolean canOpenSettings(Activity activity) {
        // An activity without a support fragment manager can always open Settings.
        return !(activity instanceof FragmentActivity) || !(((FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentById(R.id.mainLayout) instanceof SettingsFragment);
    }

    /** Records whether the app is in the background; going there starts the hourly refresh. */
    public static void setInBackground(Context context, boolean background) {
        inBackground = background;
        // Every move to the background calls startService again. A service that is already running
        // receives the new start on its existing instance.
        if (background) context.startService(new Intent(context, TimerService.class));
    }
}
