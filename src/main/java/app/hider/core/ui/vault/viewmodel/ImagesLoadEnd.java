/*
 * Action that clears the loading flag with setValue(false) whatever the outcome. Like every
 * LiveData setValue, it has to run on the main thread.
 */
package app.hider.core.ui.vault.viewmodel;

import app.ui.vault.viewmodel.FileViewModel;
import io.reactivex.rxjava3.functions.Action;

/** Ends the loading state once the images load is over. */
public final class ImagesLoadEnd implements Action {
    public final FileViewModel viewModel;

    public ImagesLoadEnd(FileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        viewModel.loading.setValue(false);
    }
}
