/*
 * Runs the app.files tasks under Robolectric against real files on the emulated storage. It checks
 * hiding, moving between folders, moving to trash, unhiding, folder ordering, folder counts and
 * covers, and two small helpers. Each test starts from an empty hide tree built in setUp. Each
 * task runs synchronously through run(), so assertions right after a call see the finished file
 * system. Restore records, looked up with getRestorePath, tie a hidden file's name to the path it
 * came from.
 */
package app.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;
import android.util.Pair;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.FolderItem;
import app.ui.vault.viewmodel.FileViewModel;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.TestObserver;

/** How app.files hides, moves, unhides and deletes files, and keeps the folder order. */
@RunWith(RobolectricTestRunner.class)
public class VaultFilesTest {
    private FileUtils utils;
    private File outside;

    @Before
    public void setUp() {
        // Deleting baseDir and recreating the folders makes every test start with no hidden files,
        // records or saved folder order left by another test.
        HideConfig.init();
        FileUtils.deleteDir(new File(HideConfig.baseDir));
        HideConfig.ensureDirs();
        utils = new FileUtils(RuntimeEnvironment.getApplication());
        // DCIM under the emulated external storage plays the place files are hidden from and
        // restored to.
        outside = new File(Environment.getExternalStorageDirectory(), "DCIM");
        outside.mkdirs();
    }

    private static File file(File dir, String name, String text) {
        File file = new File(dir, name);
        FileUtils.writeText(file, text);
        return file;
    }

    private static File folder(String name) {
        return new File(HideConfig.hideDir, name);
    }

    /**
     * processedCount is reset so progress numbers start again for each task. Observable.create
     * runs the task inside test() on this thread, so assertComplete fails if the task errors or
     * has not finished by the time test() returns.
     */
    private <T> TestObserver<T> run(io.reactivex.rxjava3.core.ObservableOnSubscribe<T> task) {
        utils.processedCount = 0;
        TestObserver<T> observer = Observable.create(task).test();
        observer.assertComplete();
        return observer;
    }

    @Test
    public void importRecordsOriginalPathAndNumbersTakenNames() {
        File a = file(outside, "a.jpg", "first");
        // One file gives exactly one progress value. The source file is gone afterwards, its
        // content is under Photos, and its original path is recorded under its name.
        run(new ImportFilesTask(utils, Collections.singletonList(a), folder("Photos")))
                .assertValueCount(1);
        assertFalse(a.exists());
        assertEquals("first", FileUtils.readText(new File(folder("Photos"), "a.jpg")));
        assertEquals(a.getAbsolutePath(), utils.getRestorePath("a.jpg"));

        // The same name hidden again from elsewhere, into another folder: numbered, own record.
        File other = new File(outside, "sub");
        File a2 = file(other, "a.jpg", "second");
        File b = file(outside, "b.txt", "b");
        TestObserver<Pair<Integer, Integer>> progress =
                run(new ImportFilesTask(utils, Arrays.asList(a2, b), folder("Docs")));
        // One progress pair is emitted per file. After the second of two files, both numbers are
        // 2.
        assertEquals(2, (int) progress.values().get(1).first);
        assertEquals(2, (int) progress.values().get(1).second);
        // Docs holds no a.jpg, yet the name is numbered "a (1).jpg" because a record for "a.jpg"
        // already exists. Each hidden copy keeps its own record and original path.
        assertEquals("second", FileUtils.readText(new File(folder("Docs"), "a (1).jpg")));
        assertEquals(a2.getAbsolutePath(), utils.getRestorePath("a (1).jpg"));
        assertEquals(a.getAbsolutePath(), utils.getRestorePath("a.jpg"));
    }

    @Test
    public void moveBetweenFoldersKeepsRecord() {
        File a = file(outside, "a.jpg", "x");
        run(new ImportFilesTask(utils, Collections.singletonList(a), folder("One")));
        file(folder("Two"), "a.jpg", "already there");
        // A file already inside the hide tree, imported into another folder, is moved. Because Two
        // already has a.jpg, it arrives as "a (1).jpg".
        run(new ImportFilesTask(utils, Collections.singletonList(new File(folder("One"), "a.jpg")), folder("Two")));
        assertEquals("x", FileUtils.readText(new File(folder("Two"), "a (1).jpg")));
        assertEquals(a.getAbsolutePath(), utils.getRestorePath("a (1).jpg"));
        // The record moves with the file: it is found under the new name, and the record file for
        // the old name is gone.
        assertFalse(FileUtils.recordFile("a.jpg").exists());
    }

    @Test
    public void deleteKeepsRecordAndUnhideRestoresIt() {
        File a = file(new File(outside, "gone"), "a.jpg", "x");
        run(new ImportFilesTask(utils, Collections.singletonList(a), folder("One")));
        // Deleting moves the file into trashDir under the same name and keeps its record, so it
        // can still be restored from the trash.
        run(new DeleteFilesTask(utils, Collections.singletonList(new File(folder("One"), "a.jpg")),
                new File(HideConfig.trashDir)));
        File inTrash = new File(HideConfig.trashDir, "a.jpg");
        assertTrue(inTrash.exists());
        assertEquals(a.getAbsolutePath(), utils.getRestorePath("a.jpg"));

        // The original folder was removed meanwhile and is created again.
        FileUtils.deleteDir(a.getParentFile());
        List<Pair<File, File>> pairs = new ArrayList<>();
        pairs.add(new Pair<>(inTrash, new File(utils.getRestorePath("a.jpg"))));
        run(new RelocateFilesTask(utils, pairs));
        assertEquals("x", FileUtils.readText(a));
        // A successful restore removes the record for that name.
        assertFalse(FileUtils.recordFile("a.jpg").exists());
        // No record: the file goes to the top of the storage.
        assertEquals(new File(HideConfig.externalRoot, "z.png").getAbsolutePath(), utils.getRestorePath("z.png"));
    }

    @Test
    public void unhideDoesNotOverwriteAFileBackInItsPlace() {
        File a = file(outside, "a.jpg", "hidden");
        run(new ImportFilesTask(utils, Collections.singletonList(a), folder("One")));
        // A new file now sits at the original path, so restoring there must not replace it.
        file(outside, "a.jpg", "new one");
        List<Pair<File, File>> pairs = new ArrayList<>();
        pairs.add(new Pair<>(new File(folder("One"), "a.jpg"), a));
        run(new RelocateFilesTask(utils, pairs));
        assertEquals("new one", FileUtils.readText(a));
        // The restored file gets the numbered name in the same folder, and the file already there
        // keeps its content.
        assertEquals("hidden", FileUtils.readText(new File(outside, "a (1).jpg")));
    }

    @Test
    public void folderOrderIsKept() {
        for (String name : new String[]{"b", "a", "c"}) {
            folder(name).mkdirs();
        }
        // With no saved order, folders are listed by name.
        assertEquals(Arrays.asList("a", "b", "c"), names(FileViewModel.readFolders()));
        // The saved order lists c, a and a folder that does not exist. The missing name is
        // ignored, and the task emits true once.
        run(new FolderSortTask(Arrays.asList(new FolderItem(null, "c"), new FolderItem(null, "gone"),
                new FolderItem(null, "a")))).assertValue(true);
        folder("0new").mkdirs();
        // Kept order first, then the folders it does not name, by name.
        assertEquals(Arrays.asList("c", "a", "0new", "b"), names(FileViewModel.readFolders()));
    }

    @Test
    public void folderCountAndCover() {
        // The lastModified values set the cover choice: b.jpg at 2000 is newer than a.txt at 1000.
        file(folder("F"), "a.txt", "a").setLastModified(1000);
        file(folder("F"), "b.jpg", "b").setLastModified(2000);
        file(folder("F"), ".nomedia", "");
        FolderItem item = FileViewModel.readFolders().get(0);
        // Of the three files, .nomedia is not counted, so the count is 2.
        assertEquals(2, item.count);
        assertEquals(new File(folder("F"), "b.jpg").getAbsolutePath(), item.cover);
        FileUtils.saveText("F", "/some/cover.png");
        // A cover saved for folder F replaces the computed newest file.
        assertEquals("/some/cover.png", FileViewModel.readFolders().get(0).cover);
        // A folder with no saved cover reads as "", not null.
        assertEquals("", FileUtils.readCoverText("nothing"));
    }

    @Test
    public void calculatorOperatorNeedsAPlainNumber() {
        // A plain decimal such as "12.5" accepts an operator. An open bracket or an empty display
        // does not.
        assertTrue(FileUtils.canAddOperator("12.5"));
        assertFalse(FileUtils.canAddOperator("(5"));
        assertFalse(FileUtils.canAddOperator(""));
    }

    @Test
    public void languageIsStoredWhereTheActivitiesReadIt() {
        Context context = RuntimeEnvironment.getApplication();
        FileUtils.saveLanguage(context, "zh");
        // The language goes into the preferences file named after the package, under KEY_LANGUAGE,
        // with "en" as the default read here.
        assertEquals("zh", context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getString("KEY_LANGUAGE", "en"));
    }

    private static List<String> names(List<FolderItem> folders) {
        // Only names are compared, which keeps the order assertions independent of counts and
        // covers.
        List<String> names = new ArrayList<>();
        for (FolderItem folder : folders) {
            names.add(folder.name);
        }
        return names;
    }
}
