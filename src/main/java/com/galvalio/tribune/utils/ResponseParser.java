/*
 * Goes through the categories array of an answer and stores the posts of each group through
 * News.savePosts.
 */
package com.galvalio.tribune.utils;

import android.content.Context;

import com.galvalio.tribune.model.News;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads an answer with neither top news nor posts: all news, grouped by category
 * ({"categories":[{"label":…,"posts":[…]}]}). Each group is stored as that menu's news.
 */
public class ResponseParser {
    public void parse(Context context, JSONObject response) throws JSONException {
        JSONArray groups = response.optJSONArray("categories");
        // An answer with no categories key stores nothing.
        if (groups == null) return;
        for (int i = 0; i < groups.length(); i++) {
            JSONObject group = groups.getJSONObject(i);
            // Each group is saved in its own transaction. If a later group is malformed, the
            // method throws after the earlier groups are already stored.
            News.savePosts(context, group.getJSONArray("posts"), group.getString("label"), "menu_", 0, true);
        }
    }
}
