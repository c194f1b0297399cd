/*
 * Wraps FileRepository.loadAudios in a Callable so the MediaStore read can be scheduled elsewhere.
 * The returned list is empty when the audio query yields no cursor.
 */
package app.hider.core.ui.vault.repository;

import java.util.List;
import java.util.concurrent.Callable;

import app.model.FileRecord;

/** Reads the audios list from the repository (run on a background thread). */
public final class LoadAudiosTask implements Callable<List<FileRecord>> {
    public final FileRepository repository;

    public LoadAudiosTask(FileRepository repository) {
        this.repository = repository;
    }

    @Override
    public List<FileRecord> call() {
        return repository.loadAudios();
    }
}
