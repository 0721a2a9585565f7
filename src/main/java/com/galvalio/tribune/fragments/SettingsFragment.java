/*
 * Inflates fragment_settings through the Fragment constructor. UiUtils.canOpenSettings looks for
 * this class in mainLayout.
 */
package com.galvalio.tribune.fragments;

import androidx.fragment.app.Fragment;

import com.galvalio.tribune.R;

/** The older version's settings screen. */
public class SettingsFragment extends Fragment {
    public SettingsFragment() {
        super(R.layout.fragment_settings);
    }
}
