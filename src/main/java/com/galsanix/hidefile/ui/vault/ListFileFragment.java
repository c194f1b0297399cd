/*
 * Shows a selectable list of files in a RecyclerView, with a loading bar, a progress dialog and a
 * select-all checkbox in the options menu. initData binds three FileViewModel streams (files,
 * fileCount, loading) to observer classes that receive this fragment. initViews sets the title to
 * 0/0 and posts a load step. initListeners creates the dialog and an empty adapter. The adapter's
 * selection callback and the menu checkbox stay in step, so the checkbox is ticked only when every
 * item is selected. The public fields are filled and read by the binding class and by the listener
 * classes.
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
import com.galsanix.hidefile.ui.vault.adapter.ItemFileAdapter;

import app.ui.base.BaseFragment;
import app.ui.vault.listener.ListFileDataObserver;
import app.ui.vault.listener.ListFileLoadRunnable;
import app.ui.vault.listener.ListFileLoadingObserver;
import app.ui.vault.ListFileProgressListener;
import app.ui.vault.listener.ListFileSelectAllListener;
import app.ui.vault.ListFileUpdateObserver;
import app.ui.vault.viewmodel.FileViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;

public class ListFileFragment extends BaseFragment {
    @BindView(R.id.rcv)
    public RecyclerView rcv;
    @BindView(R.id.loading)
    public ProgressBar loading;

    /**
     * Created only in onCreateOptionsMenu, so it is null until the menu is inflated; the selection
     * callback checks for that before touching it.
     */
    public CheckBox menuCheckBox;

    public ItemFileAdapter adapter;

    public FileViewModel viewModel;
    /**
     * Collects the import subscriptions that the binding's move button starts, one observer per
     * confirmed tap.
     */
    public CompositeDisposable importDisposables = new CompositeDisposable();
    public DialogProgress progressDialog;

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this).get(FileViewModel.class);
        viewModel.files.observe(getViewLifecycleOwner(), new ListFileDataObserver(this));
        viewModel.fileCount.observe(getViewLifecycleOwner(), new ListFileUpdateObserver(this));
        viewModel.loading.observe(getViewLifecycleOwner(), new ListFileLoadingObserver(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_file;
    }

    @Override
    public void initViews() {
        showTitle("0/0");
        // Posted to the calling thread's looper, so the load step runs 200 ms later instead of
        // during view setup.
        new Handler().postDelayed(new ListFileLoadRunnable(this), 200);
    }

    @Override
    public void initListeners() {
        setHasOptionsMenu(true);
        progressDialog = new DialogProgress(getContext(), new ListFileProgressListener(this));

        // Starts with an empty list. The callback checks the menu box only when the counts match:
        // 3 of 3 checks it, 2 of 3 clears it, and 0 of 0 also counts as all selected.
        adapter = new ItemFileAdapter(getContext(), new ArrayList<>(), new Callback() {
            @Override
            public void onSelectionChanged(int selectedItemCount, int allItemCount) {
                if (menuCheckBox != null) {
                    menuCheckBox.setChecked(selectedItemCount == allItemCount);
                }
            }

        });
        rcv.setAdapter(adapter);

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_chosse_gallery, menu);
        MenuItem item = menu.findItem(R.id.menu_checkbox);
        item.setActionView(R.layout.layout_menu_checkbox);
        // The checkbox lives in a custom action view, so it is looked up inside that view rather
        // than in the fragment layout.
        menuCheckBox = item.getActionView().findViewById(R.id.checkbox);
        menuCheckBox.setOnCheckedChangeListener(new ListFileSelectAllListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Calls setLoading(true) on every start, not only the first one.
        setLoading(true);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The adapter's selection listener, as ListFileClickListener reports to it.
     */
    public interface Callback extends ItemFileAdapter.SelectListener {
    }
}
