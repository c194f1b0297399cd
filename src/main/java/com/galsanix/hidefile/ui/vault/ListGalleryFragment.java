/*
 * Shows a gallery list with a loading bar, a progress dialog and a select-all checkbox in the
 * options menu, driven by FileViewModel. initData binds the images, albums and loading streams to
 * observer classes that receive this fragment, and initViews posts a load step. No adapter is
 * created in this class, so adapter stays null until another class assigns it; the binding's move
 * button checks for that. The drawer is locked and loading turned on at each start.
 */
package com.galsanix.hidefile.ui.vault;

import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.dialog.DialogProgress;
import com.galsanix.hidefile.ui.vault.adapter.ItemGalleryAdapter;

import app.ui.base.BaseFragment;
import app.ui.vault.ListGalleryCheckListener;
import app.ui.vault.ListGalleryFoldersObserver;
import app.ui.vault.ListGalleryImagesObserver;
import app.ui.vault.ListGalleryLoadRunnable;
import app.ui.vault.ListGalleryLoadingObserver;
import app.ui.vault.ListGalleryProgressListener;
import app.ui.vault.viewmodel.FileViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class ListGalleryFragment extends BaseFragment {

    @BindView(R.id.rcv) public RecyclerView rcv;
    @BindView(R.id.loading) public ProgressBar loading;

    /**
     * Null until onCreateOptionsMenu runs.
     */
    public CheckBox menuCheckBox;
    /**
     * Holds the import subscriptions that the binding's move button adds.
     */
    public CompositeDisposable importDisposables = new CompositeDisposable();

    public ItemGalleryAdapter adapter;
    public FileViewModel viewModel;
    public DialogProgress progressDialog;

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this).get(FileViewModel.class);
        viewModel.images.observe(getViewLifecycleOwner(), new ListGalleryImagesObserver(this));
        viewModel.albums.observe(getViewLifecycleOwner(), new ListGalleryFoldersObserver(this));
        viewModel.loading.observe(getViewLifecycleOwner(), new ListGalleryLoadingObserver(this));
    }

    @Override
    public int getLayoutId() { return R.layout.fragment_list_gallery; }

    @Override
    public void initViews() {
        // Posted to the calling thread's looper to run 200 ms after view setup.
        new Handler().postDelayed(new ListGalleryLoadRunnable(this), 200);
    }

    @Override
    public void initListeners() {
        setHasOptionsMenu(true);
        progressDialog = new DialogProgress(getContext(), new ListGalleryProgressListener(this));

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_chosse_gallery, menu);
        MenuItem item = menu.findItem(R.id.menu_checkbox);
        item.setActionView(R.layout.layout_menu_checkbox);
        menuCheckBox = item.getActionView().findViewById(R.id.checkbox);
        // The checkbox is looked up inside the custom action view, not in the fragment layout.
        menuCheckBox.setOnCheckedChangeListener(new ListGalleryCheckListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only the first; onStop does not unlock the drawer.
        setDrawerLocked(true);
        setLoading(true);
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
