/*
 * Drives the private browser inside a fresh MainActivity for each test: the list screen
 * nav_browser and the page screen nav_webview. List tests open the screen from the drawer menu and
 * wait for the four engines seeded on first open. Page tests tap a row to reach nav_webview and
 * then act on the shadow WebView. Database reads and writes run on separate threads and are waited
 * on, because Room and LiveData deliver their results from background threads. Each check
 * therefore polls with waitFor while idling the main looper, and the database is closed after
 * every test.
 */
package com.galsanix.hidefile.ui.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import com.galsanix.hidefile.App;
import com.galsanix.hidefile.MainActivity;
import com.galsanix.hidefile.R;
import com.galsanix.hidefile.TestDatabase;
import com.galsanix.hidefile.database.AppDataLocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSslErrorHandler;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.data.entity.BrowserData;
import common.prefs.AppPreferences;

/**
 * The private browser: the list (nav_browser) and the web page screen (nav_webview), opened in MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserFragmentTest {
    /**
     * Engines seeded on first open; tests pick them by index, and SEEDED[3] is the row that the
     * search for the qwant title finds.
     */
    private static final String[] SEEDED = {"https://www.google.com/", "https://duckduckgo.com/",
            "https://www.searchencrypt.com/", "https://www.qwant.com/"};

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Runs after each test so the next test's activity does not find this test's database
        // still open.
        TestDatabase.close();
    }

    // ---- the list ----

    @Test
    public void firstOpenSeedsTheSearchEnginesAndListsThem() {
        BrowserFragment list = openList(4);
        assertEquals(activity.getString(R.string.menu_browser), activity.getSupportActionBar().getTitle().toString());
        // getBoolean defaults to true here, so reading false proves the flag was stored after
        // seeding.
        assertFalse(AppPreferences.getBoolean("first open tab browser", true));
        List<String> urls = new ArrayList<>();
        for (BrowserData row : rows()) {
            urls.add(row.url);
            // Compares up to and including the first '/': an icon name of the form
            // "<package>:drawable/x" gives "<package>:drawable/".
            assertEquals(activity.getPackageName() + ":drawable/", row.iconName.substring(0, row.iconName.indexOf('/') + 1));
        }
        assertTrue(urls.containsAll(Arrays.asList(SEEDED)));
        TextView title = row(list, 0).findViewById(R.id.tv_title);
        assertEquals(list.adapter.filteredItems.get(0).title, title.getText().toString());
    }

    @Test
    public void seedsOnlyOnceSoADeletedEngineStaysDeleted() throws Exception {
        openList(4);
        // The DAO is called off the main thread, because Room by default rejects queries made on
        // it.
        onDbThread(() -> AppDataLocal.instance.getDao().deleteBrowser(new BrowserData(SEEDED[3], null, null)));
        // Reopening shows 3 rows, so the seed did not run again and the deleted engine stays
        // deleted.
        BrowserFragment again = openList(3);
        settle();
        assertEquals(3, rows().size());
        assertEquals(3, again.adapter.getItemCount());
    }

    @Test
    public void listFollowsTheTableAndShowsTheFirstLetterWithoutIcon() throws Exception {
        BrowserFragment list = openList(4);
        // The row is inserted with a null icon, which the list shows as the title's first letter,
        // "E" for "Example".
        onDbThread(() -> AppDataLocal.instance.getDao().insertBrowsers(
                Arrays.asList(new BrowserData("https://example.org/", "Example", null))));
        // The list observes the table, so the new row appears without reopening the screen.
        waitFor(() -> list.adapter.getItemCount() == 5);
        int position = list.adapter.filteredItems.indexOf(find(list, "https://example.org/"));
        View row = row(list, position);
        assertEquals("E", ((TextView) row.findViewById(R.id.tv_first)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_first).getVisibility());
    }

    @Test
    public void searchFiltersByTitleAndClosingShowsAllAgain() {
        BrowserFragment list = openList(4);
        shadowOf(activity).clickMenuItem(R.id.action_search);
        idle();
        assertEquals(View.VISIBLE, list.mSearchViewComponent.getVisibility());
        // Filtering matches on the title, so typing the qwant string leaves exactly one row.
        list.mSearchViewComponent.edtSearch.setText(activity.getString(R.string.qwant));
        waitFor(() -> list.adapter.getItemCount() == 1);
        assertEquals(SEEDED[3], list.adapter.filteredItems.get(0).url);
        // The first back press closes the search view and restores all four rows instead of
        // leaving the screen.
        activity.onBackPressed();
        waitFor(() -> list.adapter.getItemCount() == 4);
        assertEquals(View.GONE, list.mSearchViewComponent.getVisibility());
    }

    @Test
    public void longPressDeletesAfterTheDialog() {
        BrowserFragment list = openList(4);
        // A long press only opens the confirmation dialog; the row is deleted when the positive
        // button is pressed.
        row(list, 0).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.question_delete_bookmark),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        String deleted = list.adapter.filteredItems.get(0).url;
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.adapter.getItemCount() == 3);
        assertNull(find(list, deleted));
        assertEquals(3, rows().size());
        assertEquals(activity.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLastEntryIsKeptButOneSearchHitAmongManyCanBeDeleted() throws Exception {
        BrowserFragment list = openList(4);
        shadowOf(activity).clickMenuItem(R.id.action_search);
        list.mSearchViewComponent.edtSearch.setText(activity.getString(R.string.qwant));
        waitFor(() -> list.adapter.getItemCount() == 1);
        row(list, 0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // items keeps the three remaining rows while getItemCount follows the filtered list, which
        // is empty after its only hit is deleted.
        waitFor(() -> list.adapter.items.size() == 3 && list.adapter.getItemCount() == 0);

        // Deleting two more rows directly in the table leaves one engine in total.
        onDbThread(() -> {
            for (int i = 1; i < 3; i++) {
                AppDataLocal.instance.getDao().deleteBrowser(new BrowserData(SEEDED[i], null, null));
            }
        });
        activity.onBackPressed();
        waitFor(() -> list.adapter.getItemCount() == 1);
        // Reset so that getLatestDialog reflects only dialogs opened after this point.
        ShadowDialog.reset();
        row(list, 0).performLongClick();
        // With a single entry left, the long press opens no dialog, shows a toast and keeps the
        // row.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(activity.getString(R.string.not_delete_last_item), ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows().size());
    }

    @Test
    public void cleanCacheEmptiesTheWebViewStoresAfterTheDialog() throws Exception {
        openList(4);
        // A legacy webview.db file and a cookie are created so the cleanup has something to
        // remove.
        File legacy = App.getInstance().getDatabasePath("webview.db");
        legacy.getParentFile().mkdirs();
        assertTrue(legacy.createNewFile());
        CookieManager.getInstance().setCookie("https://example.org/", "id=1");
        shadowOf(activity).clickMenuItem(R.id.action_clean_cache);
        idle();
        // Opening the menu item only shows the dialog; the file stays until tv_ok is clicked.
        assertTrue(legacy.exists());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        idle();
        assertFalse(legacy.exists());
        assertNull(CookieManager.getInstance().getCookie("https://example.org/"));
    }

    // ---- the web page ----

    @Test
    public void tappingAnEntryOpensItsPage() {
        // Tapping a row loads its URL into the WebView and copies it into the address bar.
        BrowserDetailsFragment page = openPage(SEEDED[1]);
        assertEquals(SEEDED[1], web(page).getLastLoadedUrl());
        assertEquals(SEEDED[1], page.edtAddress.getText().toString());
    }

    @Test
    public void addressBarLoadsWhatIsTypedAndKeepsAGivenScheme() {
        BrowserDetailsFragment page = openPage(SEEDED[0]);
        String[][] cases = {{"example.org", "https://example.org"}, {"http://example.org/a", "http://example.org/a"},
                {"HTTPS://Example.org", "HTTPS://Example.org"}, {"example.org/?to=https://b.org", "https://example.org/?to=https://b.org"},
                {"file:///sdcard/a.html", "file:///sdcard/a.html"}};
        for (String[] c : cases) {
            page.edtAddress.setText(c[0]);
            page.edtAddress.onEditorAction(EditorInfo.IME_ACTION_DONE);
            assertEquals(c[1], web(page).getLastLoadedUrl());
        }
        // An empty address loads nothing, so the last loaded URL is still the file: one.
        page.edtAddress.setText("");
        page.edtAddress.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("file:///sdcard/a.html", web(page).getLastLoadedUrl());
    }

    @Test
    public void backForwardAndReload() {
        BrowserDetailsFragment page = openPage(SEEDED[0]);
        ShadowWebView web = web(page);
        // After this, each loadUrl also fires the client's page-load callbacks, which the page
        // uses to update its buttons.
        web.performSuccessfulPageLoadClientCallbacks();
        page.mWebView.loadUrl("https://a.example/");
        idle();
        // The shadow reports canGoBack only when told to, so the previous button enables after the
        // next load.
        web.setCanGoBack(true);
        page.mWebView.loadUrl("https://b.example/");
        idle();
        assertTrue(page.imPrevious.isEnabled());
        assertFalse(page.imNext.isEnabled());
        click(page.imPrevious);
        assertEquals(1, web.getGoBackInvocations());
        // Starting a page after going back must enable the next button.
        web.getWebViewClient().onPageStarted(page.mWebView, "https://a.example/", null);
        idle();
        assertTrue(page.imNext.isEnabled());
        click(page.imNext);
        // After next is pressed, the last loaded URL is the page the test left, b.example.
        assertEquals("https://b.example/", web.getLastLoadedUrl());
        click(activity.findViewById(R.id.im_reload));
        assertEquals(1, web.getReloadInvocations());
    }

    @Test
    public void starAddsThePageToTheBookmarks() {
        BrowserDetailsFragment page = openPage(SEEDED[0]);
        ShadowWebView web = web(page);
        web.performSuccessfulPageLoadClientCallbacks();
        page.mWebView.loadUrl("https://news.example/");
        // The view model's item has to follow the loaded page before the star can refer to it.
        waitFor(() -> page.viewModel.itemLiveData.getValue().url.equals("https://news.example/"));
        // Lets the background lookup of the bookmark state finish, so bookmarked starts out false
        // for a URL that is not in the table.
        settle();
        assertFalse(page.bookmarked);
        click(page.imBookmark);
        waitFor(() -> page.bookmarked);
        assertEquals(activity.getString(R.string.added_bookmark), ShadowToast.getTextOfLatestToast());
        // The star's drawable must come from the selected star resource once the page is
        // bookmarked.
        assertEquals(R.drawable.ic_dark_star_select, shadowOf(page.imBookmark.getDrawable()).getCreatedFromResId());
        BrowserData saved = null;
        for (BrowserData row : rows()) {
            if (row.url.equals("https://news.example/")) {
                saved = row;
            }
        }
        assertNotNull(saved);
    }

    @Test
    public void fullscreenHidesAndShowsTheControls() {
        BrowserDetailsFragment page = openPage(SEEDED[0]);
        click(activity.findViewById(R.id.im_fullscreen));
        // One second of simulated time lets the delayed visibility and window-flag changes run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.GONE, page.llControl.getVisibility());
        assertEquals(View.GONE, page.llToolbar.getVisibility());
        assertEquals(View.VISIBLE, page.tvExitFullScreen.getVisibility());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        click(page.tvExitFullScreen);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, page.llControl.getVisibility());
        assertEquals(View.VISIBLE, page.llToolbar.getVisibility());
        assertEquals(View.GONE, page.tvExitFullScreen.getVisibility());
    }

    @Test
    public void closeAsksBeforeLeaving() {
        openPage(SEEDED[0]);
        click(activity.findViewById(R.id.im_close));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.question_exit_browser),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The page stays on screen while the question is open; only the positive button leaves it
        // for nav_browser.
        assertTrue(current() instanceof BrowserDetailsFragment);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(R.id.nav_browser, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void backGoesBackInThePageFirst() {
        BrowserDetailsFragment page = openPage(SEEDED[0]);
        // While the WebView can go back, back goes back in the page and stays on nav_webview; once
        // it cannot, back returns to the list.
        web(page).setCanGoBack(true);
        activity.onBackPressed();
        idle();
        assertEquals(1, web(page).getGoBackInvocations());
        assertEquals(R.id.nav_webview, activity.navController.getCurrentDestination().getId());
        web(page).setCanGoBack(false);
        activity.onBackPressed();
        idle();
        assertEquals(R.id.nav_browser, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void sslErrorAsksAndContinueProceeds() {
        BrowserDetailsFragment page = openPage(SEEDED[0]);
        WebViewClient client = web(page).getWebViewClient();
        // The handler is created without a real certificate error, and the client is called with a
        // null SslError.
        SslErrorHandler handler = Shadow.newInstanceOf(SslErrorHandler.class);
        client.onReceivedSslError(page.mWebView, handler, null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.notification_error_ssl_cert_invalid),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ShadowSslErrorHandler shadow = Shadow.extract(handler);
        // Nothing is cancelled while the question is open; the positive button must call proceed
        // and not cancel.
        assertFalse(shadow.wasCancelCalled());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(shadow.wasProceedCalled());
        assertFalse(shadow.wasCancelCalled());
    }

    // ---- helpers ----

    /** Opens the list from the drawer and waits until it shows the given number of rows. */
    private BrowserFragment openList(int rows) {
        // Picking the menu item navigates to the list each time it is called, which is how
        // openPage reaches it too.
        assertTrue(activity.mNavigationView.getMenu().performIdentifierAction(R.id.nav_browser, 0));
        idle();
        BrowserFragment list = (BrowserFragment) current();
        waitFor(() -> list.adapter.getItemCount() == rows);
        return list;
    }

    private BrowserDetailsFragment openPage(String url) {
        BrowserFragment list = openList(4);
        // The url must be one of the four seeded rows: otherwise find returns null, indexOf gives
        // -1 and row() fails its assertNotNull.
        click(row(list, list.adapter.filteredItems.indexOf(find(list, url))));
        assertEquals(R.id.nav_webview, activity.navController.getCurrentDestination().getId());
        return (BrowserDetailsFragment) current();
    }

    private Fragment current() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static BrowserData find(BrowserFragment list, String url) {
        for (BrowserData item : list.adapter.filteredItems) {
            if (item.url.equals(url)) {
                return item;
            }
        }
        return null;
    }

    private View row(BrowserFragment list, int position) {
        idle();
        // The idle first lets the RecyclerView lay out; the holder is null for a position that has
        // no bound view.
        RecyclerView.ViewHolder holder = list.rcvBrowser.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    private static ShadowWebView web(BrowserDetailsFragment page) {
        return shadowOf(page.mWebView);
    }

    private static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    private static List<BrowserData> rows() {
        try {
            // The query runs on another thread and the call blocks for its result; any failure
            // becomes an AssertionError.
            return Executors.newSingleThreadExecutor().submit(() -> AppDataLocal.instance.getDao()
                    .queryBrowsers(RoomSQLiteQuery.acquire("SELECT * FROM browser", 0))).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void onDbThread(Runnable work) throws Exception {
        // Blocks until the work has finished, so the table is changed before the test goes on.
        Executors.newSingleThreadExecutor().submit(work).get();
    }

    /** Gives background work that may still be running (the io scheduler, Room) time to end. */
    private static void settle() {
        try {
            // Work still running on background threads cannot be idled, so a fixed sleep gives it
            // time before the main looper runs what it posted.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    private static void idle() {
        // Runs only tasks already due, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Up to 300 rounds of idle plus a 10 ms sleep, about three seconds; the final idle and
        // assert make a timeout fail as an assertion.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
        assertTrue(condition.getAsBoolean());
    }
}
