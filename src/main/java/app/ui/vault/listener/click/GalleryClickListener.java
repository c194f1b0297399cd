/*
 * Tap on a gallery folder opens its item list, passing the folder id under "ID" and, when the
 * current fragment has arguments, its "GALLERY" int as well.
 */
package app.ui.vault.listener.click;

import android.os.Bundle;
import android.view.View;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.adapter.GalleryAdapter;

import app.model.FolderItem;
import app.ui.vault.listener.GalleryListener;

public final class GalleryClickListener implements View.OnClickListener {

    public final GalleryAdapter adapter;
    public final FolderItem folder;

    public GalleryClickListener(GalleryAdapter adapter, FolderItem folder) {
        this.adapter = adapter;
        this.folder = folder;
    }

    @Override
    public final void onClick(View v) {
        GalleryAdapter adapter = this.adapter;
        FolderItem folder = this.folder;
        // The adapter's listener must be a GalleryListener; its fragment performs the navigation.
        GalleryListener listener = (GalleryListener) adapter.listener;
        Bundle bundle = new Bundle();
        bundle.putString("ID", folder.id);
        // Without arguments the key is left out; arguments lacking the key make getInt return 0.
        if (listener.fragment.getArguments() != null) {
            bundle.putInt("GALLERY", listener.fragment.getArguments().getInt("GALLERY"));
        }
        listener.fragment.navigateWithArgs(R.id.action_addGalleryFragment_to_listGalleryFragment, bundle);
    }
}
