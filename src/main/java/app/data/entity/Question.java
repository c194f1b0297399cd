/*
 * Room entity that holds one recovery question and its answer, with plain getters for the screens.
 */
package app.data.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The password-recovery question and its answer, the one row of table question. The id is fixed,
 * so storing a new question replaces the old one and the screen reads it back with id 1.
 */
@Entity(tableName = "question")
public class Question {
    public static final int QUESTION_ID = 1;

    @PrimaryKey
    public int id;
    /**
     * Stored in a column of the same name, because no ColumnInfo renames these fields.
     */
    public String question;
    public String answer;

    /**
     * Every new instance takes QUESTION_ID. queryQuestion later overwrites it with the stored id.
     */
    public Question(String question, String answer) {
        this.id = QUESTION_ID;
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
