/*
 * Runs on subscription: creates the target folder, then for each file not already in it picks a
 * free name, moves the file and keeps its original-path record matched to its new name. It emits
 * one progress pair per list entry, counted through the shared processedCount.
 */
package app.files;

import android.media.MediaScannerConnection;
import android.util.Pair;

import java.io.File;
import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Hides files: moves each into targetDir and, for a file from outside the vault, writes its
 * original path to oldPathDir/&lt;name&gt;.txt. A file moved between vault folders keeps its record.
 * A taken name gets a number. Emits (done, total) after each file.
 */
public class ImportFilesTask implements ObservableOnSubscribe<Pair<Integer, Integer>> {
    public final FileUtils fileUtils;
    public final List<File> files;
    public final File targetDir;

    public ImportFilesTask(FileUtils fileUtils, List<File> files, File targetDir) {
        this.fileUtils = fileUtils;
        this.files = files;
        this.targetDir = targetDir;
    }

    @Override
    public void subscribe(ObservableEmitter<Pair<Integer, Integer>> emitter) {
        targetDir.mkdirs();
        int total = files.size();
        for (File source : files) {
            if (emitter.isDisposed()) {
                return;
            }
            // A file already in targetDir is skipped, because its own name is taken and it would
            // only move to a numbered name.
            if (source.isFile() && !targetDir.getAbsoluteFile().equals(source.getAbsoluteFile().getParentFile())) {
                boolean inVault = FileUtils.isInVault(source);
                // A file from the vault passes its own name, so its own record does not block that
                // name; an outside file passes null, so every existing record blocks its name and
                // a new record never overwrites another file's.
                File target = FileUtils.uniqueHiddenFile(targetDir, source.getName(), inVault ? source.getName() : null);
                String originalPath = source.getAbsolutePath();
                if (FileUtils.moveFile(source, target)) {
                    if (!inVault) {
                        // The record goes under the target's name after any numbering: "a.jpg"
                        // hidden as "a (1).jpg" gets the record "a (1).jpg.txt".
                        FileUtils.writeText(FileUtils.recordFile(target.getName()), originalPath);
                        // The gallery forgets the file that left its place.
                        MediaScannerConnection.scanFile(fileUtils.context, new String[]{originalPath}, null, null);
                    } else if (!target.getName().equals(source.getName())) {
                        // Only a renamed vault file needs its record moved; one that kept its name
                        // keeps its record as it is.
                        FileUtils.recordFile(source.getName()).renameTo(FileUtils.recordFile(target.getName()));
                    }
                }
            }
            // Skipped entries count too, so done reaches total unless the subscriber disposes.
            emitter.onNext(new Pair<>(++fileUtils.processedCount, total));
        }
        emitter.onComplete();
    }
}
