/*
 * Shows a searchable list of saved browser entries and a menu to clear web data. The base
 * fragment's hooks set it up: initData creates the BrowserViewModel and watches the browser table
 * through Room's invalidation tracker, and initViews seeds four search engines on first open and
 * attaches a BrowserAdapter over viewModel.items. registerBackHandler then routes search text to
 * an ItemFilter. setSearchMode changes the search view, toolbar icon, drawer lock and keyboard
 * together, and a back press while searching leaves search mode.
 */
package com.galsanix.hidefile.ui.browser;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import butterknife.BindView;

import com.galsanix.hidefile.App;
import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.BaseActivity;
import com.galsanix.hidefile.ui.browser.adapter.BrowserAdapter;
import com.galsanix.hidefile.ui.browser.adapter.ItemFilter;
import com.galsanix.hidefile.ui.vault.dialog.ConfirmClearCacheDialog;
import com.galsanix.hidefile.widget.SearchViewComponent;

import common.prefs.AppPreferences;
import app.core.data.database.dao.AppDao;
import app.core.data.database.dao.AppDao_Impl;
import app.vault.core.data.dao.InsertBrowsersCallable;
import app.vault.core.data.dao.LoadBrowsersCallable;
import app.data.entity.BrowserData;
import app.ui.base.BaseFragment;
import app.ui.browser.listeners.BrowserListObserver;
import app.ui.browser.listeners.NoopRunnable;
import app.browser.viewmodel.BrowserViewModel;
import app.files.FileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BrowserFragment extends BaseFragment {
    /**
     * Set to 0 in the static initializer at the end of the class.
     */
    public static final int DEFAULT_FLAG;
    @BindView(R.id.rcv_browser)
    public RecyclerView rcvBrowser;
    @BindView(R.id.searchViewComponent)
    public SearchViewComponent mSearchViewComponent;
    /**
     * Created in initViews; null before that hook runs.
     */
    public BrowserAdapter adapter;
    public BrowserViewModel viewModel;

    public BrowserFragment() {
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_main_browser, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // Both handled actions return true to consume the selection; any other id goes to the
        // superclass.
        switch (menuItem.getItemId()) {
            case R.id.action_clean_cache: {

                // Nothing is cleared until the user confirms; cancel does nothing.
                ConfirmClearCacheDialog.ConfirmClearCacheOptions options = new ConfirmClearCacheDialog.ConfirmClearCacheOptions();
                options.message = getString(R.string.clean_cache);
                options.listener = new ConfirmClearCacheDialog.ConfirmClearCacheOptions.ConfirmClearCacheListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        // All steps share one try, so an exception in any step skips the steps
                        // after it and is dropped without notice.
                        try {
                            // deleteDatabase removes the app's own SQLite file of that name and
                            // returns false, not an error, when the file is absent.
                            App.getInstance().deleteDatabase("webview.db");
                            App.getInstance().deleteDatabase("webviewCache.db");
                            // Current WebViews keep their stores elsewhere: empty those too.
                            new WebView(App.getInstance()).clearCache(true);
                            WebStorage.getInstance().deleteAllData();
                            // With a null callback the result of the removal is not reported.
                            CookieManager.getInstance().removeAllCookies(null);
                        } catch (Exception ingored) {
                        }
                    }
                };

                FragmentActivity context = getActivity();
                ConfirmClearCacheDialog dialog = new ConfirmClearCacheDialog(context, R.style.Theme_Dialog, options);
                dialog.show();

                return true;
            }
            case R.id.action_search:
                setSearchMode(true);
                return true;


            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_browser;
    }

    @Override
    public void initListeners() {
        // Without this call onCreateOptionsMenu is not invoked, and the clean-cache and search
        // actions would not appear.
        this.setHasOptionsMenu(true);
        showTitle(getString(R.string.menu_browser));
    }

    @Override
    public void initViews() {
        // Seed the default search engines the first time the tab is opened
        if (AppPreferences.getBoolean("first open tab browser", true)) {
            // The flag is cleared before the insert is scheduled, so a failed insert is not
            // retried on a later open.
            AppPreferences.putBoolean("first open tab browser", false);
            List<BrowserData> items = new ArrayList<>();
            // Each entry keeps a URL, a localized title and the full resource name of its logo.
            // getResourceName returns a "package:drawable/name" string, and the adapter turns it
            // back into an id with getIdentifier.
            items.add(new BrowserData("https://www.google.com/", getString(R.string.google), getResources().getResourceName(R.drawable.ic_dark_browser_google)));
            items.add(new BrowserData("https://duckduckgo.com/", getString(R.string.duckduck), getResources().getResourceName(R.drawable.logo_duckduck)));
            items.add(new BrowserData("https://www.searchencrypt.com/", getString(R.string.search_encrypt), getResources().getResourceName(R.drawable.logo_search_encrypt)));
            items.add(new BrowserData("https://www.qwant.com/", getString(R.string.qwant), getResources().getResourceName(R.drawable.logo_qwant)));

            // viewModel is assigned in initData, so initData must run before initViews.
            AppDao dao = viewModel.repository.dao;
            InsertBrowsersCallable insert = new InsertBrowsersCallable(dao, items);
            // The insert runs on the io scheduler and its result is ignored; keeping it in
            // disposables lets disposal cancel it.
            disposables.add(Completable.fromCallable(insert)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(NoopRunnable.INSTANCE));
        }

        // The adapter starts with viewModel.items as both its full and its filtered list.
        adapter = new BrowserAdapter(viewModel.items, new BrowserActionHandler(this));
        rcvBrowser.setAdapter(adapter);
    }

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this).get(BrowserViewModel.class);
        // The cast reaches the implementation's database field, which the invalidation tracker
        // needs; it throws ClassCastException if the repository holds another AppDao type.
        AppDao_Impl dao = (AppDao_Impl) viewModel.repository.dao;
        // The 0 is the count of bind arguments; this query has none.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM browser", 0);
        // Reload the list whenever the browser table changes
        dao.database.getInvalidationTracker()
                .createLiveData(new String[]{"browser"}, false, new LoadBrowsersCallable(dao, query))
                .observe(getViewLifecycleOwner(), new BrowserListObserver(this));
    }

    @Override
    public void registerBackHandler() {
        setBackHandler(this);

        mSearchViewComponent.setSearchViewListener(new SearchViewComponent.SearchListener() {
            @Override
            public void onQueryChanged(String query) {
                // Each text change makes a new ItemFilter. Filter.filter runs the matching on a
                // worker thread and delivers the result to the adapter on the UI thread.
                final ItemFilter filter = new ItemFilter(adapter);
                filter.filter(query);
            }

            @Override
            public void onSearchClosed() {
                setSearchMode(false);
            }
        });
    }

    public final void setSearchMode(boolean mode) {

        // GONE rather than INVISIBLE, so the hidden search view takes no layout space.
        int visibility = mode ? View.VISIBLE : View.GONE;
        mSearchViewComponent.setVisibility(visibility);
        setLoading(!mode);

        int icon = mode ? R.drawable.ic_dark_menu_back : R.drawable.ic_dark_menu_base;
        // The host is cast to BaseActivity. The checks cover a detached fragment and an activity
        // with no toolbar, and in either case the icon change is skipped.
        if (getActivity() != null) {
            Toolbar toolbar = ((BaseActivity) getActivity()).mToolbar;
            if (toolbar != null) {
                toolbar.setNavigationIcon(icon);
            }
        }

        // The drawer is locked while searching, so the back-arrow icon does not compete with a
        // drawer swipe.
        setDrawerLocked(mode);
        if (mode) {
            FileUtils.showSoftKeyboard(getActivity());
        } else {
            // Clearing the text on exit means the next search starts empty.
            mSearchViewComponent.setEdtSearch("");
        }
    }

    @Override
    public boolean interceptsBack() {
        // isShown is true only when the component and all its ancestors are visible; in that case
        // the press only closes search mode.
        if (mSearchViewComponent.isShown()) {
            setSearchMode(false);
            return false;
        }
        return true;
    }

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * The adapter's listener: row clicks and long presses reach this fragment through it.
     */
    public static class BrowserActionHandler implements BrowserAdapter.OnItemListener {
        public final BrowserFragment fragment;

        public BrowserActionHandler(BrowserFragment fragment) {
            this.fragment = fragment;
        }
    }
}
