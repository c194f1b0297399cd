/*
 * Tap on a folder in list layout stores the folder on the hosting MainActivity as toolbarConfig,
 * then navigates from the vault to the detail vault destination.
 */
package app.ui.vault.listener.click;

import android.view.View;
import android.widget.ImageView;

import com.galsanix.hidefile.MainActivity;
import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.adapter.FolderAdapter;

import app.model.FolderItem;
import app.ui.vault.listener.FolderOpenListener;

public final class FolderListClickListener implements View.OnClickListener {

    public final FolderAdapter adapter;
    public final FolderItem folder;
    public final FolderAdapter.ListViewHolder viewHolder;

    public FolderListClickListener(FolderAdapter adapter, FolderItem folder, FolderAdapter.ListViewHolder viewHolder) {
        this.adapter = adapter;
        this.folder = folder;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        FolderAdapter adapter = this.adapter;
        FolderItem folder = this.folder;
        FolderAdapter.ListViewHolder viewHolder = this.viewHolder;
        FolderAdapter.Listener listener = adapter.listener;
        ImageView view = viewHolder.imvFile;
        // The listener must be a FolderOpenListener whose fragment is attached to a MainActivity;
        // any other type fails the cast, and a detached fragment gives a null activity.
        FolderOpenListener listener1 = (FolderOpenListener) listener;
        ((MainActivity) listener1.fragment.getActivity()).toolbarConfig = folder;
        // Kept after the store, so that toolbarConfig already names this folder when navigation
        // starts.
        listener1.fragment.navigateTo(R.id.action_nav_vault_to_detailVaultFragment);
    }
}
