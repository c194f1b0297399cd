/*
 * Action that only sets loading to false, the same way for success or failure. LiveData.setValue
 * requires the main thread, so it must run there.
 */
package app.hider.core.ui.vault.viewmodel;

import app.ui.vault.viewmodel.FileViewModel;
import io.reactivex.rxjava3.functions.Action;

/** Ends the loading state once the audios load is over. */
public final class AudiosLoadEnd implements Action {
    public final FileViewModel viewModel;

    public AudiosLoadEnd(FileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        viewModel.loading.setValue(false);
    }
}
