/*
 * Robolectric tests of the main settings list and the About screen, run through SettingHost on the
 * real navigation graph. Each test taps a row and checks what follows: the destination reached, a
 * stored preference, a pinned shortcut, or the Intent that Robolectric's shadow activity recorded.
 * setUp opens nav_setting and keeps its fragment in a field that tests reassign whenever they
 * navigate again. tearDown closes the database.
 */
package com.galsanix.hidefile.ui.setting;

import static com.galsanix.hidefile.ui.setting.SettingHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.view.ViewGroup;

import com.galsanix.hidefile.MainActivity;
import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.about.FragmentAbout;
import com.galsanix.hidefile.ui.about.WebInformationFragment;

import common.prefs.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The settings list (sub-screens, cache, language, shortcut, outward intents) and About. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    private SettingHost host;
    private SettingFragment fragment;

    @Before
    public void setUp() {
        host = new SettingHost();
        fragment = host.go(R.id.nav_setting);
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void tap(int id) {
        // Looks up the view in the stored fragment, so that field must hold the screen currently
        // shown.
        click(fragment.getView().findViewById(id));
    }

    @Test
    public void rowsOpenTheFourSettingScreens() {
        int[][] rows = {{R.id.inf_general, R.id.nav_setting_general}, {R.id.inf_safe, R.id.nav_setting_safe},
                {R.id.inf_disguise_icon, R.id.nav_setting_disguise}, {R.id.inf_advanced, R.id.nav_setting_advanced}};
        for (int[] row : rows) {
            // Each row is tapped from a freshly shown settings list, so the tap finds its view and
            // the destination check starts from the same place.
            fragment = host.go(R.id.nav_setting);
            tap(row[0]);
            assertEquals(row[1], host.current());
        }
    }

    @Test
    public void clearCacheShowsTheSizeThenEmptiesTheFolder() throws Exception {
        File junk = new File(host.activity.getCacheDir(), "junk");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // 2048 bytes make the cache at least 1 KB, matching the "[1-9].* KB" pattern of the
            // subtitle.
            out.write(new byte[2048]);
        }
        // Reopened so that the shown size is computed with the junk file in place.
        fragment = host.go(R.id.nav_setting);
        assertTrue(fragment.infCleanCache.tvSub.getText().toString().matches("[1-9].* KB"));
        shadowOf(host.activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(R.id.inf_clear_cache);
        assertFalse(junk.exists());
        // After the clear the file is gone and the subtitle reads "0 B".
        assertEquals("0 B", fragment.infCleanCache.tvSub.getText().toString());
    }

    @Test
    public void pickedLanguageIsStoredWhereTheActivityReadsIt() {
        tap(R.id.inf_change_language);
        // The second language option is stored as "zh" under KEY_LANGUAGE, in the preferences file
        // named after the package.
        click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.rg_items)).getChildAt(1));
        assertEquals("zh", host.activity.getSharedPreferences(host.activity.getPackageName(), Context.MODE_PRIVATE)
                .getString("KEY_LANGUAGE", null));
    }

    @Test
    public void privateCameraShortcutIsPinned() {
        ShortcutManager shortcuts = host.activity.getSystemService(ShortcutManager.class);
        // The shadow reports pin support, so the tap goes on to pin a shortcut.
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true);
        tap(R.id.inf_private_camera);
        assertEquals("pinned-shortcut", shortcuts.getPinnedShortcuts().get(0).getId());
    }

    @Test
    public void shareMailUninstallCleanMemoryAndFaq() {
        tap(R.id.inf_share);
        // getNextStartedActivity takes recorded intents in order, so each tap is checked right
        // after it.
        Intent share = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.galsanix.hidefile"));
        tap(R.id.inf_help_translate);
        // The mail intent is wrapped in a chooser, and EXTRA_INTENT carries the inner mailto
        // intent.
        Intent mail = shadowOf(host.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:" + host.activity.getString(R.string.email_feedback), mail.getDataString());
        tap(R.id.inf_uninstall);
        Intent uninstall = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.galsanix.hidefile", uninstall.getDataString());
        tap(R.id.inf_faq);
        // The FAQ row only shows a toast.
        assertNotNull(ShadowToast.getLatestToast());
        tap(R.id.inf_clean_memory);
        // Clean memory starts MainActivity again.
        assertEquals(MainActivity.class.getName(),
                shadowOf(host.activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsVersionIconAndOpensPagesMailAndStore() throws Exception {
        // Icon choice 2 is stored before About is built, and its logo must then still have a
        // drawable.
        AppPreferences.putInt("icon home application", 2);
        FragmentAbout about = host.go(R.id.nav_about);
        assertEquals("v" + host.activity.getPackageManager().getPackageInfo(host.activity.getPackageName(), 0).versionName,
                about.tvVersionName.getText().toString());
        assertNotNull(about.imLogo.getDrawable());

        click(about.getView().findViewById(R.id.inf_help_translate));
        Intent mail = shadowOf(host.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());

        about.onOptionsItemSelected(new RoboMenuItem(R.id.action_like));
        assertEquals("market://details?id=com.galsanix.hidefile",
                shadowOf(host.activity).getNextStartedActivity().getDataString());
        // a device without an app-store app
        shadowOf(host.activity.getApplication()).checkActivities(true);
        // With checkActivities on, a start that no activity can handle fails, yet the handler
        // still returns true rather than throwing.
        assertTrue(about.onOptionsItemSelected(new RoboMenuItem(R.id.action_like)));
        shadowOf(host.activity.getApplication()).checkActivities(false);

        click(about.getView().findViewById(R.id.inf_policy));
        // The policy row opens WebInformationFragment with its title set and the policy link
        // loaded in the web view.
        WebInformationFragment page = (WebInformationFragment) host.shown();
        assertEquals(about.getString(R.string.privacy_policy), page.title);
        assertEquals(about.getString(R.string.link_policy), shadowOf(page.webView).getLastLoadedUrl());

        // The policy page replaced About, so About is opened again before the terms row is tapped.
        about = host.go(R.id.nav_about);
        click(about.getView().findViewById(R.id.inf_term_service));
        page = (WebInformationFragment) host.shown();
        assertEquals(about.getString(R.string.terms_of_service), page.title);
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().startsWith("https://"));
    }
}
