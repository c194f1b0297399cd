/*
 * Runs on subscription over (hidden, original) pairs: each hidden file moves back to its original
 * location under a free name, then its record is deleted and the media scanner is given the new
 * path. It emits one progress pair per pair, skipped ones included, counted through the shared
 * processedCount.
 */
package app.files;

import android.media.MediaScannerConnection;
import android.util.Pair;

import java.io.File;
import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Unhides files: moves each hidden file (first) back to its original path (second), numbered
 * when that name is taken again, drops its original-path record and lets the gallery see it.
 * Emits (done, total) after each file.
 */
public class RelocateFilesTask implements ObservableOnSubscribe<Pair<Integer, Integer>> {
    public final FileUtils fileUtils;
    public final List<Pair<File, File>> files;

    public RelocateFilesTask(FileUtils fileUtils, List<Pair<File, File>> files) {
        this.fileUtils = fileUtils;
        this.files = files;
    }

    @Override
    public void subscribe(ObservableEmitter<Pair<Integer, Integer>> emitter) {
        int total = files.size();
        for (Pair<File, File> pair : files) {
            if (emitter.isDisposed()) {
                return;
            }
            File hidden = pair.first;
            File original = pair.second;
            if (hidden.isFile()) {
                // Only an occupied original path needs numbering: with a.jpg back in its folder,
                // the file returns as "a (1).jpg". Records are not checked, since the destination
                // lies outside the vault.
                File target = original.exists()
                        ? FileUtils.uniqueFile(original.getAbsoluteFile().getParentFile(), original.getName())
                        : original;
                if (FileUtils.moveFile(hidden, target)) {
                    // The record is deleted only after a successful move, so a file that stays
                    // hidden keeps its original path.
                    FileUtils.recordFile(hidden.getName()).delete();
                    MediaScannerConnection.scanFile(fileUtils.context, new String[]{target.getAbsolutePath()}, null, null);
                }
            }
            emitter.onNext(new Pair<>(++fileUtils.processedCount, total));
        }
        emitter.onComplete();
    }
}
