/*
 * Wraps FileRepository.loadDocuments in a Callable. The result holds only files whose MIME type is
 * in DOCUMENT_TYPES, and is empty when the query yields no cursor.
 */
package app.hider.core.ui.vault.repository;

import java.util.List;
import java.util.concurrent.Callable;

import app.model.FileRecord;

/** Reads the documents list from the repository (run on a background thread). */
public final class LoadDocumentsTask implements Callable<List<FileRecord>> {
    public final FileRepository repository;

    public LoadDocumentsTask(FileRepository repository) {
        this.repository = repository;
    }

    @Override
    public List<FileRecord> call() {
        return repository.loadDocuments();
    }
}
