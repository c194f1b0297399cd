/*
 * Starts loading either images or videos for the add-to-gallery screen, chosen by the fragment's
 * "GALLERY" argument. Each branch shows a label, then runs the matching load task over the view
 * model's repository as a Single. The work runs on the io scheduler, results return on the main
 * thread, start and end hooks built on the view model bracket the load, and the result goes to the
 * view model. The subscription joins the view model's disposables, so disposing that container
 * cancels a load still running.
 */
package app.ui.vault.listener;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.AddGalleryFragment;

import app.hider.core.ui.vault.repository.FileRepository;
import app.hider.core.ui.vault.repository.LoadImagesTask;
import app.hider.core.ui.vault.repository.LoadVideosTask;
import app.ui.vault.viewmodel.FileViewModel;
import app.hider.core.ui.vault.viewmodel.ImagesLoadEnd;
import app.hider.core.ui.vault.viewmodel.ImagesLoadStart;
import app.hider.core.ui.vault.viewmodel.ImagesLoaded;
import app.hider.core.ui.vault.viewmodel.VideosLoadEnd;
import app.hider.core.ui.vault.viewmodel.VideosLoadStart;
import app.hider.core.ui.vault.viewmodel.VideosLoaded;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

public final class AddGalleryLoadRunnable implements Runnable {
    public final AddGalleryFragment fragment;

    @Override
    public final void run() {
        AddGalleryFragment fragment = this.fragment;
        // getInt returns 0 when the key is absent, so a bundle without "GALLERY" loads images,
        // while any other value, such as 1, loads videos. The bundle itself must be present, or
        // this call throws NullPointerException.
        if (fragment.getArguments().getInt("GALLERY") == 0) {
            fragment.showMessage(fragment.getResources().getString(R.string.images));
            FileViewModel viewModel = fragment.viewModel;
            CompositeDisposable disposables = viewModel.disposables;
            FileRepository repository = viewModel.repository;
            // A null repository throws here, before any subscription starts.
            Objects.requireNonNull(repository);
            disposables.add(Single.fromCallable(new LoadImagesTask(repository))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new ImagesLoadStart(viewModel))
                    .doFinally(new ImagesLoadEnd(viewModel))
                    .subscribe(new ImagesLoaded(viewModel)));
        } else {
            fragment.showMessage(fragment.getResources().getString(R.string.videos));
            FileViewModel viewModel = fragment.viewModel;
            CompositeDisposable disposables = viewModel.disposables;
            FileRepository repository = viewModel.repository;
            Objects.requireNonNull(repository);
            disposables.add(Single.fromCallable(new LoadVideosTask(repository))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new VideosLoadStart(viewModel))
                    .doFinally(new VideosLoadEnd(viewModel))
                    .subscribe(new VideosLoaded(viewModel)));
        }
    }

    public AddGalleryLoadRunnable(AddGalleryFragment fragment) {
        this.fragment = fragment;
    }
}
