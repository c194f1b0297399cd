/*
 * Stateless Callable, shared through INSTANCE, that lists a folder, filters it and sorts it. Each
 * call builds a new list.
 */
package app.ui.base.setting;

import app.files.HideConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** The intruder selfies IntruderCamera saved (.jpg or .png in HideConfig.selfieDir), newest first. */
public final class SelfieFilesSource implements Callable<List<File>> {
    public static final SelfieFilesSource INSTANCE = new SelfieFilesSource();

    @Override
    public List<File> call() {
        List<File> selfies = new ArrayList<>();
        // listFiles gives null when the folder is missing or unreadable, which yields an empty
        // list.
        File[] files = new File(HideConfig.selfieDir).listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                // The suffix test is case-sensitive, so a name ending in .JPG is left out.
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".png"))) {
                    selfies.add(file);
                }
            }
        }
        // Comparing b to a gives descending order: files modified at 100 and 200 come out as 200,
        // then 100.
        Collections.sort(selfies, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return selfies;
    }
}
