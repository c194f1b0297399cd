/*
 * Vault screen driven by FileViewModel's LiveData. The folders are copied into the list that
 * FolderAdapter shares, and the loading flag toggles the progress bar. initViews creates the
 * adapter, restores the stored layout and asks the view model to load the folders. The options
 * menu adds a folder, flips the layout or opens the sort screen. The progress dialog reloads the
 * folders once its finished task is acknowledged with OK.
 */
package com.galsanix.hidefile.ui.vault;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.dialog.DialogProgress;
import com.galsanix.hidefile.ui.vault.adapter.FolderAdapter;
import com.galsanix.hidefile.ui.vault.dialog.CreateFolderDialog;
import com.galsanix.hidefile.ui.vault.dialog.EditFolderDialog;

import java.util.ArrayList;
import java.util.List;

import app.model.FolderItem;
import app.ui.base.BaseFragment;
import app.ui.vault.listener.CreateFolderListener;
import app.ui.vault.listener.FolderOpenListener;
import app.ui.vault.viewmodel.FileViewModel;
import common.prefs.AppPreferences;

/**
 * The vault: its folders in a grid or a list, each with name, file count and cover. A tap opens
 * the folder, a long press (or its menu icon) edits it; the options menu creates a folder, switches
 * the layout and sorts the folders.
 */
public class VaultFragment extends BaseFragment {

    @BindView(R.id.rcv_folder) public RecyclerView rcvFolder;
    @BindView(R.id.loading) public ProgressBar loading;

    public FileViewModel viewModel;
    public FolderAdapter adapter;
    /**
     * The adapter keeps this same list, so the folders observer changes it in place with clear and
     * addAll instead of replacing it.
     */
    public List<FolderItem> folders = new ArrayList<>();
    public EditFolderDialog editFolderDialog;
    public CreateFolderDialog createFolderDialog;
    public DialogProgress progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vault;
    }

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this).get(FileViewModel.class);
        viewModel.folders.observe(getViewLifecycleOwner(), list -> {
            folders.clear();
            folders.addAll(list);
            adapter.notifyDataSetChanged();
        });
        viewModel.loading.observe(getViewLifecycleOwner(),
                isLoading -> loading.setVisibility(isLoading ? View.VISIBLE : View.GONE));
    }

    @Override
    public void initListeners() {
        setHasOptionsMenu(true);
    }

    @Override
    public void initViews() {
        adapter = new FolderAdapter(getContext(), folders, new FolderOpenListener(this));
        rcvFolder.setAdapter(adapter);
        // Reads the stored layout, grid when unset, and writes it straight back through
        // updateLayoutMode.
        updateLayoutMode(AppPreferences.getInt("grid_folder", FolderAdapter.TYPE_GRID));
        // Created once per view. The listener ignores the done flag, so every OK reloads the
        // folders.
        progressDialog = new DialogProgress(getContext(), done -> viewModel.loadFolders());
        viewModel.loadFolders();
    }

    /** 0 = grid of three columns, 1 = list; the choice is kept in pref "grid_folder". */
    public void updateLayoutMode(int layoutType) {
        // Saved before it is applied, so the choice survives a restart.
        AppPreferences.putInt("grid_folder", layoutType);
        adapter.layoutType = layoutType;
        // Any value other than TYPE_GRID gives the list layout.
        rcvFolder.setLayoutManager(layoutType == FolderAdapter.TYPE_GRID
                ? new GridLayoutManager(getContext(), 3)
                : new LinearLayoutManager(getContext()));
        // Rebinds every row for the new layoutType.
        adapter.notifyDataSetChanged();
    }

    public void showCreateFolder() {
        CreateFolderDialog.CreateFolderOptions options = new CreateFolderDialog.CreateFolderOptions();
        options.title = getString(R.string.create_folder);
        options.listener = new CreateFolderListener(this);
        // The dialog is kept in createFolderDialog and replaced on each call.
        createFolderDialog = options.create(getActivity());
        createFolderDialog.show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_vault, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add_folder:
                showCreateFolder();
                return true;
            case R.id.action_layout:
                // Flips between the two modes and saves the result; for example, grid becomes list
                // and "grid_folder" then holds TYPE_LIST.
                updateLayoutMode(adapter.layoutType == FolderAdapter.TYPE_GRID ? FolderAdapter.TYPE_LIST : FolderAdapter.TYPE_GRID);
                return true;
            case R.id.action_sort_folder:
                navigateTo(R.id.action_nav_vault_to_sortFolderFragment);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen reapplies setLoading(true) and an
        // unlocked drawer whatever another screen left.
        setLoading(true);
        setDrawerLocked(false);
    }
}
