/*
 * Room entity that holds the unlock password in column result.
 */
package app.data.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The unlock password, the one row of table ResultCalculator. The id is fixed, so storing a new
 * password replaces the old one.
 */
@Entity(tableName = "ResultCalculator")
public class CalculatorEntry {
    public static final int PASSWORD_ID = 1;

    @PrimaryKey
    public int id;

    @ColumnInfo(name = "result")
    public String password;

    /**
     * AppDao_Impl.getPassword builds the entry through this constructor and then overwrites id
     * with the stored column value.
     */
    public CalculatorEntry(String password) {
        this.id = PASSWORD_ID;
        this.password = password;
    }
}
