/*
 * Declares Room lookups of categories by id and by language as suspending calls: each takes a
 * Continuation and returns Object, and TextCategoryDaoImpl does the work.
 */
package app.data;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import kotlin.coroutines.Continuation;

@Dao
public interface TextCategoryDao {
    @Query("SELECT * FROM TextCategory WHERE id = :id")
    Object findById(int id, Continuation<? super TextCategory> continuation);

    @Query("SELECT * FROM TextCategory WHERE language = :language")
    Object findByLanguage(String language, Continuation<? super List<TextCategory>> continuation);
}
