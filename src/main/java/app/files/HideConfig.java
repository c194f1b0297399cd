/*
 * Holds the vault's folder paths as static strings and the fixed option lists the settings screens
 * show. init fills the paths from the external storage root when the class is first used, and
 * every task and helper builds its paths from these fields. ensureDirs can be called again later
 * to create any folder still missing.
 */
package app.files;

import android.os.Environment;

import com.galsanix.hidefile.R;

import java.io.File;
import java.io.IOException;

import app.model.DisguiseEntry;
import app.model.IdLabel;

/**
 * Where the vault keeps its files, and the fixed choices of the settings screens.
 * <p>
 * Layout on disk, below the dot directory {@link #baseDir} (kept out of galleries by a .nomedia
 * file): {@link #hideDir}/&lt;folder&gt;/ holds the hidden files of each vault folder,
 * {@link #infoPath}/&lt;folder&gt;.txt the folder's cover text, {@link #oldPathDir}/&lt;file&gt;.txt the
 * original path of each hidden file, {@link #trashDir} the recycle bin and {@link #folderOrderFile}
 * the folder order, one name a line.
 */
public class HideConfig {

    public enum FileAction {
        DELETE, REMOVE, UNHIDE, SHARE
    }

    /**
     * Absolute path of the external storage root; getRestorePath puts a file directly here when it
     * has no record.
     */
    public static String externalRoot;
    public static String baseDir;
    public static String hideDir;
    /** The vault root under a second name. */
    public static String hiddenPath;
    public static String infoPath;
    public static String oldPathDir;
    public static String trashDir;
    public static String folderOrderFile;
    /** The intruder selfies: IntruderCamera writes them, the intruder-selfie list reads them. */
    public static String selfieDir;

    /** "screen off action": nothing, lock with the calculator, go to the home screen. */
    public static final IdLabel[] backActions = {
            new IdLabel(0, "Do nothing"),
            new IdLabel(1, "Lock with the calculator"),
            new IdLabel(2, "Go to the home screen")
    };

    /** "select press unlock": 0 opens the vault as the password is typed, 1 needs "=". */
    public static final IdLabel[] pressActions = {
            new IdLabel(0, "Unlock as you type"),
            new IdLabel(1, "Press = to unlock")
    };

    /** "temporary file deletetion time": 0 when the app is locked, 1 when leaving the app. */
    public static final IdLabel[] lockExitActions = {
            new IdLabel(0, "When the app is locked"),
            new IdLabel(1, "When exiting the app")
    };

    /** "intruder selfie entries": the value is the number of failed attempts. */
    public static final IdLabel[] lockCounts = {
            new IdLabel(0, "1", 1),
            new IdLabel(1, "2", 2),
            new IdLabel(2, "3", 3),
            new IdLabel(3, "4", 4),
            new IdLabel(4, "5", 5)
    };

    /** "slide show animation": the index is the slider's transform. */
    public static final IdLabel[] slideEffects = {
            new IdLabel(0, "Slide"),
            new IdLabel(1, "Fade"),
            new IdLabel(2, "Zoom out"),
            new IdLabel(3, "Depth"),
            new IdLabel(4, "Cube")
    };

    public static final DisguiseEntry[] disguises = {
            new DisguiseEntry(R.drawable.ic_disguise_calculator),
            new DisguiseEntry(R.drawable.ic_disguise_calculator_dark),
            new DisguiseEntry(R.drawable.ic_disguise_calculator_blue)
    };

    public static final String[] unlockQuestions = {
            "What is your favourite food?",
            "What was the name of your first pet?",
            "In which city were you born?",
            "What is your mother's maiden name?",
            "What was the name of your first school?"
    };

    static {
        // Runs once, when the class is first loaded and after the option arrays above are set, so
        // the first read of any path field already sees it filled.
        init();
    }

    /** Sets the paths below the external storage root and creates the vault folders. */
    public static void init() {
        // Every other path hangs off this root, so the vault folders lie in
        // <root>/.hidefile/vault.
        externalRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        baseDir = externalRoot + File.separator + ".hidefile";
        hideDir = baseDir + File.separator + "vault";
        hiddenPath = hideDir;
        infoPath = baseDir + File.separator + "info";
        oldPathDir = baseDir + File.separator + "oldpath";
        trashDir = baseDir + File.separator + "trash";
        folderOrderFile = baseDir + File.separator + "folder_order.txt";
        // selfieDir is not created here; savePicture creates it before each write.
        selfieDir = baseDir + File.separator + "selfie";
        ensureDirs();
    }

    /** Creates the vault folders where they are missing (for instance before the storage permission). */
    public static void ensureDirs() {
        // hideDir is made first, and its mkdirs also creates baseDir, which the .nomedia file
        // below needs.
        new File(hideDir).mkdirs();
        new File(infoPath).mkdirs();
        new File(oldPathDir).mkdirs();
        new File(trashDir).mkdirs();
        File noMedia = new File(baseDir, ".nomedia");
        // The marker is created only when absent, so repeated calls leave an existing one
        // untouched.
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile();
            } catch (IOException ignored) {
                // No storage yet: retried on the next call.
            }
        }
    }
}
