/*
 * Browses folders starting at the external root and lets the user pick entries. An activity-scoped
 * AllFileViewModel holds the current path, the listed files and a select-all flag, and each has an
 * observer. The row callback either opens a folder by setting the current path or toggles the
 * item's path in selectedPaths. initViews uses viewModel, so initData must run first. The back
 * handler first leaves selection mode, then moves to the first listed item's path when that item
 * is flagged initialChecked.
 */
package com.galsanix.hidefile.ui.vault;

import android.annotation.SuppressLint;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.dialog.DialogProgress;
import com.galsanix.hidefile.ui.vault.adapter.AllFileAdapter;

import app.model.FileItem;
import app.files.HideConfig;
import app.ui.base.BaseFragment;
import app.ui.vault.listener.AllFileClickListener;
import app.hidefile.core.ui.vault.CurrentPathObserver;
import app.hidefile.core.ui.vault.FilesObserver;
import app.hidefile.core.ui.vault.ProgressDialogListener;
import app.hidefile.core.ui.vault.SelectAllClickListener;
import app.hidefile.core.ui.vault.SelectAllObserver;
import app.hidefile.core.ui.vault.viewmodel.AllFileViewModel;

import common.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class AllFileFragment extends BaseFragment {
    @BindView(R.id.rcv_all_file)
    public RecyclerView rcvFile;
    @BindView(R.id.toolbar_frm)
    public Toolbar mToolbar;
    public ActionMenuItemView selectAction;
    public AllFileAdapter adapter;
    public AllFileViewModel viewModel;

    /**
     * Shared by reference with the adapter and the move button binding, and changed in place, so
     * all of them see one selection.
     */
    public List<String> selectedPaths = new ArrayList<>();
    public DialogProgress progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_file;
    }

    @Override
    public void initListeners() {
        setLoading(true);
        setHasOptionsMenu(true);
        mToolbar.inflateMenu(R.menu.menu_select_all_file);
        showMessage(getResources().getString(R.string.all_file));
        mToolbar.setNavigationOnClickListener(new AllFileClickListener(this));
        // This view exists only after inflateMenu above, and registerBackHandler uses it, so
        // initListeners must run before registerBackHandler.
        selectAction = mToolbar.findViewById(R.id.action_select);

        progressDialog = new DialogProgress(getContext(), new ProgressDialogListener(this));
    }

    @Override
    public void registerBackHandler() {
        setBackHandler(this);
        selectAction.setOnClickListener(new SelectAllClickListener(this));
    }

    @Override
    public void initViews() {
        adapter = new AllFileAdapter(new ArrayList<>(), selectedPaths, new Callback(this) {
            @SuppressLint("RestrictedApi")
            @Override
            public void onFileClick(FileItem fileItem, int position) {
                // outside selection mode a checked item is opened
                if (fileItem.checked && !viewModel.selectAll.getValue()) {
                    // Opening a folder drops the selection made in the folder being left.
                    selectedPaths.clear();
                    viewModel.currentPath.setValue(fileItem.path);
                    // A folder named "0" is shown with the internal storage label instead of its
                    // raw name.
                    showTitle("0".equals(fileItem.name) ? getString(R.string.internal_storage) : fileItem.name);
                } else if (!fileItem.initialChecked) {
                    /**
                     * adding and removing file from selected list
                     * invalidaterecyclerview to update ui
                     */
                    boolean found = false;
                    // Linear scan: found ends true only if some selected path equals the clicked
                    // item's path.
                    if (!selectedPaths.isEmpty()) {
                        for (String filePath : selectedPaths) {
                            found = filePath.equals(fileItem.path);
                            if (found == true) break;
                        }
                    }
                    // A path not yet selected is added and a selected one is removed. With ["a"]
                    // selected and 5 files, clicking "a" empties the list, the title reads "0/5"
                    // and select-all turns off.
                    if (found == false) {
                        selectedPaths.add(fileItem.path);
                    } else {
                        selectedPaths.remove(fileItem.path);
                    }
                    mToolbar.setTitle(selectedPaths.size() + "/" + adapter.getFileCount());
                    viewModel.setSelectAll(!selectedPaths.isEmpty());

                    // The icon shows as checked only when every file is selected, for example 5 of
                    // 5.
                    if (selectedPaths.size() == adapter.getFileCount()) {
                        updateSelectIcon(true);
                    } else {
                        updateSelectIcon(false);
                    }

                    adapter.notifyItemChanged(position);
                }
            }
        });
        rcvFile.setAdapter(adapter);
        // Setting the start path fires the path observer, and this line needs viewModel to be
        // already assigned by initData.
        viewModel.currentPath.setValue(HideConfig.externalRoot);
    }

    @Override
    public void initData() {
        // Scoped to the activity, so the path, files and flag outlive this fragment's view and are
        // shared with any other fragment of the activity that asks for this class.
        viewModel = new ViewModelProvider(getActivity()).get(AllFileViewModel.class);
        viewModel.currentPath.observe(getViewLifecycleOwner(), new CurrentPathObserver(this));
        viewModel.files.observe(getViewLifecycleOwner(), new FilesObserver(this));
        viewModel.selectAll.observe(getViewLifecycleOwner(), new SelectAllObserver(this));
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_all_folder, menu);
        // The menu title names the action the next tap will take, based on the stored "show file
        // hidden" flag.
        boolean isHideFiles = AppPreferences.getBoolean("show file hidden", false);
        menu.findItem(R.id.action_show_hide_file)
                .setTitle(getString(isHideFiles ? R.string.stop_show_hide_file : R.string.show_hide_file));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_show_hide_file:
                boolean isHideFiles = AppPreferences.getBoolean("show file hidden", false);
                // The title is set from the old value before the flag is flipped, so it again
                // names the next action. The listing is then reloaded for the current path.
                item.setTitle(getString(isHideFiles ? R.string.show_hide_file : R.string.stop_show_hide_file));
                AppPreferences.putBoolean("show file hidden", !isHideFiles);
                viewModel.loadFiles(viewModel.currentPath.getValue());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean interceptsBack() {
        List<FileItem> fileItems = viewModel.files.getValue();
        boolean isToggleSelectAll = viewModel.selectAll.getValue();
        // Returns false after leaving selection mode or moving to another path, and true when
        // neither applies.
        if (isToggleSelectAll) {
            viewModel.setSelectAll(false);
            return false;
        }
        if (fileItems != null && fileItems.size() != 0) {
            FileItem mainFile = fileItems.get(0);

            // If the first listed item is flagged initialChecked, its path is where back goes. A
            // first item without that flag, or an empty or null list, falls through to true.
            if (mainFile.initialChecked) {
                viewModel.currentPath.setValue(mainFile.path);
                showTitle("0".equals(mainFile.name) ? getString(R.string.internal_storage) : mainFile.name);
                return false;
            }
        }
        return true;
    }


    @Override
    public void onStart() {
        super.onStart();
        setDrawerLocked(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("RestrictedApi")
    public final void updateSelectIcon(boolean isCheck) {
        selectAction.setIcon(getResources()
                .getDrawable(isCheck ? R.drawable.ic_dark_menu_radio_checked : R.drawable.ic_dark_menu_radio_uncheck));
    }

    /**
     * The adapter's row listener; the row click listeners reach the fragment through it.
     */
    public abstract static class Callback implements AllFileAdapter.FileListener {
        public final AllFileFragment fragment;

        public Callback(AllFileFragment fragment) {
            this.fragment = fragment;
        }
    }
}
