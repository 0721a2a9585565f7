/*
 * Keeps news items in one SQLite table where each row has a position that sets the reading order.
 * saveNews writes a list under a category in one transaction, and can delete the category first.
 * getNews and getNewsById read rows back through query, sorted by position. Callers share the
 * helper from getInstance, whose public methods synchronize on it, so saves and reads through that
 * helper never overlap.
 */
package com.galvalio.tribune.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galvalio.tribune.model.News;

import java.util.ArrayList;
import java.util.List;

/** The older version's news store: one table of news items, each under a category. */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String NAME = "tribune_news.db";
    private static final int VERSION = 1;
    private static DatabaseHelper instance;

    private final Context context;

    private DatabaseHelper(Context context) {
        super(context, NAME, null, VERSION);
        this.context = context;
    }

    /** One helper per application. */
    public static synchronized DatabaseHelper getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A new helper is built on first use, and again whenever the application context of the
        // given context is not the one held. An activity passed in is therefore never the stored
        // context.
        if (instance == null || instance.context != app) instance = new DatabaseHelper(app);
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The key (category, id) lets one item sit under several categories. Saving the same id
        // twice in one category replaces its row.
        db.execSQL("CREATE TABLE news (category TEXT NOT NULL, position INTEGER NOT NULL, id INTEGER NOT NULL, "
                + "title TEXT, content TEXT, excerpt TEXT, date TEXT, featured_image TEXT, PRIMARY KEY (category, id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any schema change throws away all stored news instead of migrating it.
        db.execSQL("DROP TABLE IF EXISTS news");
        onCreate(db);
    }

    /** Stores the news under category from position on; with clear, the category's old news go first. */
    public synchronized void saveNews(String category, List<News> news, int position, boolean clear) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // The delete and the inserts share the transaction. If any step throws, endTransaction
            // runs without setTransactionSuccessful and rolls back, so the category keeps its old
            // rows.
            if (clear) db.delete("news", "category = ?", new String[]{category});
            for (News item : news) {
                ContentValues values = new ContentValues();
                values.put("category", category);
                // Positions count up from the given start, one per item: a start of 10 with three
                // items gives 10, 11 and 12.
                values.put("position", position++);
                values.put("id", item.id);
                values.put("title", item.title);
                values.put("content", item.content);
                values.put("excerpt", item.excerpt);
                values.put("date", item.date);
                values.put("featured_image", item.featuredImage);
                // On a repeated id, CONFLICT_REPLACE gives the row the new position and values.
                db.insertWithOnConflict("news", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The category's news in their order. */
    public synchronized List<News> getNews(String category) {
        return query("category = ?", new String[]{category});
    }

    /** The news item with this id, or null. */
    public synchronized News getNewsById(int id) {
        // An id stored under several categories matches several rows, and the one with the lowest
        // position is returned.
        List<News> news = query("id = ?", new String[]{String.valueOf(id)});
        return news.isEmpty() ? null : news.get(0);
    }

    private List<News> query(String where, String[] args) {
        List<News> news = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("news",
                new String[]{"id", "title", "content", "excerpt", "date", "featured_image"},
                where, args, null, null, "position")) {
            while (c.moveToNext()) {
                // The column indexes follow the projection order above, which matches the argument
                // order of the News constructor.
                news.add(new News(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5)));
            }
        }
        return news;
    }
}
