/*
 * Room entity for the TextCategory table that also serves as an item for the multi-type list
 * adapter. Only id, categoryName and language are columns. spanSize and itemType are @Ignore
 * fields set in the constructor, and getItemType returns itemType so the adapter can pick a
 * layout. The no-arg form passes mask 31, so every field takes its default.
 */
package app.data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Objects;

@Entity(
        tableName = "TextCategory"
)
public final class TextCategory implements MultiItemEntity {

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

    @ColumnInfo(
            name = "categoryName"
    )
    public String categoryName;

    @ColumnInfo(
            name = "language"
    )
    public String language;

    /**
     * Final, so a category's row type is fixed when it is built; the DAO builds with mask 31,
     * which gives type 1.
     */
    @Ignore
    public final int itemType;

    @Ignore
    public int spanSize;

    // Each set bit of mask replaces the matching argument with its default value.
    public TextCategory(int id, String categoryName, String language, int spanSize, int itemType, int mask) {
        // Bit values: 1 sets id to 0, 2 sets categoryName to "", 4 sets language to "", 8 sets spanSize
        // to 1, and 16 sets itemType to spanSize. The spanSize default is applied first, so mask 24 gives
        // itemType 1 whatever spanSize was passed.
        if ((mask & 1) != 0) {
            id = 0;
        }

        if ((mask & 2) != 0) {
            categoryName = "";
        }

        if ((mask & 4) != 0) {
            language = "";
        }

        if ((mask & 8) != 0) {
            spanSize = 1;
        }

        if ((mask & 16) != 0) {
            itemType = spanSize;
        }

        this.id = id;
        this.categoryName = categoryName;
        this.language = language;
        this.spanSize = spanSize;
        this.itemType = itemType;
    }

    public TextCategory() {
        // Mask 31 sets all five bits: id 0, empty name and language, spanSize 1, and itemType 1
        // copied from that spanSize.
        this(0, null, null, 0, 0, 31);
    }

    @Override
    public boolean equals(Object o) {
        // All five fields are compared, including the two that are not stored, so two objects
        // loaded from the same row are equal only if their spanSize and itemType also match.
        if (this != o) {
            if (o instanceof TextCategory) {
                TextCategory other = (TextCategory) o;
                if (id == other.id && Objects.equals(categoryName, other.categoryName)
                        && Objects.equals(language, other.language) && spanSize == other.spanSize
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
        // A 31-based fold over the same five fields as equals, with null strings counted as 0.
        // Example: id 2, both strings null, spanSize 1 and itemType 1 give 62, then 1922, then
        // 59583, then 1847074.
        int result = id * 31;
        String categoryName = this.categoryName;
        result = (result + (categoryName != null ? categoryName.hashCode() : 0)) * 31;
        String language = this.language;
        return ((result + (language != null ? language.hashCode() : 0)) * 31 + spanSize) * 31 + itemType;
    }

    @Override
    public String toString() {
        return new StringBuilder("TextCategory(id=").append(id).append(", categoryName=").append(categoryName)
                .append(", language=").append(language).append(", t=").append(spanSize).append(", itemType=")
                .append(itemType).append(")").toString();
    }
}
