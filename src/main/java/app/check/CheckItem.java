/*
 * Data of one row: just the title text that CheckItemView shows.
 */
package app.check;

/** One row of a KylinCheckListView. */
public class CheckItem {
    public String title;
}
