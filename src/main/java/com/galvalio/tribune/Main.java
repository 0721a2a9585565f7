/*
 * Main screen host: it applies the user's theme, shows the launch fragment on a fresh start and
 * swaps fragments into one container. The static activeInstances count is shared with the back
 * handler, which returns to the home fragment before letting the last instance close. Creation
 * registers with AppStatus and stops TimerService if it is running. Resume and stop toggle the
 * background flag in UiUtils, and resume also refreshes the visible fragment.
 */
package com.galvalio.tribune;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvalio.tribune.fragments.HomeFragment;
import com.galvalio.tribune.fragments.LaunchFragment;
import com.galvalio.tribune.fragments.SettingsFragment;
import com.galvalio.tribune.interfaces.FragmentRefreshListener;
import com.galvalio.tribune.model.UserPreferences;
import com.galvalio.tribune.services.TimerService;
import com.galvalio.tribune.utils.AppStatus;
import com.galvalio.tribune.utils.ServiceUtils;
import com.galvalio.tribune.utils.UiUtils;
import com.google.firebase.crash.FirebaseCrash;

public class Main extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener {

    private FragmentManager fragmentManager;
    /**
     * Static, so it is shared across instances. It is raised by every created instance, restored
     * ones included, and lowered by every destroyed one; onBackPressed treats 1 as the last
     * remaining instance.
     */
    static int activeInstances = 0;
    public int pendingAction;
    /**
     * Set in onPause and cleared in onResume, so it is true while the activity is paused.
     */
    public boolean isPaused = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UserPreferences pref = UserPreferences.getInstance(this);
        UserPreferences.initialize(this);
        // Theme mode 0 selects the first theme; any other value selects the second.
        if (pref.getThemeMode() == 0)
            setTheme(R.style.AppTheme_NewsActivityNoTitleBar);
        else
            setTheme(R.style.AppTheme_NewsActivityNoTitleBar2);
        // The theme is set before the layout is inflated, so its views are drawn with it.
        setContentView(R.layout.main_layout);

        UiUtils.setupWindow(this);

        activeInstances++;
        // TimerService checks AppStatus.isRegistered on each tick and stops itself when it is
        // false.
        AppStatus.register(this);
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.mainLayout, new LaunchFragment());
            transaction.commit();
        }

        FirebaseCrash.log("Activity created");

        fragmentManager = getSupportFragmentManager();
        // Each push or pop on the back stack then refreshes the action bar through
        // onBackStackChanged.
        fragmentManager.addOnBackStackChangedListener(this);
        if (ServiceUtils.isServiceRunning(this, TimerService.class)) {
            stopService(new Intent(this, TimerService.class));
        }
    }

    /**
     * Asks the fragment in the main container to refresh with the given code. Any exception,
     * including the ClassCastException thrown when that fragment does not implement
     * FragmentRefreshListener, is swallowed, so a failed refresh is silent.
     */
    public void notifyCurrentFragment(int i) {
        try {
            if (fragmentManager.findFragmentById(R.id.mainLayout) != null)
                ((FragmentRefreshListener) fragmentManager.findFragmentById(R.id.mainLayout)).refresh(i);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackStackChanged() {
        // Action bar mode 1 is passed as true and any other mode as false.
        UiUtils.updateActionBar(this, UserPreferences.getActionBarMode(this) == 1);
    }

    @Override
    public void onBackPressed() {
        // From the last open screen, go back to the home screen before leaving
        if (activeInstances == 1 && fragmentManager.getBackStackEntryCount() == 0 && !(fragmentManager.findFragmentById(R.id.mainLayout) instanceof HomeFragment)) {
            // With a null name, POP_BACK_STACK_INCLUSIVE pops every entry before home is shown.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction tr = fragmentManager.beginTransaction();
            tr.replace(R.id.mainLayout, new HomeFragment());
            tr.commit();
            return;
        }
        // Otherwise the default handling pops the back stack or, when it is empty, finishes the
        // activity.
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem item = menu.findItem(R.id.action_nothing);
        item.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Settings open only when UiUtils allows it; otherwise the item falls through to the
        // default handling.
        if (UiUtils.canOpenSettings(this) && id == R.id.action_settings) {
            SettingsFragment f = new SettingsFragment();
            FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
            // Enter and exit animate this change; the other two play when the back stack pops it.
            tr.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.enter_from_right, R.anim.exit_to_left);
            tr.replace(R.id.mainLayout, f);
            // On the back stack, so Back returns to the previous fragment instead of going home.
            tr.addToBackStack(null);
            tr.commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activeInstances--;
    }

    @Override
    protected void onPause() {
        isPaused = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        isPaused = false;
        UiUtils.setInBackground(this, false);
        // The visible fragment is refreshed with code 1 every time the activity resumes.
        notifyCurrentFragment(1);
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Marks the app as in the background once this activity is no longer visible; onResume
        // clears it.
        UiUtils.setInBackground(this, true);
    }
}
