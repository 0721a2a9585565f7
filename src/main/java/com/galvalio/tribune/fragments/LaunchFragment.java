/*
 * Inflates fragment_launch through the Fragment constructor and adds no behaviour of its own.
 */
package com.galvalio.tribune.fragments;

import androidx.fragment.app.Fragment;

import com.galvalio.tribune.R;

/** The first screen. */
public class LaunchFragment extends Fragment {
    public LaunchFragment() {
        super(R.layout.fragment_launch);
    }
}
