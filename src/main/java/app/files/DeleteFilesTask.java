/*
 * Runs on subscription: creates the bin folder, then for each listed file picks a free name in the
 * bin, moves the file there and moves its original-path record to that name. It emits one progress
 * pair per list entry, counted through the shared processedCount of fileUtils, so the caller
 * resets that count before the task.
 */
package app.files;

import android.util.Pair;

import java.io.File;
import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Moves files into the recycle bin (trashDir). Their original-path records stay, so the bin can
 * restore them. Emits (done, total) after each file.
 */
public class DeleteFilesTask implements ObservableOnSubscribe<Pair<Integer, Integer>> {
    public final FileUtils fileUtils;
    public final List<File> files;
    public final File trashDir;

    public DeleteFilesTask(FileUtils fileUtils, List<File> files, File trashDir) {
        this.fileUtils = fileUtils;
        this.files = files;
        this.trashDir = trashDir;
    }

    @Override
    public void subscribe(ObservableEmitter<Pair<Integer, Integer>> emitter) {
        trashDir.mkdirs();
        int total = files.size();
        for (File source : files) {
            if (emitter.isDisposed()) {
                return;
            }
            if (source.isFile()) {
                // The file's own name is passed as ownName, so its own record does not block that
                // name; with a.jpg already in the bin the file becomes "a (1).jpg" and its record
                // becomes "a (1).jpg.txt".
                File target = FileUtils.uniqueHiddenFile(trashDir, source.getName(), source.getName());
                if (FileUtils.moveFile(source, target) && !target.getName().equals(source.getName())) {
                    FileUtils.recordFile(source.getName()).renameTo(FileUtils.recordFile(target.getName()));
                }
            }
            // Entries that are not files still count, so done reaches total unless the subscriber
            // disposes.
            emitter.onNext(new Pair<>(++fileUtils.processedCount, total));
        }
        emitter.onComplete();
    }
}
