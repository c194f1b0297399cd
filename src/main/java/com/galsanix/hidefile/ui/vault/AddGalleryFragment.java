/*
 * Hosts a gallery RecyclerView and a loading overlay and feeds them from a fragment-scoped
 * FileViewModel. initData ties three observers, one each for the image albums, video albums and
 * loading state, to the view lifecycle. Loading is switched on at every start, and initViews posts
 * a delayed runnable only when arguments are present.
 */
package com.galsanix.hidefile.ui.vault;

import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.adapter.GalleryAdapter;

import app.ui.base.BaseFragment;
import app.ui.vault.listener.AddGalleryAdapterObserver;
import app.ui.vault.listener.AddGalleryListObserver;
import app.ui.vault.listener.AddGalleryLoadRunnable;
import app.ui.vault.listener.AddGalleryLoadingObserver;
import app.ui.vault.viewmodel.FileViewModel;

public class AddGalleryFragment extends BaseFragment {
    @BindView(R.id.rcv_gallery)
    public RecyclerView rcvGallery;
    @BindView(R.id.loading)
    public FrameLayout loading;

    public GalleryAdapter galleryAdapter;
    public FileViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_gallery;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            // The runnable runs 400 ms later on this thread's looper; without arguments it is
            // never posted.
            new Handler().postDelayed(new AddGalleryLoadRunnable(this), 400);
        }
    }

    @Override
    public void initListeners() {
        setHasOptionsMenu(true);
    }

    @Override
    public void initData() {
        // Scoped to this fragment, so the view model is not shared with the activity or with other
        // fragments.
        viewModel = new ViewModelProvider(this).get(FileViewModel.class);
        viewModel.imageAlbums.observe(getViewLifecycleOwner(), new AddGalleryAdapterObserver(this));
        viewModel.videoAlbums.observe(getViewLifecycleOwner(), new AddGalleryListObserver(this));
        viewModel.loading.observe(getViewLifecycleOwner(), new AddGalleryLoadingObserver(this));
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_gallery, menu);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Raised on every start, so the overlay shows again whenever the fragment returns to the
        // front.
        setLoading(true);
        setDrawerLocked(true);
        showTitle(getString(R.string.add_pictures));
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
