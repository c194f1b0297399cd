package com.galsanix.hidefile.ui.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galsanix.hidefile.MainActivity;
import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.adapter.FolderAdapter;
import com.galsanix.hidefile.ui.vault.adapter.FolderSortAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.files.FileUtils;
import app.files.HideConfig;
import app.files.SortTouchCallback;
import app.model.FolderItem;
import app.ui.vault.listener.SortFolderRefreshRunnable;
import app.ui.vault.viewmodel.FileViewModel;

/** The vault folder screens (list, create, open, edit, set cover, sort). */
@RunWith(RobolectricTestRunner.class)
public class VaultFragmentTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        HideConfig.init();
        FileUtils.deleteDir(new File(HideConfig.baseDir));
        HideConfig.ensureDirs();
    }

    private static File hide(String folder, String name, String originalPath) {
        File file = new File(new File(HideConfig.hideDir, folder), name);
        FileUtils.writeText(file, name);
        if (originalPath != null) {
            FileUtils.writeText(FileUtils.recordFile(name), originalPath);
        }
        return file;
    }

    private VaultFragment start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        VaultFragment fragment = (VaultFragment) shown();
        waitFor(() -> fragment.adapter.getItemCount() == fragment.folders.size() && !fragment.viewModel.loading.getValue()
                && fragment.rcvFolder.getChildCount() == fragment.folders.size());
        return fragment;
    }

    private Fragment shown() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!condition.getAsBoolean() && System.currentTimeMillis() < end);
        assertTrue(condition.getAsBoolean());
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    private static List<String> names(List<FolderItem> folders) {
        List<String> names = new ArrayList<>();
        for (FolderItem folder : folders) {
            names.add(folder.name);
        }
        return names;
    }

    @Test
    public void listsFoldersAsGridAndList() {
        hide("Alpha", "a.jpg", "/x/a.jpg").setLastModified(5000);
        hide("Alpha", "b.txt", "/x/b.txt").setLastModified(1000);
        new File(HideConfig.hideDir, "Beta").mkdirs();
        VaultFragment fragment = start();
        assertEquals(Arrays.asList("Alpha", "Beta"), names(fragment.folders));
        RecyclerView.ViewHolder holder = fragment.rcvFolder.findViewHolderForAdapterPosition(0);
        assertTrue(holder instanceof FolderAdapter.GridViewHolder);
        assertEquals("Alpha", ((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2 files", ((TextView) holder.itemView.findViewById(R.id.tv_count)).getText().toString());
        assertEquals(new File(new File(HideConfig.hideDir, "Alpha"), "a.jpg").getAbsolutePath(), fragment.folders.get(0).cover);

        shadowOf(activity).clickMenuItem(R.id.action_layout);
        waitFor(() -> fragment.rcvFolder.findViewHolderForAdapterPosition(1) instanceof FolderAdapter.ListViewHolder);
        assertFalse(fragment.rcvFolder.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager);
        assertEquals("0 files", ((TextView) fragment.rcvFolder.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void createsFolderAndRejectsEmptyOrTakenName() {
        new File(HideConfig.hideDir, "Alpha").mkdirs();
        VaultFragment fragment = start();
        shadowOf(activity).clickMenuItem(R.id.action_add_folder);
        Dialog dialog = latestDialog();
        EditText edt = dialog.findViewById(R.id.edt);
        click(dialog.findViewById(R.id.tv_ok));
        assertEquals(activity.getString(R.string.empty_folder_name), ShadowToast.getTextOfLatestToast());
        edt.setText("alpha");
        click(dialog.findViewById(R.id.tv_ok));
        assertEquals(activity.getString(R.string.folder_exists), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        edt.setText(" Gamma ");
        click(dialog.findViewById(R.id.tv_ok));
        assertFalse(dialog.isShowing());
        assertTrue(new File(HideConfig.hideDir, "Gamma").isDirectory());
        waitFor(() -> fragment.folders.size() == 2);
    }

    @Test
    public void openingAFolderSetsItAndShowsItsFiles() {
        hide("Alpha", "a.jpg", "/x/a.jpg");
        VaultFragment fragment = start();
        click(fragment.rcvFolder.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("Alpha", activity.toolbarConfig.name);
        assertEquals(R.id.detailVaultFragment, activity.navController.getCurrentDestination().getId());
        FileViewModel detail = new ViewModelProvider(shown()).get(FileViewModel.class);
        waitFor(() -> detail.files.getValue() != null && detail.files.getValue().size() == 1);
        assertEquals("a.jpg", detail.files.getValue().get(0).name);
    }

    @Test
    public void renameMovesFilesCoverAndOrder() {
        File a = hide("Alpha", "a.jpg", "/x/a.jpg");
        FileUtils.saveText("Alpha", a.getAbsolutePath());
        new File(HideConfig.hideDir, "Beta").mkdirs();
        FileUtils.writeText(new File(HideConfig.folderOrderFile), "Beta\nAlpha\n");
        VaultFragment fragment = start();
        assertTrue(fragment.rcvFolder.findViewHolderForAdapterPosition(1).itemView.performLongClick());
        Dialog edit = latestDialog();
        click(edit.findViewById(R.id.tv_ok));
        Dialog rename = latestDialog();
        EditText edt = rename.findViewById(R.id.edt);
        assertEquals("Alpha", edt.getText().toString());
        edt.setText("Zeta");
        click(rename.findViewById(R.id.tv_ok));
        File moved = new File(new File(HideConfig.hideDir, "Zeta"), "a.jpg");
        assertTrue(moved.exists());
        assertEquals(moved.getAbsolutePath(), FileUtils.readCoverText("Zeta"));
        assertEquals("/x/a.jpg", new FileUtils(activity).getRestorePath("a.jpg"));
        waitFor(() -> names(fragment.folders).equals(Arrays.asList("Beta", "Zeta")));
    }

    @Test
    public void deleteRemovesFolderFilesAndRecords() {
        hide("Alpha", "a.jpg", "/x/a.jpg");
        FileUtils.saveText("Alpha", "");
        VaultFragment fragment = start();
        fragment.rcvFolder.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imv_more).performClick();
        Dialog edit = latestDialog();
        click(edit.findViewById(R.id.rd_delete));
        click(edit.findViewById(R.id.tv_ok));
        assertFalse(new File(HideConfig.hideDir, "Alpha").exists());
        assertFalse(new File(HideConfig.infoPath, "Alpha.txt").exists());
        assertFalse(FileUtils.recordFile("a.jpg").exists());
        waitFor(() -> fragment.folders.isEmpty());
    }

    @Test
    public void setCoverSavesThePickedFile() {
        hide("Alpha", "a.jpg", null).setLastModified(2000);
        File b = hide("Alpha", "b.jpg", null);
        b.setLastModified(1000);
        VaultFragment fragment = start();
        fragment.rcvFolder.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Dialog edit = latestDialog();
        click(edit.findViewById(R.id.rd_cover));
        click(edit.findViewById(R.id.tv_ok));
        assertEquals(R.id.setCoverFragment, activity.navController.getCurrentDestination().getId());
        SetCoverFragment cover = (SetCoverFragment) shown();
        waitFor(() -> cover.rcvImage.getChildCount() == 2);
        assertTrue(cover.swCheck.isChecked());
        click(cover.rcvImage.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(b.getAbsolutePath(), FileUtils.readCoverText("Alpha"));
        assertFalse(cover.swCheck.isChecked());
    }

    @Test
    public void sortingByDragKeepsTheOrder() {
        for (String name : new String[]{"A", "B", "C"}) {
            new File(HideConfig.hideDir, name).mkdirs();
        }
        start();
        shadowOf(activity).clickMenuItem(R.id.action_sort_folder);
        shadowOf(Looper.getMainLooper()).idle();
        SortFolderFragment sort = (SortFolderFragment) shown();
        waitFor(() -> sort.adapter != null && sort.rcvFolder.getChildCount() == 3);
        RecyclerView rcv = sort.rcvFolder;
        new SortTouchCallback(sort.adapter).onMove(rcv, rcv.findViewHolderForAdapterPosition(2),
                rcv.findViewHolderForAdapterPosition(0));
        long now = SystemClock.uptimeMillis();
        rcv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        waitFor(() -> FileUtils.readText(new File(HideConfig.folderOrderFile)).equals("C\nA\nB\n"));
        assertEquals(Arrays.asList("C", "A", "B"), names(FileViewModel.readFolders()));
        assertEquals(Boolean.FALSE, ((FolderSortAdapter) rcv.getAdapter()).orderChanged);
        // a reload of the list keeps one drag helper on it
        int decorations = rcv.getItemDecorationCount();
        FolderSortAdapter before = sort.adapter;
        new SortFolderRefreshRunnable(sort).run();
        waitFor(() -> sort.adapter != before);
        assertEquals(decorations, rcv.getItemDecorationCount());
    }
}
