/*
 * Tap on a recycle-bin row, in one of two modes chosen by whether the fragment's toolbar is shown.
 * With the toolbar shown it toggles the record in the fragment's adapter and reports counts;
 * otherwise it flags the activity's resetOnRestart and opens the file with FileUtils.openFile.
 */
package app.ui.vault.listener.click;

import android.view.View;

import com.galsanix.hidefile.MainActivity;
import com.galsanix.hidefile.ui.recycle.RecycleBinFragment;
import com.galsanix.hidefile.ui.vault.adapter.TrashFileAdapter;

import app.files.FileUtils;
import app.model.FileRecord;

import java.io.File;
import java.io.IOException;

public final class TrashClickListener implements View.OnClickListener {

    public final TrashFileAdapter adapter;
    public final FileRecord item;
    public final TrashFileAdapter.ListViewHolder viewHolder;

    public TrashClickListener(TrashFileAdapter adapter, FileRecord item, TrashFileAdapter.ListViewHolder viewHolder) {
        this.adapter = adapter;
        this.item = item;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        TrashFileAdapter adapter = this.adapter;
        FileRecord item = this.item;
        TrashFileAdapter.ListViewHolder viewHolder = this.viewHolder;
        TrashFileAdapter.Listener listener = adapter.listener;
        // Layout position rather than adapter position; the two differ only while adapter changes
        // are waiting for layout.
        int position = viewHolder.getLayoutPosition();

        RecycleBinFragment.Callback callback = (RecycleBinFragment.Callback) listener;
        if (callback.fragment.mToolbar.isShown()) {
            RecycleBinFragment fragment = callback.fragment;
            // Selection changes on the fragment's adapter, not the captured one, while the redrawn
            // position comes from this holder.
            TrashFileAdapter fragmentAdapter = fragment.adapter;

            if (fragmentAdapter.selectedItems.contains(item)) {
                fragmentAdapter.selectedItems.remove(item);
            } else {
                fragmentAdapter.selectedItems.add(item);
            }
            fragmentAdapter.notifyItemRangeChanged(position, 1);
            TrashFileAdapter.Listener fragmentListener = fragmentAdapter.listener;
            int selectedItemsSize = fragmentAdapter.selectedItems.size();
            int itemsSize = fragmentAdapter.items.size();

            RecycleBinFragment.Callback fragmentCallback = (RecycleBinFragment.Callback) fragmentListener;
            // With 2 of 7 selected, tapping an unselected row reports (3, 7).
            fragmentCallback.onSelectionChanged(selectedItemsSize, itemsSize);
        } else
            try {
                File file = new File(item.path);
                MainActivity fragmentActivity = (MainActivity) callback.fragment.getActivity();
                // Set before openFile, so it stays true even when opening then throws.
                fragmentActivity.resetOnRestart = true;
                FileUtils.openFile(callback.fragment.getContext(), file);
            } catch (IOException e) {
                // An IOException from openFile is printed and not shown to the user.
                e.printStackTrace();
            }
    }
}
