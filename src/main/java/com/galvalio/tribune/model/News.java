/*
 * Holds one news item as public fields and turns JSON posts into these objects, either one at a
 * time or a whole array. savePosts passes the converted array to DatabaseHelper.saveNews and turns
 * a page number into the first stored position. Because the class is Serializable, lists of it can
 * travel in fragment arguments.
 */
package com.galvalio.tribune.model;

import android.content.Context;

import com.galvalio.tribune.database.DatabaseHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One news item of the older version, as stored in DatabaseHelper. */
public class News implements Serializable {
    /** The category under which the home (top) news are stored. */
    public static final String HOME = "Home";

    public int id;
    public String title;
    public String content;
    public String excerpt;
    public String date;
    public String featuredImage;

    public News() {
    }

    public News(int id, String title, String content, String excerpt, String date, String featuredImage) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.excerpt = excerpt;
        this.date = date;
        this.featuredImage = featuredImage;
    }

    /**
     * Missing keys read as 0 for the id and as the empty string for text fields, so a partial post
     * still builds.
     */
    public static News fromJson(JSONObject post) {
        return new News(post.optInt("id"), post.optString("title"), post.optString("content"),
                post.optString("excerpt"), post.optString("date"), post.optString("featured_image"));
    }

    public static List<News> fromJson(JSONArray posts) {
        List<News> news = new ArrayList<>();
        for (int i = 0; i < posts.length(); i++) {
            JSONObject post = posts.optJSONObject(i);
            // Entries that are not objects are skipped, so the result can be shorter than the
            // array.
            if (post != null) news.add(fromJson(post));
        }
        return news;
    }

    /**
     * Stores the posts under prefix + screenName; with clear, what that category held before is
     * replaced. Page n starts at position (n - 1) * posts.length() of the category.
     */
    public static void savePosts(Context context, JSONArray posts, String screenName, String prefix, int page, boolean clear) {
        // The page size is taken from this page's own length. For example, page 3 with 20 posts
        // starts at 40, and page 0 or 1 starts at 0.
        DatabaseHelper.getInstance(context).saveNews(prefix + screenName, fromJson(posts), Math.max(0, page - 1) * posts.length(), clear);
    }
}
