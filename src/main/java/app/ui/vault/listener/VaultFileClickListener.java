/*
 * Handles taps and selection in the DetailVaultFragment's file list. Outside select mode, tapping
 * an image opens the slide show with all images of the folder, starting at the tapped one. Tapping
 * any other file opens it through FileUtils.openFile. In select mode, a tap is passed to
 * adapter.selectItem, and the selection count feeds the tvSL label.
 */
package app.ui.vault.listener;

import android.os.Bundle;

import app.model.FileRecord;
import app.files.FileUtils;
import com.galsanix.hidefile.MainActivity;
import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.DetailVaultFragment;
import com.galsanix.hidefile.ui.vault.adapter.FileAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;


public class VaultFileClickListener implements FileAdapter.OnItemListener {
    public final DetailVaultFragment fragment;

    public VaultFileClickListener(DetailVaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(int selectedCount, int totalCount) {
        // selectedCount is turned into a string and placed into the item_slected text.
        fragment.tvSL.setText(fragment.getResources().getString(R.string.item_slected, selectedCount + ""));
    }

    @Override
    public void onItemClick(FileRecord fileRecord, int position) {
        if (!fragment.adapter.selectMode) {
            if (fileRecord.isImage()) {
                ArrayList arrayList = new ArrayList();
                Iterator it = fragment.selectedFiles.iterator();
                // Stays 0 if the tapped path is not found among the images.
                int startIndex = 0;
                while (it.hasNext()) {
                    FileRecord file = (FileRecord) it.next();
                    // Only images are listed, so startIndex is a position among images. For
                    // example, files [a.jpg, v.mp4, b.jpg] with b tapped give the list [a, b] and
                    // index 1.
                    if (file.isImage()) {
                        arrayList.add(file.path);
                        if (file.path.equals(fileRecord.path)) {
                            startIndex = arrayList.size() - 1;
                        }
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("LIST_IMAGE", arrayList);
                bundle.putInt("data index start", startIndex);
                // The bundle keys "LIST_IMAGE" and "data index start" must match what the slide
                // show destination reads.
                fragment.navigateWithArgs(R.id.action_nav_default_vault_to_nav_slideshow, bundle);
                return;
            }
            ((MainActivity) fragment.getActivity()).resetOnRestart = true;
            File file2 = new File(fileRecord.path);
            try {
                // keeps the IOException handler below legal
                if (false) {
                    throw (IOException) null;
                }
                FileUtils.openFile(fragment.getContext(), file2);
                return;
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }
        FileAdapter adapter = fragment.adapter;
        // Reached only in select mode, because both branches above return.
        adapter.selectItem(fileRecord, position);
    }

    @Override
    public void onSelectionStarted() {
        // Puts the adapter into selection mode, after which onItemClick selects items instead of
        // opening them.
        fragment.adapter.setSelectionMode(true);
    }
}
