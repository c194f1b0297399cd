/*
 * Saves the vault folder order when subscribed: the folder names are joined one per line, each
 * line ending in a newline, and the text replaces the order file in one write. For folders A and B
 * the file holds "A\nB\n", and a single boolean then reports whether the write succeeded.
 */
package app.files;

import java.io.File;
import java.util.List;

import app.model.FolderItem;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Keeps the order of the vault folders: writes their names, one a line, to
 * HideConfig.folderOrderFile, then emits whether that worked.
 */
public class FolderSortTask implements ObservableOnSubscribe<Boolean> {
    public final List<FolderItem> folders;

    public FolderSortTask(List<FolderItem> folders) {
        this.folders = folders;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) {
        StringBuilder text = new StringBuilder();
        for (FolderItem folder : folders) {
            text.append(folder.name).append('\n');
        }
        emitter.onNext(FileUtils.writeText(new File(HideConfig.folderOrderFile), text.toString()));
        emitter.onComplete();
    }
}
