/*
 * Supplies Room with the quotes database's open helper, invalidation tracker and two DAOs. When
 * the database file is first created, the open helper runs the statements that readStatements
 * splits out of the asset, in order. Opening stores the database and starts the tracker; schema
 * validation always passes. Each DAO getter builds its implementation once under the database's
 * lock and returns the same object afterwards.
 */
package com.welvono.hari.data;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.TextCategoryDao;
import app.data.TextCategoryDaoImpl;
import app.data.TextContentDao;
import app.data.TextContentDaoImpl;

/**
 * Written by hand in the shape of what Room's annotation processor makes, so that the project's own
 * DAO implementations serve the queries. A new database runs the tables and quotes of
 * assets/quotes.sql.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private volatile TextCategoryDao textCategoryDao;
    private volatile TextContentDao textContentDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final Context context = configuration.context;
        // Schema version 1 with "quotes-1" as both identity and legacy hash; RoomOpenHelper
        // records the hash in a new database and checks it on later opens.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Statements run in file order, so a table must be created before any statement
                // that fills it; a failing statement throws and the open fails.
                for (String sql : readStatements(context)) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Room calls this when it drops the schema, as on a destructive migration; only
                // these two tables are removed.
                db.execSQL("DROP TABLE IF EXISTS `TextCategory`");
                db.execSQL("DROP TABLE IF EXISTS `TextContent`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // Storing the opened database in mDatabase and starting the tracker here is what
                // lets RoomDatabase and InvalidationTracker work on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Always valid: the tables from the asset are never compared with the entities, so
                // a mismatch shows up only when a query runs.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "quotes-1", "quotes-1");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(configuration.name)
                .callback(callback)
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No view or shadow-table mappings; observers can watch just these two tables by name.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
                "TextCategory", "TextContent");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread; both deletes share one transaction, so either
        // both tables are emptied or neither is.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `TextCategory`");
            db.execSQL("DELETE FROM `TextContent`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> map = new HashMap<>();
        // Neither DAO needs a type converter, hence the empty lists.
        map.put(TextCategoryDao.class, Collections.<Class<?>>emptyList());
        map.put(TextContentDao.class, Collections.<Class<?>>emptyList());
        return map;
    }

    @Override
    public TextCategoryDao textCategoryDao() {
        // Double-checked locking on the volatile field: the first caller builds the DAO under the
        // database's lock, and later callers return it without locking.
        if (textCategoryDao == null) {
            synchronized (this) {
                if (textCategoryDao == null) {
                    textCategoryDao = new TextCategoryDaoImpl(this);
                }
            }
        }
        return textCategoryDao;
    }

    @Override
    public TextContentDao textContentDao() {
        if (textContentDao == null) {
            synchronized (this) {
                if (textContentDao == null) {
                    textContentDao = new TextContentDaoImpl(this);
                }
            }
        }
        return textContentDao;
    }

    /** The statements of assets/quotes.sql: "--" lines are comments, each statement ends in ";" at a line's end. */
    private static List<String> readStatements(Context context) {
        // Comment lines are dropped whole, judged after trimming, so a "--" that follows code on
        // the same line stays in the statement.
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("quotes.sql"),
                StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().startsWith("--")) {
                    sb.append(line).append('\n');
                }
            }
        } catch (IOException e) {
            // Rethrown unchecked so it can leave createAllTables, which declares no checked
            // exceptions; an absent or unreadable asset makes database creation fail.
            throw new UncheckedIOException(e);
        }
        List<String> statements = new ArrayList<>();
        // Each kept line ends in '\n', so "CREATE TABLE t(x);" and "INSERT INTO t VALUES('a;b');"
        // join as "CREATE TABLE t(x);\nINSERT INTO t VALUES('a;b');\n" and split into the two
        // statements plus a trailing "" that the empty check drops; the ";" inside 'a;b' does not
        // end a line and stays.
        for (String sql : sb.toString().split(";\n")) {
            if (!sql.trim().isEmpty()) {
                statements.add(sql.trim());
            }
        }
        return statements;
    }
}
