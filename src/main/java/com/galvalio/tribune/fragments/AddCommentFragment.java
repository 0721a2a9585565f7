/*
 * Inflates fragment_add_comment through the Fragment constructor that takes a layout, and adds no
 * behaviour of its own.
 */
package com.galvalio.tribune.fragments;

import androidx.fragment.app.Fragment;

import com.galvalio.tribune.R;

/** The screen that adds a comment. */
public class AddCommentFragment extends Fragment {
    public AddCommentFragment() {
        super(R.layout.fragment_add_comment);
    }
}
