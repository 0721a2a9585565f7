/*
 * Opens a news detail screen in the user's theme, forwarding either a list of news items or a
 * single news ID, plus a start position, from the intent to NewsDetailsFragment. Back plays a
 * slide-out animation.
 */
package com.galvalio.tribune;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galvalio.tribune.database.DatabaseHelper;
import com.galvalio.tribune.fragments.NewsDetailsFragment;
import com.galvalio.tribune.model.UserPreferences;
import com.galvalio.tribune.utils.UiUtils;

import java.util.ArrayList;

public class NewsDetailsActivity extends AppCompatActivity {

    UserPreferences preferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned helper is discarded; the call is made only for its effect of obtaining the
        // shared instance.
        DatabaseHelper.getInstance(this);
        preferences = UserPreferences.getInstance(this);
        if (preferences.getThemeMode() == 0)
            setTheme(R.style.AppTheme_NewsActivityNoTitleBar);
        else
            setTheme(R.style.AppTheme_NewsActivityNoTitleBar2);
        setContentView(R.layout.main_layout);
        UiUtils.setupWindow(this);
        if (savedInstanceState == null) {
            Intent intent = getIntent();


            int newsId = 0;
            ArrayList newsList = null;

            // A list takes precedence: when news_list is present, news_id is ignored and newsId
            // stays 0; otherwise newsList stays null and the ID defaults to 0.
            if(intent.hasExtra("news_list"))
                newsList = (ArrayList)intent.getSerializableExtra("news_list");
            else
                newsId = intent.getIntExtra("news_id",0);

            int pos = intent.getIntExtra("position",0);
            Fragment fragment = new NewsDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("news_list",newsList);
            // Both keys are always set, one of them to null or 0, and the ID is stored as a
            // serializable Integer rather than an int.
            bundle.putSerializable("news_id",newsId);
            bundle.putInt("position",pos);

            fragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.mainLayout,fragment);
            transaction.commit();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super, so the reverse slide replaces the default exit animation.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }
}
