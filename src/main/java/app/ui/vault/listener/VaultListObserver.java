/*
 * Receives the folder's file list and stores it as the fragment's selectedFiles. It counts images,
 * videos and other files for the tvCount label, then hands the same list to the adapter.
 */
package app.ui.vault.listener;

import androidx.lifecycle.Observer;

import app.model.FileRecord;
import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.DetailVaultFragment;

import java.util.List;


public final class VaultListObserver implements Observer {
    public final DetailVaultFragment fragment;

    public VaultListObserver(DetailVaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DetailVaultFragment fragment = this.fragment;
        List list = (List) obj;
        fragment.selectedFiles = list;
        int images = 0;
        int others = 0;
        int videos = 0;
        for (int i4 = 0; i4 < list.size(); i4++) {
            // isImage is tested before isVideo, so a record matching both counts as an image. For
            // example, 3 images, 1 video and 2 documents give the counts 3, 1 and 2.
            if (((FileRecord) list.get(i4)).isImage()) {
                images++;
            } else if (((FileRecord) list.get(i4)).isVideo()) {
                videos++;
            } else {
                others++;
            }
        }
        fragment.tvCount.setText(fragment.getResources().getString(R.string.count_file, images + "", videos + "", others + ""));
        DetailVaultFragment fragment2 = this.fragment;
        // The adapter receives the list just stored, so adapter and fragment share one list
        // object.
        fragment2.adapter.setData(fragment2.selectedFiles);
    }
}
