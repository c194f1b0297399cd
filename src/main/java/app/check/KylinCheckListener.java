/*
 * Callback that receives the row index and the row's new checked state.
 */
package app.check;

/** Told which row of a KylinCheckListView the user checked. */
public interface KylinCheckListener {
    void onCheck(int position, boolean checked);
}
