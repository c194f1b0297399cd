/*
 * Lists the folders from FileViewModel with a loading bar under the sort_folder title. It also
 * holds a FolderSortAdapter and an ItemTouchHelper field, and this class never assigns either.
 * initData connects the folders and loading streams to observer classes that receive this
 * fragment, and initViews posts a refresh. The drawer is locked at each start and unlocked only in
 * onDestroy.
 */
package com.galsanix.hidefile.ui.vault;

import android.os.Handler;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.adapter.FolderSortAdapter;

import app.ui.base.BaseFragment;
import app.ui.vault.listener.SortFolderDataObserver;
import app.ui.vault.listener.SortFolderLoadingObserver;
import app.ui.vault.listener.SortFolderRefreshRunnable;
import app.ui.vault.viewmodel.FileViewModel;

public class SortFolderFragment extends BaseFragment {

    @BindView(R.id.rcv_folder) public RecyclerView rcvFolder;
    @BindView(R.id.loading) public ProgressBar loading;

    public FolderSortAdapter adapter;
    public ItemTouchHelper itemTouchHelper;

    public FileViewModel viewModel;

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this).get(FileViewModel.class);
        viewModel.folders.observe(getViewLifecycleOwner(), new SortFolderDataObserver(this));
        viewModel.loading.observe(getViewLifecycleOwner(), new SortFolderLoadingObserver(this));
    }

    /**
     * Reuses fragment_vault, so that layout must hold the rcv_folder and loading views bound
     * above.
     */
    @Override
    public int getLayoutId() { return R.layout.fragment_vault; }

    @Override
    public void initViews() {
        // Posted on the calling thread's looper to run 400 ms after view setup.
        new Handler().postDelayed(new SortFolderRefreshRunnable(this), 400);
    }

    @Override
    public void initListeners() {
        setHasOptionsMenu(true);
        showTitle(getResources().getString(R.string.sort_folder));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlocked at destroy, not at stop, so the drawer stays locked while this fragment is
        // stopped but alive.
        setDrawerLocked(false);
    }
    
    @Override
    public void onStart() {
        super.onStart();
        setDrawerLocked(true);
        setLoading(true);
    }

}
