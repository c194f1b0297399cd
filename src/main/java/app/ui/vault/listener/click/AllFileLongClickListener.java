/*
 * Long-press on a file row that, only under set conditions, turns on select-all in the fragment's
 * view model and then replays a tap on the same item 300 ms later.
 */
package app.ui.vault.listener.click;

import android.os.Handler;
import android.view.View;

import com.galsanix.hidefile.ui.vault.AllFileFragment;
import com.galsanix.hidefile.ui.vault.adapter.AllFileAdapter;

import app.model.FileItem;

public final class AllFileLongClickListener implements View.OnLongClickListener {

    public final AllFileAdapter.ViewHolder viewHolder;
    public final FileItem item;

    public AllFileLongClickListener(AllFileAdapter.ViewHolder viewHolder, FileItem item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View v) {
        AllFileAdapter.ViewHolder viewHolder = this.viewHolder;
        FileItem item = this.item;
        AllFileAdapter.FileListener listener = viewHolder.adapter.listener;
        if (listener != null) {
            int position = viewHolder.getAdapterPosition();
            AllFileFragment.Callback callback = (AllFileFragment.Callback) listener;

            // All three must hold: select-all off, the item checked, and not initially checked;
            // selectAll's value is unboxed, so it must not be null.
            if (!callback.fragment.viewModel.selectAll.getValue() && item.checked && !item.initialChecked) {
                callback.fragment.viewModel.setSelectAll(true);
                // The delayed tap reuses the position captured at press time, and a Handler built
                // with no argument runs on the current thread's Looper.
                new Handler().postDelayed(() -> callback.onFileClick(item, position), 300L);
            }
        }
        // The press is consumed even when no condition matched.
        return true;
    }
}
