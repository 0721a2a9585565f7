/*
 * Finds one News item from its arguments and shows its title and its HTML content as styled text.
 * It prefers a serialized list plus an index, and otherwise looks the item up in the database by
 * id.
 */
package com.galvalio.tribune.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galvalio.tribune.R;
import com.galvalio.tribune.database.DatabaseHelper;
import com.galvalio.tribune.model.News;

import java.util.List;

/** Shows one news item: news_list[position] when a list is given, else the stored news_id. */
public class NewsDetailsFragment extends Fragment {
    public NewsDetailsFragment() {
        super(R.layout.fragment_news_details);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // The list arrives as a Serializable, so the cast to List<News> is unchecked.
        List<News> list = (List<News>) args.getSerializable("news_list");
        // A missing position or news_id reads as 0, which means the first list entry or id 0.
        News news = list != null ? list.get(args.getInt("position"))
                : DatabaseHelper.getInstance(requireContext()).getNewsById(args.getInt("news_id"));
        // When no stored row matches, the views are left as they are.
        if (news == null) return;
        ((TextView) view.findViewById(R.id.news_title)).setText(news.title);
        ((TextView) view.findViewById(R.id.news_content)).setText(Html.fromHtml(news.content, Html.FROM_HTML_MODE_COMPACT));
    }
}
