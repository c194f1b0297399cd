/*
 * Tests the recycle bin screen against real files placed in HideConfig.trashDir. Each trashed file
 * comes with a record file that holds the absolute path it came from, under externalRoot/Docs, and
 * restoring uses that path. VaultFilesHost supplies the activity and the click, idle and await
 * helpers. The tests cover opening a file, restoring a selection, deleting everything selected,
 * and emptying the bin from the menu.
 */
package com.galsanix.hidefile.ui.recycle;

import static com.galsanix.hidefile.ui.vault.VaultFilesHost.await;
import static com.galsanix.hidefile.ui.vault.VaultFilesHost.click;
import static com.galsanix.hidefile.ui.vault.VaultFilesHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.VaultFilesHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.files.FileUtils;
import app.files.HideConfig;

/** The recycle bin. */
@RunWith(RobolectricTestRunner.class)
public class RecycleBinFragmentTest {
    private VaultFilesHost host;
    private File a;
    private File b;

    @Before
    public void setUp() {
        host = new VaultFilesHost();
        // "a" has the later modification time (2000 against 1000), so it is listed first and "b"
        // is at position 1.
        a = trash("a.txt", 2000);
        b = trash("b.txt", 1000);
    }

    private static File trash(String name, long modified) {
        File file = new File(HideConfig.trashDir, name);
        FileUtils.writeText(file, name);
        file.setLastModified(modified);
        // The record file for the name stores the original location Docs/<name>, which a restore
        // moves the file back to.
        FileUtils.writeText(FileUtils.recordFile(name), new File(HideConfig.externalRoot, "Docs/" + name).getAbsolutePath());
        return file;
    }

    private RecycleBinFragment open() {
        RecycleBinFragment fragment = host.navigate(R.id.nav_recycle, null);
        // Loading is asynchronous, so the helper waits until both rows are laid out.
        await(() -> fragment.rcvFile.getChildCount() == 2);
        return fragment;
    }

    private static View row(RecycleBinFragment fragment, int position) {
        return fragment.rcvFile.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTrashAndOpensAFileOutsideActionMode() {
        RecycleBinFragment fragment = open();
        assertEquals("a.txt", fragment.adapter.items.get(0).name);
        assertEquals(View.GONE, fragment.loading.getVisibility());
        // Outside action mode a tap opens the file with an ACTION_VIEW intent and sets the
        // activity's resetOnRestart flag.
        click(row(fragment, 1));
        assertEquals(Intent.ACTION_VIEW, shadowOf(host.activity).getNextStartedActivity().getAction());
        assertTrue(host.activity.resetOnRestart);
    }

    @Test
    public void restoresTheSelectionToItsOriginalPath() {
        RecycleBinFragment fragment = open();
        // A long press starts action mode and a tap selects b. The toolbar title counts selected
        // over total, "1/2".
        row(fragment, 1).performLongClick();
        click(row(fragment, 1));
        assertEquals(View.VISIBLE, fragment.mToolbar.getVisibility());
        assertEquals("1/2", fragment.mToolbar.getTitle().toString());
        click(host.activity.findViewById(R.id.action_revert));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's OK button is not assumed visible right away; the test waits until it is
        // shown.
        await(() -> dialog.findViewById(R.id.tv_ok).getVisibility() == View.VISIBLE);
        click(dialog.findViewById(R.id.tv_ok));
        // Only the selected file moves back to Docs/b.txt. a stays in the bin, and the list drops
        // to one row and leaves action mode.
        assertTrue(new File(HideConfig.externalRoot, "Docs/b.txt").exists());
        assertFalse(b.exists());
        assertTrue(a.exists());
        assertEquals(1, fragment.adapter.getItemCount());
        assertEquals(View.GONE, fragment.mToolbar.getVisibility());
    }

    @Test
    public void selectAllThenDeleteRemovesForGood() {
        RecycleBinFragment fragment = open();
        // The edit menu item enters selection mode, and checking select-all selects both files
        // ("2/2").
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_edit));
        idle();
        fragment.selectAllCheckBox.setChecked(true);
        assertEquals("2/2", fragment.mToolbar.getTitle().toString());
        // The toolbar delete removes the selected files from disk; no dialog is tapped before the
        // checks.
        click(host.activity.findViewById(R.id.action_delete));
        assertFalse(a.exists());
        assertFalse(b.exists());
        assertEquals(0, fragment.adapter.getItemCount());
    }

    @Test
    public void menuDeleteEmptiesTheBin() {
        RecycleBinFragment fragment = open();
        // The menu delete asks to empty the whole bin, and after OK both files are gone and the
        // list empties.
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(host.activity.getString(R.string.text_confirm_empty_recycle_bin),
                ((android.widget.TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        click(dialog.findViewById(R.id.tv_ok));
        assertFalse(a.exists());
        assertFalse(b.exists());
        await(() -> fragment.adapter.getItemCount() == 0);
    }
}
