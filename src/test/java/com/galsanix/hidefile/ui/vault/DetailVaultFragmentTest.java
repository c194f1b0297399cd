/*
 * Robolectric tests that drive DetailVaultFragment inside a fresh VaultFilesHost. Each test first
 * hides files into a vault folder with hide(folder, name, originalPath) and opens that folder. It
 * then acts through menu items, row taps, the floating button and dialogs, and checks the files on
 * disk, the restore-path records and the adapter. Long operations end in a dialog whose OK button
 * only shows when the work is done, so okProgress waits for it before any disk check. The last
 * three tests open a picker (audio list, gallery album, storage browser) while the folder is open
 * and check that picked files land in that folder.
 */
package com.galsanix.hidefile.ui.vault;

import static com.galsanix.hidefile.ui.vault.VaultFilesHost.await;
import static com.galsanix.hidefile.ui.vault.VaultFilesHost.click;
import static com.galsanix.hidefile.ui.vault.VaultFilesHost.hide;
import static com.galsanix.hidefile.ui.vault.VaultFilesHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.garderen.GardeRenActivityTest;
import com.galsanix.hidefile.ui.vault.dialog.MoveFileDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import app.files.FileUtils;
import app.files.HideConfig;
import common.prefs.AppPreferences;

/** The files of one vault folder and what can be done with them. */
@RunWith(RobolectricTestRunner.class)
public class DetailVaultFragmentTest {
    /**
     * Replaced in setUp before every test, so no activity, fragment or back stack carries over
     * from an earlier test.
     */
    private VaultFilesHost host;

    @Before
    public void setUp() {
        host = new VaultFilesHost();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position with no bound holder, and this
     * would then throw; callers only ask for rows of lists of at most three files.
     */
    private static View row(DetailVaultFragment fragment, int position) {
        RecyclerView.ViewHolder holder = fragment.rcvFile.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }

    /** Enters select mode for an action of the menu, then taps the files at the positions. */
    private static void select(DetailVaultFragment fragment, int action, int... positions) {
        // idle runs the pending main-looper work of the menu action, so the taps that follow reach
        // the rows after the mode has changed.
        fragment.onOptionsItemSelected(new RoboMenuItem(action));
        idle();
        for (int position : positions) {
            click(row(fragment, position));
        }
    }

    private static void okProgress() {
        // Takes the latest dialog, so it must be called right after the step that opens the
        // progress dialog. It waits until tv_ok turns visible, which marks the end of the work,
        // and only then taps it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        await(() -> dialog.findViewById(R.id.tv_ok).getVisibility() == View.VISIBLE);
        click(dialog.findViewById(R.id.tv_ok));
    }

    private static String original(String name) {
        // Original locations sit under externalRoot/DCIM, so unhide can be checked by looking for
        // the file at this path.
        return new File(HideConfig.externalRoot, "DCIM/" + name).getAbsolutePath();
    }

    @Test
    public void listsFolderFilesWithCountsLayoutsAndOptionsPanel() {
        hide("Alpha", "a.jpg", original("a.jpg"));
        hide("Alpha", "b.jpg", original("b.jpg"));
        // a dot file (offered by All files with hidden files shown) is listed like any other
        hide("Alpha", ".c.txt", original(".c.txt"));
        DetailVaultFragment fragment = host.openFolder("Alpha");
        assertEquals(3, fragment.adapter.getItemCount());
        // The two .jpg files count as images and the dot file as other, which gives "2 images, 0
        // videos, 1 others".
        assertEquals("2 images, 0 videos, 1 others", fragment.tvCount.getText().toString());
        // The grid is the default layout. The list toggle switches away from it and stores 1 under
        // grid_vault.
        assertTrue(fragment.rcvFile.getLayoutManager() instanceof GridLayoutManager);
        click(fragment.imvList);
        assertFalse(fragment.rcvFile.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(1, AppPreferences.getInt("grid_vault", 0));
        // The fab shows the options panel, and a tap on viewOptions hides it again.
        click(fragment.fab);
        idle();
        assertEquals(View.VISIBLE, fragment.lnOptions.getVisibility());
        click(fragment.viewOptions);
        idle();
        assertEquals(View.GONE, fragment.lnOptions.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as in the host: the photo is decoded for real
    public void photoFromTheCameraIsHiddenInTheFolder() {
        // Grants CAMERA and registers a fake activity that answers ACTION_IMAGE_CAPTURE in the
        // default category, so the capture intent has a target.
        shadowOf(host.activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ComponentName camera = new ComponentName("test.camera", "test.camera.Capture");
        shadowOf(host.activity.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(host.activity.getPackageManager()).addIntentFilterForActivity(camera, filter);
        DetailVaultFragment fragment = host.openFolder("Alpha");
        click(fragment.fab);
        click(host.activity.findViewById(R.id.center_item));
        // The capture is started for a result and also sets resetOnRestart.
        Intent capture = shadowOf(host.activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertTrue(host.activity.resetOnRestart);
        // photoPath is where the fragment expects the camera to write. The test writes a fake
        // photo there and then delivers the result with request code 1.
        File photo = new File(fragment.photoPath);
        FileUtils.writeText(photo, "jpeg");
        fragment.onActivityResult(1, Activity.RESULT_OK, null);
        okProgress();
        // The photo ends up in Alpha under the same name, and the capture file is gone.
        assertTrue(new File(new File(HideConfig.hideDir, "Alpha"), photo.getName()).exists());
        assertFalse(photo.exists());
        await(() -> fragment.adapter.getItemCount() == 1);
        // the screen came back without its folder (the activity was made anew): nothing is imported
        host.activity.toolbarConfig = null;
        host.navigate(R.id.detailVaultFragment, null).onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals(1, new File(HideConfig.hideDir, "Alpha").list().length);
    }

    @Test
    public void unhideSendsTheSelectionBack() {
        File hidden = hide("Alpha", "a.jpg", original("a.jpg"));
        hide("Alpha", "b.txt", original("b.txt"));
        DetailVaultFragment fragment = host.openFolder("Alpha");
        // Neither file gets a set modification time here, so the list order is not fixed; the test
        // looks up the row holding a.jpg.
        int position = fragment.selectedFiles.get(0).name.equals("a.jpg") ? 0 : 1;
        select(fragment, R.id.action_unlock, position);
        // Select mode shows the action button, and its tap runs the unhide.
        assertEquals(View.VISIBLE, fragment.buttonAction.getVisibility());
        click(fragment.buttonAction);
        okProgress();
        // Unhide puts the file back at its recorded original path and removes the hidden copy.
        assertTrue(new File(original("a.jpg")).exists());
        assertFalse(hidden.exists());
        await(() -> fragment.adapter.getItemCount() == 1);
    }

    @Test
    public void moveOffersOnlyTheOtherFolders() {
        File hidden = hide("Alpha", "a.jpg", original("a.jpg"));
        // Beta is an empty second folder. The move dialog must list it but not Alpha, the folder
        // being viewed.
        new File(HideConfig.hideDir, "Beta").mkdirs();
        DetailVaultFragment fragment = host.openFolder("Alpha");
        select(fragment, R.id.action_move, 0);
        click(fragment.buttonAction);
        await(() -> ShadowDialog.getLatestDialog() instanceof MoveFileDialog);
        MoveFileDialog dialog = (MoveFileDialog) ShadowDialog.getLatestDialog();
        assertEquals(Collections.singletonList("Beta"), dialog.adapter.items);
        click(dialog.rcv.findViewHolderForAdapterPosition(0).itemView);
        click(dialog.findViewById(R.id.tv_ok));
        okProgress();
        assertTrue(new File(new File(HideConfig.hideDir, "Beta"), "a.jpg").exists());
        assertFalse(hidden.exists());
        // The restore record keyed by the file name still points to the DCIM original after the
        // move between folders.
        assertEquals(original("a.jpg"), new FileUtils(host.activity).getRestorePath("a.jpg"));
    }

    @Test
    public void deleteGoesToTheRecycleBinWhenItIsOn() {
        File hidden = hide("Alpha", "a.jpg", original("a.jpg"));
        DetailVaultFragment fragment = host.openFolder("Alpha");
        select(fragment, R.id.action_delete, 0);
        click(fragment.buttonAction);
        // The first tap confirms the delete prompt; okProgress then closes the progress dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        okProgress();
        assertTrue(new File(HideConfig.trashDir, "a.jpg").exists());
        assertFalse(hidden.exists());
        // Once the list refreshes, it is empty and select mode has ended.
        await(() -> fragment.adapter.getItemCount() == 0 && !fragment.adapter.selectMode);
    }

    @Test
    public void deleteWithoutRecycleBinRemovesEverySelectedFile() {
        AppPreferences.putBoolean("recycle bin", false);
        File a = hide("Alpha", "a.jpg", original("a.jpg"));
        File b = hide("Alpha", "b.txt", original("b.txt"));
        DetailVaultFragment fragment = host.openFolder("Alpha");
        select(fragment, R.id.action_delete, 0, 1);
        click(fragment.buttonAction);
        // No progress dialog is awaited in this test: the files are checked right after the
        // confirm tap, and the trash stays empty.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertFalse(a.exists());
        assertFalse(b.exists());
        assertEquals(0, new File(HideConfig.trashDir).list().length);
    }

    @Test
    public void shareAndOpenWithKeepTheCalculatorAway() {
        hide("Alpha", "c.txt", original("c.txt"));
        DetailVaultFragment fragment = host.openFolder("Alpha");
        select(fragment, R.id.action_share, 0);
        click(fragment.buttonAction);
        Intent chooser = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share starts a chooser that wraps an ACTION_SEND intent.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertTrue(host.activity.resetOnRestart);
        // Cleared so the next assertion proves that "open with" sets the flag again on its own.
        host.activity.resetOnRestart = false;
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_open_with));
        assertEquals(Intent.ACTION_VIEW, shadowOf(host.activity).getNextStartedActivity().getAction());
        assertTrue(host.activity.resetOnRestart);
    }

    @Test
    public void tapOpensImagesInTheSlideshowAndOtherFilesOutside() {
        // Modification times 3000, 2000 and 1000 order the list newest first: a.jpg at 0, b.txt at
        // 1, c.jpg at 2.
        hide("Alpha", "a.jpg", original("a.jpg")).setLastModified(3000);
        hide("Alpha", "b.txt", original("b.txt")).setLastModified(2000);
        hide("Alpha", "c.jpg", original("c.jpg")).setLastModified(1000);
        DetailVaultFragment fragment = host.openFolder("Alpha");
        // b.txt is not an image, so a tap opens it in another app with ACTION_VIEW.
        click(row(fragment, 1));
        assertEquals(Intent.ACTION_VIEW, shadowOf(host.activity).getNextStartedActivity().getAction());
        assertTrue(host.activity.resetOnRestart);
        // A long press enters select mode, and interceptsBack leaves it, so the later tap opens
        // the file instead of selecting it.
        row(fragment, 0).performLongClick();
        assertTrue(fragment.adapter.selectMode);
        fragment.interceptsBack();
        idle();
        assertFalse(fragment.adapter.selectMode);
        click(row(fragment, 2));
        idle();
        SlideShowFragment slideShow = (SlideShowFragment) host.shown();
        // A tap on c.jpg passes only the images [a.jpg, c.jpg] to the slideshow. c.jpg becomes
        // index 1, shown as "2/2".
        assertEquals(Arrays.asList(fragment.selectedFiles.get(0).path, fragment.selectedFiles.get(2).path),
                slideShow.imagePaths);
        assertEquals(1, slideShow.currentIndex);
        assertEquals("2/2", slideShow.mToolbar.getTitle().toString());
    }

    @Test
    public void renamesOneFileWithItsCoverAndOriginalPath() {
        File file = hide("Alpha", "a.jpg", original("a.jpg"));
        hide("Beta", "c.jpg", original("c.jpg"));
        // Saves this file's path as Alpha's cover text, so the rename can be checked to update the
        // cover.
        FileUtils.saveText("Alpha", file.getPath());
        DetailVaultFragment fragment = host.openFolder("Alpha");
        row(fragment, 0).performLongClick();
        idle();
        click(row(fragment, 0));
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_rename));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView name = dialog.findViewById(R.id.edt);
        // The rename field shows the name without its extension.
        assertEquals("a", name.getText().toString());
        // another folder's file has the name: its original-path record stays its own
        name.setText("c");
        click(dialog.findViewById(R.id.tv_ok));
        assertEquals(host.activity.getString(R.string.file_exists), ShadowToast.getTextOfLatestToast());
        assertTrue(file.exists());
        assertEquals(original("c.jpg"), new FileUtils(host.activity).getRestorePath("c.jpg"));
        name.setText("b");
        click(dialog.findViewById(R.id.tv_ok));
        // The rename keeps the extension, moves the cover text to the new path, and moves the
        // restore record to the key b.jpg.
        File renamed = new File(file.getParentFile(), "b.jpg");
        assertTrue(renamed.exists());
        assertEquals(renamed.getPath(), FileUtils.readCoverText("Alpha"));
        assertEquals(original("a.jpg"), new FileUtils(host.activity).getRestorePath("b.jpg"));
    }

    @Test
    public void hidesAudioPickedInTheFileList() {
        host.openFolder("Alpha");
        Bundle args = new Bundle();
        args.putBoolean("AUDIO", true);
        ListFileFragment fragment = host.navigate(R.id.listFileFragment, args);
        // The injected list is set only after the fragment's own loading has finished.
        await(() -> !fragment.viewModel.loading.getValue());
        File song = new File(HideConfig.externalRoot, "Music/s.mp3");
        FileUtils.writeText(song, "mp3");
        fragment.viewModel.files.setValue(Collections.singletonList(FileUtils.toRecord(song)));
        idle();
        click(fragment.rcv.findViewHolderForAdapterPosition(0).itemView);
        // Tapping the row checks it and turns on the menu checkbox.
        assertTrue(fragment.menuCheckBox.isChecked());
        click(host.activity.findViewById(R.id.btn_move));
        okProgress();
        assertTrue(new File(new File(HideConfig.hideDir, "Alpha"), "s.mp3").exists());
        // The restore record for the hidden song holds the absolute path it was picked from.
        assertEquals(song.getAbsolutePath(), new FileUtils(host.activity).getRestorePath("s.mp3"));
    }

    @Test
    public void hidesPicturesPickedInAnAlbumTitledWithItsName() {
        File picture = new File(HideConfig.externalRoot, "DCIM/p.jpg");
        FileUtils.writeText(picture, "jpeg");
        // Fills the shared Pictures provider with one row and registers it at
        // MediaStore.AUTHORITY, so album "1" holds only p.jpg.
        GardeRenActivityTest.Pictures.ROWS.clear();
        GardeRenActivityTest.Pictures.ROWS.add(picture.getAbsolutePath());
        Robolectric.setupContentProvider(GardeRenActivityTest.Pictures.class, MediaStore.AUTHORITY);
        host.openFolder("Alpha");
        Bundle args = new Bundle();
        args.putString("ID", "1");
        ListGalleryFragment fragment = host.navigate(R.id.listGalleryFragment, args);
        // The wait ends once the adapter exists and the title reads "Camera".
        await(() -> fragment.adapter != null && "Camera".equals(host.activity.getTitleView().getText().toString()));
        // A manual layout gives the grid a size, so a holder exists for position 0.
        fragment.rcv.layout(0, 0, 1000, 1000);
        click(fragment.rcv.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(fragment.menuCheckBox.isChecked());
        click(host.activity.findViewById(R.id.btn_move));
        okProgress();
        assertTrue(new File(new File(HideConfig.hideDir, "Alpha"), "p.jpg").exists());
        assertEquals(picture.getAbsolutePath(), new FileUtils(host.activity).getRestorePath("p.jpg"));
    }

    @Test
    public void hidesFilesPickedInTheStorageBrowser() {
        host.openFolder("Alpha");
        File doc = new File(HideConfig.externalRoot, "Docs/d.txt");
        FileUtils.writeText(doc, "text");
        FileUtils.writeText(new File(HideConfig.externalRoot, "Docs/.secret.txt"), "text");
        AllFileFragment fragment = host.navigate(R.id.all_folder, null);
        int docs = -1;
        // Finds the Docs folder by name, since its position among the external root's entries is
        // not fixed.
        for (int i = 0; i < fragment.adapter.items.size(); i++) {
            if (fragment.adapter.items.get(i).name.equals("Docs")) docs = i;
        }
        click(fragment.rcvFile.findViewHolderForAdapterPosition(docs).itemView);
        idle();
        // Docs holds d.txt and .secret.txt, yet only two items are listed, with d.txt second.
        assertEquals(2, fragment.adapter.getItemCount());
        assertTrue(fragment.adapter.items.get(0).initialChecked);
        assertEquals("d.txt", fragment.adapter.items.get(1).name);
        click(host.activity.findViewById(R.id.action_select));
        // Select collects only d.txt's path and shows the toolbar with the move button.
        assertEquals(Collections.singletonList(doc.getAbsolutePath()), fragment.selectedPaths);
        assertEquals(View.VISIBLE, fragment.mToolbar.getVisibility());
        click(host.activity.findViewById(R.id.btn_move));
        okProgress();
        assertTrue(new File(new File(HideConfig.hideDir, "Alpha"), "d.txt").exists());
        assertFalse(doc.exists());
        idle();
        // After the move, the file is gone from Docs, and the host shows the detail screen again.
        assertTrue(host.shown() instanceof DetailVaultFragment);
    }
}
