// Stand-in for LitePal 3.x (org.litepal, not served by any registry here): only the members this app calls.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** Reads assets/litepal.xml (dbname, mappings) and opens that SQLite database with one table per mapping. */
public class LitePal {
    private static SQLiteOpenHelper helper;

    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String dbName = null;
        final List<Class<?>> mappings = new ArrayList<>();
        try (InputStream in = app.getAssets().open("litepal.xml")) {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(in, "UTF-8");
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("dbname".equals(p.getName())) {
                    dbName = p.getAttributeValue(null, "value");
                } else if ("mapping".equals(p.getName())) {
                    mappings.add(Class.forName(p.getAttributeValue(null, "class").trim()));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("assets/litepal.xml cannot be read", e);
        }
        Orm.reset();
        // The version is fixed at 1 and onUpgrade does nothing, so any version tag in litepal.xml
        // is ignored; LitePal itself upgrades the tables when that version is raised.
        helper = new SQLiteOpenHelper(app, dbName.trim() + ".db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Class<?> c : mappings) {
                    Orm.ensureTable(db, c);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        return helper.getWritableDatabase();
    }

    public static FluentQuery order(String column) {
        return new FluentQuery(column);
    }

    /** Deletes the row with that id; returns the number of rows deleted. */
    public static int delete(Class<?> modelClass, long id) {
        SQLiteDatabase db = getDatabase();
        Orm.ensureTable(db, modelClass);
        return db.delete(Orm.tableName(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }
}
