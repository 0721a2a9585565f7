/*
 * Inflates fragment_read_comments through the Fragment constructor and adds no behaviour of its
 * own.
 */
package com.galvalio.tribune.fragments;

import androidx.fragment.app.Fragment;

import com.galvalio.tribune.R;

/** The screen that reads a post's comments. */
public class ReadCommentsFragment extends Fragment {
    public ReadCommentsFragment() {
        super(R.layout.fragment_read_comments);
    }
}
