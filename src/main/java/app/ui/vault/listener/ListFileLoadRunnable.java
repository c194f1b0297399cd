/*
 * Starts loading either audio files or documents for the file-list screen, picked by the
 * fragment's "AUDIO" argument. Each branch shows a label, then runs the matching load task over
 * the view model's repository as a Single on the io scheduler. The result is delivered on the main
 * thread to the view model, and start and end hooks built on the view model wrap the load. The
 * subscription is added to the view model's disposables, so disposing them stops a load still in
 * flight.
 */
package app.ui.vault.listener;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.ListFileFragment;

import app.hider.core.ui.vault.repository.FileRepository;
import app.hider.core.ui.vault.repository.LoadAudiosTask;
import app.hider.core.ui.vault.repository.LoadDocumentsTask;
import app.hider.core.ui.vault.viewmodel.AudiosLoadEnd;
import app.hider.core.ui.vault.viewmodel.AudiosLoadStart;
import app.hider.core.ui.vault.viewmodel.AudiosLoaded;
import app.hider.core.ui.vault.viewmodel.DocumentsLoadEnd;
import app.hider.core.ui.vault.viewmodel.DocumentsLoadStart;
import app.hider.core.ui.vault.viewmodel.DocumentsLoaded;
import app.ui.vault.viewmodel.FileViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

public final class ListFileLoadRunnable implements Runnable {
    public final ListFileFragment fragment;

    @Override
    public final void run() {
        ListFileFragment fragment = this.fragment;
        // Without arguments nothing loads and no message shows.
        if (fragment.getArguments() != null) {
            // getBoolean returns false for a missing key, so a bundle without "AUDIO" loads
            // documents.
            if (fragment.getArguments().getBoolean("AUDIO")) {
                fragment.showMessage(fragment.getResources().getString(R.string.audios));
                FileViewModel viewModel = fragment.viewModel;
                CompositeDisposable disposables = viewModel.disposables;
                FileRepository repository = viewModel.repository;
                // A null repository throws before anything is subscribed.
                Objects.requireNonNull(repository);
                disposables.add(Single.fromCallable(new LoadAudiosTask(repository))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new AudiosLoadStart(viewModel))
                        .doFinally(new AudiosLoadEnd(viewModel))
                        .subscribe(new AudiosLoaded(viewModel)));
            } else {
                fragment.showMessage(fragment.getResources().getString(R.string.document));
                FileViewModel viewModel = fragment.viewModel;
                CompositeDisposable disposables = viewModel.disposables;
                FileRepository repository = viewModel.repository;
                Objects.requireNonNull(repository);
                disposables.add(Single.fromCallable(new LoadDocumentsTask(repository))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new DocumentsLoadStart(viewModel))
                        .doFinally(new DocumentsLoadEnd(viewModel))
                        .subscribe(new DocumentsLoaded(viewModel)));
            }
        }
    }

    public ListFileLoadRunnable(ListFileFragment fragment) {
        this.fragment = fragment;
    }
}
