/*
 * Sets videoAlbums from the loaded albums. Unlike the audio and document consumers, it leaves
 * files and fileCount untouched. Its setValue call needs the main thread.
 */
package app.hider.core.ui.vault.viewmodel;

import java.util.List;

import app.model.FolderItem;
import app.ui.vault.viewmodel.FileViewModel;
import io.reactivex.rxjava3.functions.Consumer;

/** Hands the loaded videos to the view model's videoAlbums. */
public final class VideosLoaded implements Consumer<List<FolderItem>> {
    public final FileViewModel viewModel;

    public VideosLoaded(FileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(List<FolderItem> list) {
        viewModel.videoAlbums.setValue(list);
    }
}
