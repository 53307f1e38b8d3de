/*
 * Declares blocking Room access to TextContent rows: a list by category, a list of favourites, one
 * row by id, and an update of a row by its primary key, all implemented in TextContentDaoImpl.
 */
package app.data;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface TextContentDao {
    @Query("SELECT * FROM TextContent WHERE categoryId = :categoryId")
    List<TextContent> findByCategoryId(int categoryId);

    @Query("SELECT * FROM TextContent WHERE favourite = 1")
    List<TextContent> findFavourites();

    @Query("SELECT * FROM TextContent WHERE id = :id")
    TextContent findById(int id);

    @Update
    void update(TextContent content);


}
