/*
 * Implements the category lookups on Room. Each method acquires a pooled RoomSQLiteQuery, binds
 * its one argument and hands a Callable to CoroutinesRoom.execute, which runs it outside a
 * transaction and resumes the continuation with the result. The Callable reads rows by column name
 * into TextCategory objects built with mask 31, then closes the cursor and releases the query. The
 * constructor keeps the database and builds an insert adapter for the three stored columns.
 */
package app.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class TextCategoryDaoImpl implements TextCategoryDao {
   public final RoomDatabase database;

    @Override
    public Object findById(int id, Continuation<? super TextCategory> continuation) {
        // The query is released in the Callable's finally block, so it is valid only until that
        // Callable has run.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TextCategory WHERE id = ?", 1);
        query.bindLong(1, id);
        // Handed to CoroutinesRoom.execute so the database query can be cancelled together with
        // the calling coroutine.
        final CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, new Callable<TextCategory>() {
            @Override
            public TextCategory call() {
                Cursor cursor = DBUtil.query(database, query, false, null);

                TextCategory result = null;
                try {
                    // getColumnIndexOrThrow throws when the column is absent from the result, so a
                    // schema mismatch fails here instead of reading a wrong column.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
                    int languageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language");
                    // Only the first row is read; when no row matches, the result stays null.
                    // Fields not read from the cursor keep the mask-31 defaults, so spanSize and
                    // itemType are 1.
                    if (cursor.moveToFirst()) {
                        result = new TextCategory(0, null, null, 0, 0, 31);
                        result.id = cursor.getInt(idIndex);
                        String categoryName;
                        // A NULL column stays null here rather than taking the empty-string
                        // default that the constructor gave.
                        if (cursor.isNull(categoryNameIndex)) {
                            categoryName = null;
                        } else {
                            categoryName = cursor.getString(categoryNameIndex);
                        }

                        result.categoryName = categoryName;
                        String language;
                        if (cursor.isNull(languageIndex)) {
                            language = null;
                        } else {
                            language = cursor.getString(languageIndex);
                        }

                        result.language = language;
                    }
                } finally {
                    cursor.close();
                    query.release();
                }

                return result;
            }
        }, continuation);
    }

   @Override
   public Object findByLanguage(String language, Continuation<? super List<TextCategory>> continuation) {
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TextCategory WHERE language = ?", 1);
      query.bindString(1, language);
      final CancellationSignal signal = new CancellationSignal();
      return CoroutinesRoom.execute(this.database, false, signal, new Callable<List<TextCategory>>() {
         @Override
         public List<TextCategory> call() {
            Cursor cursor = DBUtil.query(database, query, false, null);

            List<TextCategory> items;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
               int languageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language");
               // Presized to the row count; with no matching rows the loop never runs and an empty
               // list is returned.
               items = new ArrayList<>(cursor.getCount());

               while (cursor.moveToNext()) {
                  TextCategory item = new TextCategory(0, null, null, 0, 0, 31);
                  item.id = cursor.getInt(idIndex);
                  String categoryName;
                  if (cursor.isNull(categoryNameIndex)) {
                     categoryName = null;
                  } else {
                     categoryName = cursor.getString(categoryNameIndex);
                  }

                  item.categoryName = categoryName;
                  String itemLanguage;
                  if (cursor.isNull(languageIndex)) {
                     itemLanguage = null;
                  } else {
                     itemLanguage = cursor.getString(languageIndex);
                  }

                  item.language = itemLanguage;
                  items.add(item);
               }
            } finally {
               cursor.close();
               query.release();
            }

            return items;
         }
      }, continuation);
   }

   public TextCategoryDaoImpl(RoomDatabase database) {
      this.database = database;
      // The insert writes id, categoryName and language. nullif(?, 0) turns an id of 0 into NULL
      // so SQLite assigns the next row id, and INSERT OR ABORT fails the statement on a constraint
      // conflict.
      new EntityInsertionAdapter<TextCategory>(database) {
         @Override
         public String createQuery() {
            return "INSERT OR ABORT INTO `TextCategory` (`id`,`categoryName`,`language`) VALUES (nullif(?, 0),?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, TextCategory value) {
            statement.bindLong(1, value.id);
            // Null strings are bound as SQL NULL instead of being passed to bindString.
            if (value.categoryName == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.categoryName);
            }

            if (value.language == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.language);
            }

         }
      };
   }

}
