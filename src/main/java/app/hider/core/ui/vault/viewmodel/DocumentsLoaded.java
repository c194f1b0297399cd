/*
 * Publishes the documents to files and their size to fileCount, in that order, so an observer of
 * fileCount already sees the new list. A null list would throw at size().
 */
package app.hider.core.ui.vault.viewmodel;

import java.util.List;

import app.model.FileRecord;
import app.ui.vault.viewmodel.FileViewModel;
import io.reactivex.rxjava3.functions.Consumer;

/** Hands the loaded documents to the view model's files. */
public final class DocumentsLoaded implements Consumer<List<FileRecord>> {
    public final FileViewModel viewModel;

    public DocumentsLoaded(FileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(List<FileRecord> list) {
        viewModel.files.setValue(list);
        viewModel.fileCount.setValue(list.size());
    }
}
