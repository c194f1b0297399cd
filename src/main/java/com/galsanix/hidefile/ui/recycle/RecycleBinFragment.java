/*
 * Shows trashed files in a list backed by RecycleBinViewModel and switches a second toolbar into a
 * selection mode. initData subscribes to the item list and the selection count. initViews attaches
 * the adapter and schedules the first load. initListeners builds the action-mode toolbar with
 * revert, delete, select-all and navigation handlers. setActionMode toggles that toolbar, the
 * loading state and the drawer lock together.
 */
package com.galsanix.hidefile.ui.recycle;

import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.model.FileRecord;
import app.ui.base.BaseFragment;

import butterknife.BindView;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.dialog.DialogProgress;
import com.galsanix.hidefile.ui.vault.adapter.TrashFileAdapter;
import com.galsanix.hidefile.ui.vault.dialog.ConfirmDeleteDialog;

import app.hide.core.ui.recycle.DeleteClickListener;
import app.hide.core.ui.recycle.LoadTrashRunnable;
import app.hide.core.ui.recycle.NavigateUpListener;
import app.hide.core.ui.recycle.ProgressCallback;
import app.hide.core.ui.recycle.RecycleBinViewModel;
import app.hide.core.ui.recycle.RevertClickListener;
import app.hide.core.ui.recycle.SelectAllListener;
import app.hide.core.ui.recycle.SelectionCountObserver;
import app.hide.core.ui.recycle.TrashItemsObserver;

import java.util.ArrayList;
import java.util.List;

public class RecycleBinFragment extends BaseFragment {

    public RecycleBinViewModel viewModel;

    /**
     * Select-all box inside the action-mode toolbar; it is null until initListeners inflates it,
     * hence the check in the selection callback.
     */
    public CheckBox selectAllCheckBox = null;

    public List<FileRecord> trashItems = new ArrayList<>();

    public TrashFileAdapter adapter;

    @BindView(R.id.loading)
    public ProgressBar loading;

    @BindView(R.id.rcv_file)
    public RecyclerView rcvFile;

    @BindView(R.id.toolbar_frm)
    public Toolbar mToolbar;

    public DialogProgress progressDialog;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this).get(RecycleBinViewModel.class);
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // even if the fragment stays.
        viewModel.trashItems.observe(getViewLifecycleOwner(), new TrashItemsObserver(this));
        viewModel.selectionCount.observe(getViewLifecycleOwner(), new SelectionCountObserver(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edit:
                setActionMode(true);
                return true;
            case R.id.action_delete:
                // Deleting from the options menu goes through a confirm dialog that is given a
                // DeleteListener holding this fragment.
                ConfirmDeleteDialog.ConfirmDeleteOptions options = new ConfirmDeleteDialog.ConfirmDeleteOptions();
                options.listener = new DeleteListener(this);
                FragmentActivity activity = getActivity();
                ConfirmDeleteDialog dlg = new ConfirmDeleteDialog(activity, R.style.Theme_Dialog, options);
                dlg.show();

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycle;
    }

    @Override
    public void initViews() {
        this.adapter = new TrashFileAdapter(getContext(), new Callback(this) {
            @Override
            public void onSelectionChanged(int selectedCount, int totalCount) {
                // Title and checkbox change only while the action-mode toolbar is visible; e.g. 2
                // of 5 selected gives "2/5" and an unchecked box, while 0 of 0 counts as all
                // selected.
                if (mToolbar.isShown()) {
                    mToolbar.setTitle(selectedCount + "/" + totalCount);
                    if (RecycleBinFragment.this.selectAllCheckBox != null) {
                        RecycleBinFragment.this.selectAllCheckBox.setChecked(selectedCount == totalCount);
                    }
                }
            }
        });
        rcvFile.setAdapter(this.adapter);
        // Trash loading starts 400 ms after the adapter is attached, on the main thread.
        new Handler().postDelayed(new LoadTrashRunnable(this), 400);
    }

    @Override
    public void initListeners() {

        setHasOptionsMenu(true);

        showMessage(getString(R.string.recycle_bin));

// setup action mode toolbar
        this.mToolbar.inflateMenu(R.menu.menu_recycle_bin_action_mode);
        this.mToolbar.setTitle("0/0");
        this.mToolbar.findViewById(R.id.action_revert).setOnClickListener(new RevertClickListener(this));
        // This action_delete is a view in the action-mode toolbar and gets its own click listener,
        // separate from the options-menu item handled in onOptionsItemSelected.
        this.mToolbar.findViewById(R.id.action_delete).setOnClickListener(new DeleteClickListener(this));
        MenuItem checkboxItem = this.mToolbar.getMenu().findItem(R.id.menu_checkbox);
        // The checkbox layout becomes the menu item's action view, and the inner checkbox is then
        // looked up by its id.
        checkboxItem.setActionView(R.layout.layout_menu_checkbox);
        this.selectAllCheckBox = (CheckBox) checkboxItem.getActionView().findViewById(R.id.checkbox);
        selectAllCheckBox.setOnCheckedChangeListener(new SelectAllListener(this));
        mToolbar.setNavigationOnClickListener(new NavigateUpListener(this));

        progressDialog = new DialogProgress(getContext(), new ProgressCallback(this));

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_main_recyclebin, menu);
    }


    @Override
    public void onStart() {
        super.onStart();
        setLoading(true);
    }

    /**
     * Entering edit mode shows the toolbar, locks the drawer and calls setLoading(false);
     * setActionMode(false) reverses all three, giving setLoading(true) as onStart does.
     */
    public final void setActionMode(boolean actionMode) {
        setLoading(!actionMode);
        this.mToolbar.setVisibility(actionMode ? View.VISIBLE : View.GONE);
        setDrawerLocked(actionMode);
    }

    /**
     * The adapter's selection listener; the row click listeners reach the fragment through it.
     */
    public abstract static class Callback implements TrashFileAdapter.SelectionListener {
        public final RecycleBinFragment fragment;

        public Callback(RecycleBinFragment fragment) {
            this.fragment = fragment;
        }
    }
}
