/*
 * A radio button built in code to serve as one list row. Its text comes from a CheckItem.
 */
package app.check;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

/** Row view of a KylinCheckListView: the item's title beside a single-choice mark. */
public class CheckItemView extends AppCompatRadioButton {

    public CheckItemView(Context context) {
        super(context);
        // Converts 16dp to pixels. At density 2.0 this gives 32 px, and the cast drops any
        // fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setTextSize(16);
        // RecyclerView layout params, so the row fills the list's width and wraps its own height.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setItem(CheckItem item) {
        setText(item.title);
    }
}
