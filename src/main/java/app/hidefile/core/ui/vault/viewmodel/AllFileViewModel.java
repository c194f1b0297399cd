/*
 * Backs the storage browser with three LiveData fields. loadFiles reads a directory on the calling
 * thread and publishes its sorted entries to files, and setSelectAll toggles selectAll. The static
 * collectFilePaths expands one path into every file under it. Both setters use setValue, so they
 * must be called on the main thread, and loadFiles then does its disk reads on that thread too.
 */
package app.hidefile.core.ui.vault.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.files.HideConfig;
import app.model.FileItem;
import common.prefs.AppPreferences;

/**
 * State of the storage browser: the folder shown, its entries and whether select mode is on.
 */
public class AllFileViewModel extends ViewModel {
    public final MutableLiveData<String> currentPath = new MutableLiveData<>();
    public final MutableLiveData<List<FileItem>> files = new MutableLiveData<>();
    public final MutableLiveData<Boolean> selectAll = new MutableLiveData<>(false);

    public void setSelectAll(boolean selectMode) {
        selectAll.setValue(selectMode);
    }

    /**
     * Lists path: first its parent as the "up" entry (not above the storage root), then folders,
     * then files, each by name. Dot entries only with the "show file hidden" preference on.
     */
    public void loadFiles(String path) {
        File dir = new File(path);
        boolean showHidden = AppPreferences.getBoolean("show file hidden", false);
        List<FileItem> list = new ArrayList<>();
        File parent = dir.getParentFile();
        // The up entry is skipped at the filesystem root, where there is no parent. It is also
        // skipped when dir is exactly HideConfig.externalRoot, compared by absolute path so a
        // relative form of the same folder still matches.
        if (parent != null && !dir.getAbsolutePath().equals(new File(HideConfig.externalRoot).getAbsolutePath())) {
            FileItem up = new FileItem(parent.getName(), parent.getAbsolutePath(), true);
            // initialChecked is true only for the up entry, which sets it apart from the real
            // children added below.
            up.initialChecked = true;
            list.add(up);
        }
        // listFiles gives null for a missing or unreadable folder, which leaves at most the up
        // entry in the list.
        File[] children = dir.listFiles();
        if (children != null) {
            // Folders sort before files, and within each group names compare ignoring case. For
            // example, Docs, music, a.txt, B.jpg.
            Arrays.sort(children, (a, b) -> a.isDirectory() != b.isDirectory()
                    ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
            for (File child : children) {
                if (!showHidden && child.getName().startsWith(".")) continue;
                FileItem item = new FileItem(child.getName(), child.getAbsolutePath(), child.isDirectory());
                item.initialChecked = false;
                item.size = child.length();
                item.modifiedTime = child.lastModified();
                list.add(item);
            }
        }
        files.setValue(list);
    }

    /** A file gives itself; a folder gives every file below it. */
    public static List<String> collectFilePaths(String path) {
        List<String> paths = new ArrayList<>();
        File file = new File(path);
        // The recursion walks the whole tree. An empty or unreadable folder adds nothing, and a
        // path that does not exist returns an empty list.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    paths.addAll(collectFilePaths(child.getAbsolutePath()));
                }
            }
        } else if (file.exists()) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }
}
