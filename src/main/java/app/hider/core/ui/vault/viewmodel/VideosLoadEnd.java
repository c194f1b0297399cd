/*
 * Action that sets loading to false whatever the outcome, and nothing more. Its setValue call must
 * happen on the main thread.
 */
package app.hider.core.ui.vault.viewmodel;

import app.ui.vault.viewmodel.FileViewModel;
import io.reactivex.rxjava3.functions.Action;

/** Ends the loading state once the videos load is over. */
public final class VideosLoadEnd implements Action {
    public final FileViewModel viewModel;

    public VideosLoadEnd(FileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        viewModel.loading.setValue(false);
    }
}
