/*
 * Sets imageAlbums from the loaded albums. Unlike the audio and document consumers, it leaves
 * files and fileCount untouched. Its setValue call needs the main thread.
 */
package app.hider.core.ui.vault.viewmodel;

import java.util.List;

import app.model.FolderItem;
import app.ui.vault.viewmodel.FileViewModel;
import io.reactivex.rxjava3.functions.Consumer;

/** Hands the loaded images to the view model's imageAlbums. */
public final class ImagesLoaded implements Consumer<List<FolderItem>> {
    public final FileViewModel viewModel;

    public ImagesLoaded(FileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(List<FolderItem> list) {
        viewModel.imageAlbums.setValue(list);
    }
}
