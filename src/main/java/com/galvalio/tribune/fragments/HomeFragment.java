/*
 * Fills a ListFragment with the titles of the News rows stored under News.HOME, in stored position
 * order. The list is rebuilt each time refresh is called.
 */
package com.galvalio.tribune.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ListFragment;

import com.galvalio.tribune.database.DatabaseHelper;
import com.galvalio.tribune.interfaces.FragmentRefreshListener;
import com.galvalio.tribune.model.News;

import java.util.ArrayList;
import java.util.List;

/** Lists the titles of the home news stored in DatabaseHelper. */
public class HomeFragment extends ListFragment implements FragmentRefreshListener {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh(0);
    }

    /** Reads the home news again. */
    @Override
    public void refresh(int code) {
        // A detached fragment has no context, so a refresh that arrives then is dropped.
        if (getContext() == null) return;
        List<String> titles = new ArrayList<>();
        for (News news : DatabaseHelper.getInstance(getContext()).getNews(News.HOME)) titles.add(news.title);
        // Each call replaces the adapter with a new one, and an empty category shows an empty
        // list.
        setListAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, titles));
    }
}
