package common.app.core.data.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One row of table notes. The id is the creation time in milliseconds and date the time of the
 * last save (column date_update). Serializable, so the note list can hand a note to the editor.
 */
@Entity(tableName = "notes")
public class NoteItem implements Serializable {
    /**
     * Without autoGenerate, Room uses the id exactly as set. Two notes given the same id refer to
     * the same row.
     */
    @PrimaryKey
    @ColumnInfo(name = "noteId")
    public long id;

    public String title;

    public String content;

    @ColumnInfo(name = "date_update")
    public long date;
}
