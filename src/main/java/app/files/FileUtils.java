/*
 * Gathers the static file operations the vault tasks build on. moveFile and the unique-name
 * helpers place files, while recordFile, readText and writeText keep the per-file original-path
 * records and the folder cover texts under the HideConfig folders. openFile and shareFile hand
 * hidden files to other apps through the FileProvider. The rest are screen helpers for the
 * keyboard, locale, saved language and size display. Only processedCount is instance state, and
 * the import, delete and unhide tasks each add one to it per file to report progress.
 */
package app.files;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.galsanix.hidefile.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.model.FileRecord;

/**
 * Vault file helper: moves files, keeps the original-path records and the folder cover texts,
 * and opens or shares hidden files with other apps; also the keyboard, locale and size helpers of
 * the screens.
 */
public class FileUtils {

    public final Context context;
    /** Files done by the running task; the caller sets it to 0 before each task. */
    public int processedCount;

    public FileUtils(Context context) {
        this.context = context;
    }

    /** Original absolute path of a hidden file, from oldPathDir/&lt;name&gt;.txt. */
    public String getRestorePath(String hiddenName) {
        // trim drops surrounding whitespace such as a trailing newline, and a record that is
        // missing, unreadable or blank reads as empty here.
        String path = readText(recordFile(hiddenName)).trim();
        if (path.isEmpty()) {
            // No record: the file goes back to the top of the storage.
            return new File(HideConfig.externalRoot, hiddenName).getAbsolutePath();
        }
        return path;
    }

    public static File recordFile(String hiddenName) {
        // The record name is the hidden name plus ".txt", so "a.jpg" maps to oldpath/a.jpg.txt; a
        // hidden file that is renamed needs its record renamed to match, as the tasks do.
        return new File(HideConfig.oldPathDir, hiddenName + ".txt");
    }

    /** The cover text of a folder: a file path, an android.resource URI, or "" for the default. */
    public static String readCoverText(String folder) {
        return readText(new File(HideConfig.infoPath, folder + ".txt"));
    }

    public static void saveText(String folder, String text) {
        writeText(new File(HideConfig.infoPath, folder + ".txt"), text);
    }

    public static String readText(File file) {
        // A missing path or a directory reads as empty text, the same as a read error, so callers
        // cannot tell these apart from an empty file.
        if (!file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the length at open time; the loop fills it across short
            // reads, stops early if the stream ends sooner, and decodes only the bytes actually
            // read.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public static boolean writeText(File file, String text) {
        // Parent folders are created first so a first write into a new folder succeeds; an
        // existing file is replaced, not appended to.
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Moves a file by renaming it, or by copying and deleting it across volumes. */
    public static boolean moveFile(File source, File target) {
        // Making the parent first lets both the rename and the copy write into a folder that does
        // not exist yet.
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // renameTo fails across volumes, and then the contents are copied instead.
        if (source.renameTo(target)) {
            return true;
        }
        // The target is opened for writing and overwritten if present, so callers pass a free name
        // from uniqueFile or uniqueHiddenFile.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // A partly written copy is removed so no truncated file remains; the source stays
            // where it was.
            target.delete();
            return false;
        }
        // The copy keeps the source's modification time, which listRecords sorts by and toRecord
        // shows as the date added.
        target.setLastModified(source.lastModified());
        // The result is that of deleting the source, so true means the file now exists only at the
        // target.
        return source.delete();
    }

    /** A file in dir named like name, numbered "name (1).ext", ... while the name is taken in dir. */
    public static File uniqueFile(File dir, String name) {
        return uniqueHiddenFile(dir, name, null, false);
    }

    /**
     * The same for a hidden file: its name must also be free of the original-path record of any
     * other hidden file (ownName: the file's current name, whose record is its own).
     */
    public static File uniqueHiddenFile(File dir, String name, String ownName) {
        return uniqueHiddenFile(dir, name, ownName, true);
    }

    public static File uniqueHiddenFile(File dir, String name, String ownName, boolean checkRecords) {
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a leading dot in the base: ".nomedia" becomes ".nomedia (1)", while
        // "a.tar.gz" splits at the last dot into "a.tar (1).gz".
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        File file = new File(dir, name);
        int i = 1;
        // The counter keeps rising across tries: with "a.jpg" and "a (1).jpg" taken the result is
        // "a (2).jpg". A null ownName equals no name, so then every existing record blocks its
        // name.
        while (file.exists() || (checkRecords && !file.getName().equals(ownName) && recordFile(file.getName()).exists())) {
            file = new File(dir, base + " (" + i++ + ")" + ext);
        }
        return file;
    }

    /** Whether the file lies inside the vault or its recycle bin. */
    public static boolean isInVault(File file) {
        // A separator is appended to both sides so a sibling such as ".hidefile2/x" does not match
        // by prefix, while baseDir itself and everything below it do.
        String path = file.getAbsolutePath() + File.separator;
        return path.startsWith(new File(HideConfig.baseDir).getAbsolutePath() + File.separator);
    }

    public static void deleteDir(File dir) {
        // Children are deleted before their folder because File.delete removes only empty
        // directories; for a plain file listFiles returns null and the file is deleted directly.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        dir.delete();
    }

    /** The vault's row for a file: name, path, size, date and MIME type, with its icon. */
    public static FileRecord toRecord(File file) {
        FileRecord record = new FileRecord();
        record.name = file.getName();
        record.path = file.getAbsolutePath();
        record.size = file.length();
        record.dateAdded = file.lastModified();
        int dot = record.name.lastIndexOf('.');
        // Unlike uniqueHiddenFile this treats a leading dot as the separator, so ".nomedia" has
        // the extension "nomedia" and "a." has "".
        record.extension = dot >= 0 ? record.name.substring(dot + 1) : "";
        record.mimeType = getMimeType(file);
        record.iconRes = record.resolveIcon();
        return record;
    }

    public static List<FileRecord> listRecords(File dir) {
        List<FileRecord> list = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            // Sorted newest first by modification time; directories and the .nomedia marker are
            // then left out, so the list holds only files.
            java.util.Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                if (file.isFile() && !file.getName().equals(".nomedia")) {
                    list.add(toRecord(file));
                }
            }
        }
        return list;
    }

    public static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = dot >= 0
                ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT))
                : null;
        return type != null ? type : "*/*";
    }

    public static Uri getUri(Context context, File file) {
        // The authority is the package name plus ".provider"; FileProvider.getUriForFile throws
        // IllegalArgumentException for a file outside the paths configured for that authority.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    public static void openFile(Context context, File file) throws IOException {
        if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(getUri(context, file), getMimeType(file));
        // The receiving app can read the content URI only through this grant.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Both failures surface as IOException, so callers handle a missing file and a missing
            // viewer in one place.
            throw new IOException("No app opens " + file.getName(), e);
        }
    }

    public static void shareFile(Activity activity, File file) throws IOException {
        if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(getMimeType(file));
        intent.putExtra(Intent.EXTRA_STREAM, getUri(activity, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // The chooser asks the user for the target app each time; a null title leaves the
            // system's default.
            activity.startActivity(Intent.createChooser(intent, null));
        } catch (ActivityNotFoundException e) {
            throw new IOException("No app shares " + file.getName(), e);
        }
    }

    /** A new, empty JPEG file in the app's picture folder for the camera to write into. */
    public static File createImageFile(Context context) throws IOException {
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // files folder is used then.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        // createTempFile creates the empty file at once and adds random characters between prefix
        // and suffix, so two calls in the same second still get distinct names.
        return File.createTempFile("JPEG_" + stamp + "_", ".jpg", dir);
    }

    /** The file path behind a file: or media content: Uri, or null when there is none. */
    public static String getPathFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // Any other scheme is asked for the MediaStore DATA column; a null cursor, an empty result
        // or a provider that throws all end as null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // A provider without a DATA column.
        }
        return null;
    }

    public static String getResourceUri(int drawableRes) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + App.getInstance().getPackageName() + "/" + drawableRes;
    }

    public static final String KEY_LANGUAGE = "KEY_LANGUAGE";
    public static final String[] SUPPORTED_LANGUAGES = {"en", "zh"};

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Without a focused view the decor view still supplies a window token for
            // hideSoftInputFromWindow.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard opens only for a view that has focus, and SHOW_IMPLICIT lets the system
        // decline the request.
        if (imm != null && view != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** A touch on any view but a text field hides the keyboard. */
    @SuppressLint("ClickableViewAccessibility")
    public static void setupView(View view, Activity activity) {
        if (view == null) {
            return;
        }
        // Text fields get no listener so a tap into one does not close its own keyboard; the
        // recursion below still reaches every descendant of a group.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> {
                hideKeyboard(activity);
                // Returning false leaves the touch unconsumed, so clicks and scrolling still work
                // after the keyboard is hidden.
                return false;
            });
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setupView(group.getChildAt(i), activity);
            }
        }
    }

    public static String formatSize(long size) {
        if (size <= 0) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // The unit index is the whole part of the size's logarithm to base 1024, capped at TB:
        // 1536 gives 1.058, index 1, "1.5 KB", and 1023 gives "1,023 B". The early return keeps
        // log10 away from zero and negative sizes.
        int group = Math.min(units.length - 1, (int) (Math.log10(size) / Math.log10(1024)));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }

    /** An operator may follow only a plain number, which the calculator can read as an operand. */
    public static boolean canAddOperator(String text) {
        if (text == null || text.trim().isEmpty()) {
            return false;
        }
        try {
            // "12.5" parses and allows an operator, while "12+" or "3*4" throw and return false.
            Double.parseDouble(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static void applyLocale(Context context, String language) {
        // Both the default locale and this context's resource configuration are set, so formatting
        // and string lookup in that context follow the choice.
        Locale locale = Locale.forLanguageTag(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Stores the language where BaseActivity reads it: prefs file &lt;packageName&gt;, "KEY_LANGUAGE".
     * Only the choice is stored: BaseActivity applies it when a screen opens.
     */
    public static void saveLanguage(Context context, String language) {
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // apply writes to disk in the background, but later reads in the same process already see
        // the new value.
        settings.edit().putString(KEY_LANGUAGE, language).apply();
    }
}
