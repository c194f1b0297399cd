/*
 * Robolectric tests for SlideShowFragment over three images hidden in Alpha. Each test opens the
 * slideshow with the hidden paths under LIST_IMAGE and a start index under "data index start". It
 * checks that the pager position, currentIndex and the "n/total" toolbar title stay in step
 * through swipes, timed play, share, delete and unhide.
 */
package com.galsanix.hidefile.ui.vault;

import static com.galsanix.hidefile.ui.vault.VaultFilesHost.hide;
import static com.galsanix.hidefile.ui.vault.VaultFilesHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.ThemeUtils;
import androidx.viewpager.widget.ViewPager;

import com.galsanix.hidefile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import app.files.HideConfig;
import app.model.FolderItem;
import common.prefs.AppPreferences;

/** The slideshow of a folder's images. */
@RunWith(RobolectricTestRunner.class)
public class SlideShowFragmentTest {
    private VaultFilesHost host;
    /**
     * Hidden file paths in hide order (a.jpg, b.jpg, c.jpg), so index 2 is c.jpg.
     */
    private final ArrayList<String> paths = new ArrayList<>();

    @Before
    public void setUp() {
        host = new VaultFilesHost();
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            paths.add(hide("Alpha", name, new File(HideConfig.externalRoot, "DCIM/" + name).getAbsolutePath()).getAbsolutePath());
        }
        // Sets Alpha as the current folder, as an open folder would.
        host.activity.toolbarConfig = new FolderItem(null, "Alpha");
    }

    private SlideShowFragment open(int start) {
        Bundle args = new Bundle();
        args.putStringArrayList("LIST_IMAGE", paths);
        args.putInt("data index start", start);
        return host.navigate(R.id.nav_slideshow, args);
    }

    private static ViewPager pager(SlideShowFragment fragment) {
        // The ViewPager is the first child of mSliderView, and its current item is the shown
        // slide.
        return (ViewPager) fragment.mSliderView.getChildAt(0);
    }

    @Test
    public void startsAtTheTappedImageAndFollowsSwipes() {
        SlideShowFragment fragment = open(1);
        assertEquals(1, pager(fragment).getCurrentItem());
        assertEquals("2/3", fragment.mToolbar.getTitle().toString());
        // the dark action-bar overlay: menu and overflow icons are light on the black bar
        assertTrue(Color.luminance(ThemeUtils.getThemeAttrColor(fragment.mToolbar.getContext(), R.attr.colorControlNormal)) > 0.5f);
        // A swipe to item 2 sets currentIndex to 2 and the title to "3/3", and share then sends
        // c.jpg.
        pager(fragment).setCurrentItem(2);
        assertEquals(2, fragment.currentIndex);
        assertEquals("3/3", fragment.mToolbar.getTitle().toString());
        fragment.onMenuItemClick(new RoboMenuItem(R.id.action_share));
        Intent chooser = shadowOf(host.activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("c.jpg"));
        assertTrue(host.activity.resetOnRestart);
    }

    @Test
    public void playsAtTheChosenIntervalUntilTapped() {
        // With a 2-second interval, playback hides the toolbar. The index moves 0 to 1 after 2100
        // ms and 1 to 2 after 2000 ms more. A tap stops it, and 4000 ms later the index is still
        // 2.
        AppPreferences.putInt("slideshow time", 2);
        SlideShowFragment fragment = open(0);
        fragment.onMenuItemClick(new RoboMenuItem(R.id.action_play_slide));
        idle();
        assertEquals(View.GONE, fragment.mToolbar.getVisibility());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(1, fragment.currentIndex);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(2, fragment.currentIndex);
        pager(fragment).getChildAt(0).performClick();
        idle();
        assertEquals(View.VISIBLE, fragment.mToolbar.getVisibility());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(2, fragment.currentIndex);
    }

    @Test
    public void deletingTheLastSlideKeepsTheIndexInRange() {
        // Deleting c.jpg at index 2 sends it to trash and clamps the index to 1, shown as "2/2".
        // Unhiding b.jpg then restores it to DCIM and leaves index 0, shown as "1/1".
        SlideShowFragment fragment = open(2);
        fragment.onMenuItemClick(new RoboMenuItem(R.id.action_delete));
        VaultFilesHost.await(() -> new File(HideConfig.trashDir, "c.jpg").exists());
        assertEquals(1, fragment.currentIndex);
        assertEquals("2/2", fragment.mToolbar.getTitle().toString());
        fragment.onMenuItemClick(new RoboMenuItem(R.id.action_unhide));
        VaultFilesHost.await(() -> new File(HideConfig.externalRoot, "DCIM/b.jpg").exists());
        assertFalse(new File(paths.get(1)).exists());
        assertEquals(0, fragment.currentIndex);
        assertEquals("1/1", fragment.mToolbar.getTitle().toString());
    }
}
