/*
 * Turns a JSON array from an API answer into News items and replaces the News.HOME category with
 * them.
 */
package com.galvalio.tribune.utils;

import android.content.Context;

import com.galvalio.tribune.R;
import com.galvalio.tribune.database.DatabaseHelper;
import com.galvalio.tribune.model.News;

import org.json.JSONException;
import org.json.JSONObject;

/** Stores the news lists of an API answer. */
public final class NewsParser {
    private NewsParser() {
    }

    /** The answer's top news become the home news. */
    public static void parseTopNews(JSONObject response, Context context, DatabaseHelper database) throws JSONException {
        // The key of the array comes from the top_news string resource. If the array is missing,
        // getJSONArray throws before anything is stored.
        database.saveNews(News.HOME, News.fromJson(response.getJSONArray(context.getString(R.string.top_news))), 0, true);
    }

    /** The answer's posts become the home news. */
    public static void parseNews(JSONObject response, Context context, DatabaseHelper database) throws JSONException {
        // Both methods clear News.HOME and start at position 0, so whichever runs last decides the
        // home news.
        database.saveNews(News.HOME, News.fromJson(response.getJSONArray("posts")), 0, true);
    }
}
