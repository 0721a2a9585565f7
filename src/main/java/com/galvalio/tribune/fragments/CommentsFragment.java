/*
 * Inflates fragment_comments through the Fragment constructor and adds no behaviour of its own.
 */
package com.galvalio.tribune.fragments;

import androidx.fragment.app.Fragment;

import com.galvalio.tribune.R;

/** The comments screen. */
public class CommentsFragment extends Fragment {
    public CommentsFragment() {
        super(R.layout.fragment_comments);
    }
}
