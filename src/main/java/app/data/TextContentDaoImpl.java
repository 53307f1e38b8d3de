/*
 * Implements TextContentDao with blocking calls that run on the caller's thread. The three reads
 * share one pattern: acquire a pooled RoomSQLiteQuery, bind its argument, check that no suspending
 * transaction is open, open a cursor, map each row to a TextContent by column name, and close the
 * cursor and release the query in finally. update runs the stored update adapter inside its own
 * transaction. The constructor builds that update adapter, along with insert and delete
 * statements.
 */
package app.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class TextContentDaoImpl implements TextContentDao {

   public final RoomDatabase database;
   /**
    * Created in the constructor and used only by update; its statement matches rows on id.
    */
   public final EntityDeletionOrUpdateAdapter<TextContent> __updateAdapterOfTextContent;

    @Override
    public List<TextContent> findByCategoryId(int categoryId) {
        final String sql = "SELECT * FROM TextContent WHERE categoryId = ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        statement.bindLong(1, categoryId);
        // Room's check that this blocking query is not run inside a suspending transaction; it is
        // done before the cursor opens.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Columns are found by name, so their order in the table doesn't matter; a missing
            // column throws before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_en");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int favouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int languageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language");
            // Presized to the row count; an empty result gives an empty list, never null.
            List<TextContent> items = new ArrayList<TextContent>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The no-arg constructor sets itemType to 1 and no column overrides it, so every
                // loaded row uses the adapter's type 1 layout.
                TextContent item = new TextContent();
                item.id = cursor.getInt(idIndex);
                String content;
                // NULL content stays null instead of taking the empty-string default.
                if (cursor.isNull(contentIndex)) {
                    content = null;
                } else {
                    content = cursor.getString(contentIndex);
                }
                item.setContent(content);

                item.categoryId = cursor.getInt(categoryIdIndex);
                item.favourite = cursor.getInt(favouriteIndex);
                String language;
                if (cursor.isNull(languageIndex)) {
                    language = null;
                } else {
                    language = cursor.getString(languageIndex);
                }
                item.setLanguage(language);

                items.add(item);
            }
            return items;
        } finally {
            // Runs whether mapping succeeds or throws, so the cursor is closed and the pooled
            // query returned in both cases.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public TextContent findById(int id) {
        final String sql = "SELECT * FROM TextContent WHERE id = ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        statement.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();

        Cursor cursor  = DBUtil.query(this.database, statement, false, null);

        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_en");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int favouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int languageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language");

            TextContent item;
            // Only the first row is mapped; when no row matches, null is returned, so callers must
            // check for it.
            if (cursor.moveToFirst()) {
                item = new TextContent();
                item.id  = cursor.getInt(idIndex);
                String content;
                if (cursor.isNull(contentIndex)) {
                    content = null;
                } else {
                    content = cursor.getString(contentIndex);
                }
                item.setContent(content);
                item.categoryId = cursor.getInt(categoryIdIndex);
                item.favourite = cursor.getInt(favouriteIndex);
                String language;
                if (cursor.isNull(languageIndex)) {
                    language = null;
                } else {
                    language = cursor.getString(languageIndex);
                }
                item.setLanguage(language);

            } else {
                item = null;
            }
            return item;
        } finally {

            cursor.close();
            statement.release();
        }
    }


    @Override
    public List<TextContent> findFavourites() {
        final String sql = "SELECT * FROM TextContent WHERE favourite = 1";
        // Acquired with 0 arguments because the favourite value 1 is written into the SQL.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_en");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int favouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int languageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language");
            List<TextContent> items = new ArrayList<TextContent>(cursor.getCount());
            // Rows are mapped the same way as in findByCategoryId; with no favourites the list is
            // empty.
            while (cursor.moveToNext()) {
                final TextContent item = new TextContent();
                item.id = cursor.getInt(idIndex);
                String content;
                if (cursor.isNull(contentIndex)) {
                    content = null;
                } else {
                    content = cursor.getString(contentIndex);
                }
                item.setContent(content);

                item.categoryId = cursor.getInt(categoryIdIndex);
                item.favourite = cursor.getInt(favouriteIndex);
                String language;
                if (cursor.isNull(languageIndex)) {
                    language = null;
                } else {
                    language = cursor.getString(languageIndex);
                }
                item.setLanguage(language);

                items.add(item);
            }
            return items;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    public TextContentDaoImpl(RoomDatabase database) {
        this.database = database;
        // nullif(?, 0) inserts an id of 0 as NULL so SQLite generates the key; INSERT OR ABORT
        // fails the statement on a constraint conflict.
        new EntityInsertionAdapter<TextContent>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `TextContent` (`id`,`content_en`,`categoryId`,`favourite`,`language`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TextContent item) {
                // Null strings are bound as SQL NULL; int fields go through bindLong.
                statement.bindLong(1, item.id);
                if (item.content == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, item.content);
                }
                statement.bindLong(3, item.categoryId);
                statement.bindLong(4, item.favourite);
                if (item.language == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, item.language);
                }
            }
        };
        this.__updateAdapterOfTextContent = new EntityDeletionOrUpdateAdapter<TextContent>(database) {
            @Override
            public String createQuery() {
                // id is bound twice. Position 1 writes the same value back and position 6 selects
                // the row, so an entity whose id has no row changes nothing and raises no error.
                return "UPDATE OR ABORT `TextContent` SET `id` = ?,`content_en` = ?,`categoryId` = ?,`favourite` = ?,`language` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TextContent entity) {
                statement.bindLong(1, entity.id);
                if (entity.content == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.content);
                }
                statement.bindLong(3, entity.categoryId);
                statement.bindLong(4, entity.favourite);
                if (entity.language == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.language);
                }
                statement.bindLong(6, entity.id);
            }
        };
        // A statement that deletes every row whose language matches the value bound to its one
        // placeholder.
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM TextContent WHERE language = ?";
            }
        };
    }

    @Override
    public void update(TextContent content) {
        // The update runs inside a transaction. endTransaction in finally commits only if
        // setTransactionSuccessful was reached, so an exception from handle rolls the change back.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle binds the entity and runs the UPDATE; the count of changed rows it reports is
            // not passed to the caller.
            this.__updateAdapterOfTextContent.handle(content);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

}
