/*
 * Lets the user pick the file that serves as the current folder's cover. initViews writes the
 * current folder into the view model, so initData must already have created viewModel. A refresh
 * step is then posted, and file lists arrive through SetCoverListObserver. Tapping an item clears
 * the switch, marks the item selected and saves the cover text under the folder name. The switch
 * gets its touch and check listeners in registerBackHandler.
 */
package com.galsanix.hidefile.ui.vault;

import android.os.Handler;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.adapter.FileAdapter;

import app.model.FileRecord;
import app.ui.base.BaseFragment;
import app.ui.vault.listener.SetCoverCheckListener;
import app.ui.vault.listener.SetCoverListObserver;
import app.ui.vault.listener.SetCoverRefreshRunnable;
import app.ui.vault.SetCoverTouchListener;
import app.ui.vault.viewmodel.FileViewModel;
import app.files.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class SetCoverFragment extends BaseFragment {

    @BindView(R.id.rcv_image) public RecyclerView rcvImage;
    @BindView(R.id.sw_check) public SwitchCompat swCheck;

    public FileAdapter adapter;
    public FileViewModel viewModel;

    public Boolean checked = false;

    public List<FileRecord> selectedFiles = new ArrayList<>();

    @Override
    public void registerBackHandler() {
        setBackHandler(this);
        swCheck.setOnTouchListener(new SetCoverTouchListener(this));
        swCheck.setOnCheckedChangeListener(new SetCoverCheckListener(this));
    }

    @Override
    public void initViews() {
        viewModel.folder = getCurrentFolder();
        // post returns at once, so the adapter below is created and attached before the refresh
        // runs 400 ms later.
        new Handler().postDelayed(new SetCoverRefreshRunnable(this), 400);
        // false is passed as the adapter's second argument; only item clicks do anything, and both
        // selection callbacks are empty.
        adapter = new FileAdapter(getContext(), false, new FileAdapter.ItemListener() {
            @Override
            public void onSelectionCleared() {}

            @Override
            public void onSelectionChanged(int selectedItemCount, int allItemCount) {}

            @Override
            public void onItemClick(FileRecord item, int position) {
                // Choosing a file turns the switch off, so the switch and a chosen file are not
                // both set.
                swCheck.setChecked(false);
                adapter.select(item, position);
                // Images and videos use their own path as the cover; any other file stores a URI
                // for its icon resource.
                String cover = item.isImage() || item.isVideo() ? item.path : FileUtils.getResourceUri(item.iconRes);
                // Saved under the folder name, the same key that SlideShowFragment reads and
                // clears.
                FileUtils.saveText(getCurrentFolder().name, cover);
            }
        });
        rcvImage.setAdapter(adapter);

    }

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this).get(FileViewModel.class);
        viewModel.files.observe(getViewLifecycleOwner(), new SetCoverListObserver(this));
    }

    @Override
    public int getLayoutId() { return R.layout.fragment_setcover; }

    @Override
    public void initListeners() {}

    @Override
    public void onStart() {
        super.onStart();
        // Locked while this screen is started and unlocked again in onStop.
        setDrawerLocked(true);
    }


    @Override
    public void onStop() {
        super.onStop();
        setDrawerLocked(false);
    }

}
