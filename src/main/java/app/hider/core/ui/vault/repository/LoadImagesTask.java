/*
 * Wraps FileRepository.loadAlbums(false) in a Callable. The false flag picks the images
 * collection, so the result is image albums with cover and count, not single files.
 */
package app.hider.core.ui.vault.repository;

import java.util.List;
import java.util.concurrent.Callable;

import app.model.FolderItem;

/** Reads the images list from the repository (run on a background thread). */
public final class LoadImagesTask implements Callable<List<FolderItem>> {
    public final FileRepository repository;

    public LoadImagesTask(FileRepository repository) {
        this.repository = repository;
    }

    @Override
    public List<FolderItem> call() {
        return repository.loadAlbums(false);
    }
}
