/*
 * Consumer<Disposable> for a subscribe hook. It ignores the disposable and sets loading to true
 * through setValue, which must be called on the main thread.
 */
package app.hider.core.ui.vault.viewmodel;

import app.ui.vault.viewmodel.FileViewModel;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/** Shows the loading state while the images load. */
public final class ImagesLoadStart implements Consumer<Disposable> {
    public final FileViewModel viewModel;

    public ImagesLoadStart(FileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Disposable disposable) {
        viewModel.loading.setValue(true);
    }
}
