/*
 * Starts two background MediaStore reads for the album screen. The album's media go into
 * viewModel.images, with the loading flag on meanwhile, and the full album list goes into
 * viewModel.albums. Both subscriptions go into viewModel.disposables, so disposing that container
 * cancels them.
 */
package app.ui.vault;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.ListGalleryFragment;

import app.ui.vault.viewmodel.FileViewModel;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Loads the pictures (GALLERY 0) or videos (1) of the album whose bucket id is "ID", and the albums.
 */
public final class ListGalleryLoadRunnable implements Runnable {
    public final ListGalleryFragment fragment;

    public ListGalleryLoadRunnable(ListGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Without arguments, nothing is titled or loaded.
        if (fragment.getArguments() == null) {
            return;
        }
        String id = fragment.getArguments().getString("ID");
        // A missing GALLERY key reads as 0 and so means images; any nonzero value means videos.
        boolean video = fragment.getArguments().getInt("GALLERY") != 0;
        fragment.showMessage(fragment.getString(video ? R.string.videos : R.string.images));
        FileViewModel viewModel = fragment.viewModel;
        // Work runs on the io scheduler and results land on the main thread. doOnSubscribe fires
        // on the calling thread, so run must be called on the main thread for its setValue. On
        // error the stack trace is printed and images keeps its old value, while doFinally still
        // clears loading.
        viewModel.disposables.add(Single.fromCallable(() -> viewModel.repository.loadAlbumMedia(id, video))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> viewModel.loading.setValue(true))
                .doFinally(() -> viewModel.loading.setValue(false))
                .subscribe(viewModel.images::setValue, Throwable::printStackTrace));
        // the albums, for the observer that titles the screen with this album's name
        viewModel.disposables.add(Single.fromCallable(() -> viewModel.repository.loadAlbums(video))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewModel.albums::setValue, Throwable::printStackTrace));
    }
}
