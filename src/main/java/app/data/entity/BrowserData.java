/*
 * Room entity for table browser, keyed by address, with an optional icon resource name, a title
 * and a background colour. The constructor derives the colour from the address, so a given entry
 * gets the same colour every time it is built.
 */
package app.data.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Objects;

/**
 * A browser list entry (a seeded search engine or a bookmark), one row of table browser. It is
 * passed between screens in a Bundle, hence Serializable.
 */
@Entity(tableName = "browser")
public class BrowserData implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Colours of the round background behind the icon or the first letter (white text stays readable). */
    public static final int[] COLORS = {
            0xFFE53935, 0xFF8E24AA, 0xFF3949AB, 0xFF1E88E5,
            0xFF00897B, 0xFF43A047, 0xFFF4511E, 0xFF6D4C41
    };

    /**
     * The primary key, so stored entries are unique by address. It must not be null when the entry
     * is stored.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "base_url")
    public String url;

    /** Full resource name of the icon ("package:drawable/name"), or null to show the first letter. */
    @ColumnInfo(name = "icon")
    public String iconName;

    @ColumnInfo(name = "title")
    public String title;

    @ColumnInfo(name = "color")
    public int color;

    /**
     * A null url hashes to 0 and gets COLORS[0]. floorMod keeps negative hashes in range: a hash
     * of -3 gives index 5, where % would give -3.
     */
    public BrowserData(String url, String title, String iconName) {
        this.url = url;
        this.title = title;
        this.iconName = iconName;
        // No caller passes a colour; the same address always gets the same one.
        this.color = COLORS[Math.floorMod(Objects.hashCode(url), COLORS.length)];
    }
}
