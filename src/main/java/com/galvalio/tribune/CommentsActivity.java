/*
 * Hosts one comments screen: the launching intent's extras choose which comments fragment to show
 * and are handed on to it as its arguments.
 */
package com.galvalio.tribune;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galvalio.tribune.fragments.AddCommentFragment;
import com.galvalio.tribune.fragments.CommentsFragment;
import com.galvalio.tribune.fragments.ReadCommentsFragment;
import com.galvalio.tribune.utils.UiUtils;

public class CommentsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_layout);
        UiUtils.setupWindow(this);
        // Only on first creation; after a recreation the fragment manager restores the fragment
        // already shown, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {

            Bundle bundle = getIntent().getExtras();
            Fragment fragment;

            // The extra holds a string resource ID and is compared with the IDs themselves; any
            // other value, including the 0 that getInt returns when the key is absent, picks
            // CommentsFragment.
            int pageType = bundle.getInt(getString(R.string.comment_page));
            if(pageType == R.string.read_comments)
                fragment = new ReadCommentsFragment();
            else if(pageType == R.string.add_comment)
                fragment = new AddCommentFragment();
            else
                fragment = new CommentsFragment();

            fragment.setArguments(bundle);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.enter, R.anim.exit);
            transaction.replace(R.id.mainLayout, fragment);
            transaction.commit();
        }

    }

}
