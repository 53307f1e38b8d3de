/*
 * Room entity for the TextContent table that also serves as an adapter list item. id, content
 * (stored as content_en), categoryId, favourite and language are columns. itemType is @Ignore and
 * is returned by getItemType to choose the row layout. The mask constructor swaps flagged
 * arguments for defaults, and the no-arg form used by the DAO passes 63 so every field takes its
 * default.
 */
package app.data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Objects;

@Entity(
        tableName = "TextContent"
)
public final class TextContent implements MultiItemEntity {

    @PrimaryKey(
            autoGenerate = true
    )
    @ColumnInfo(
            name = "id"
    )
    public int id;

    @Override
    public int getItemType() {
        return this.itemType;
    }

    /**
     * The Java field content maps to the column content_en, the name every query and statement in
     * the DAO uses.
     */
    @ColumnInfo(
            name = "content_en"
    )
    public  String content;

    @ColumnInfo(
            name = "categoryId"
    )
    public int categoryId;

    /**
     * Stored as an int; findFavourites selects the rows where it equals 1.
     */
    @ColumnInfo(
            name = "favourite"
    )
    public int favourite;

    @ColumnInfo(
            name = "language"
    )
    public String language;

    /**
     * Not stored, so every row loaded through the no-arg constructor gets the default 1.
     */
    @Ignore
    public int itemType;



    // Each set bit of mask replaces the matching argument with its default value.
    public TextContent(int id, String content, int categoryId, int favourite,
                       String language, int itemType, int mask) {
        // Bit values: 1 sets id to 0, 2 sets content to "", 4 sets categoryId to 0, 8 sets
        // favourite to 0, 16 sets language to "" and 32 sets itemType to 1; mask 63 sets all six.
        if ((mask & 1) != 0) {
            id = 0;
        }

        if ((mask & 2) != 0) {
            content = "";
        }

        if ((mask & 4) != 0) {
            categoryId = 0;
        }

        if ((mask & 8) != 0) {
            favourite = 0;
        }

        if ((mask & 16) != 0) {
            language = "";
        }

        if ((mask & 32) != 0) {
            itemType = 1;
        }

        this.id = id;
        this.content = content;
        this.categoryId = categoryId;
        this.favourite = favourite;
        this.language = language;
        this.itemType = itemType;
    }

    public TextContent() {
        this(0, null, 0, 0, null, 0, 63);
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TextContent) {
                TextContent other = (TextContent) o;
                // Equality also covers itemType, even though it is not a column.
                if (id == other.id && Objects.equals(content, other.content) && categoryId == other.categoryId
                        && favourite == other.favourite && Objects.equals(language, other.language)
                        && itemType == other.itemType) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the six fields with factor 31 in the same order that equals compares them,
        // counting null strings as 0.
        int result = id * 31;
        String content = this.content;
        result = (((result + (content != null ? content.hashCode() : 0)) * 31 + categoryId) * 31 + favourite) * 31;
        String language = this.language;
        return (result + (language != null ? language.hashCode() : 0)) * 31 + itemType;
    }

    @Override
    public String toString() {
        return new StringBuilder("TextContent(id=").append(id).append(", content=").append(content)
                .append(", categoryId=").append(categoryId).append(", favourite=").append(favourite)
                .append(", language=").append(language).append(", item=").append(itemType)
                .append(")").toString();
    }
}
