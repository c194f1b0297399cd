/*
 * In-app browser screen: a WebView with an address bar, back and forward buttons, reload,
 * fullscreen, close and a bookmark star. initData creates the view model and observes its current
 * page item, and initViews loads the page passed in the arguments. BrowserWebViewClient publishes
 * each finished page back into that item. Its onPageStarted checks the bookmark table and updates
 * a private history list that drives the forward button. Database work runs on the io scheduler,
 * with results delivered on the main thread. The fragment is the activity's BackHandler, so back
 * walks the WebView history first.
 */
package com.galsanix.hidefile.ui.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.RoomSQLiteQuery;

import app.core.data.database.dao.AppDao;
import app.hidefile.core.data.dao.BookmarkQueryCallable;
import app.data.entity.BrowserData;
import app.ui.base.BackHandler;
import app.ui.base.BaseFragment;
import app.ui.browser.listeners.AddressEditorActionListener;
import app.ui.browser.listeners.AddressObserver;
import app.ui.browser.listeners.BookmarkAddedRunnable;
import app.ui.browser.listeners.BookmarkRemovedRunnable;
import app.ui.browser.listeners.BookmarkSetConsumer;
import app.ui.browser.listeners.ControlHideCallback;
import app.ui.browser.listeners.ControlShowCallback;
import app.ui.browser.listeners.DismissClickListener;
import app.ui.browser.listeners.ExitConfirmListener;
import app.ui.browser.listeners.SslCancelClickListener;
import app.ui.browser.listeners.SslProceedClickListener;
import app.ui.browser.listeners.ToolbarHideCallback;
import app.ui.browser.listeners.ToolbarShowCallback;
import app.browser.viewmodel.BrowserItemViewModel;
import app.vault.core.data.dao.InsertBrowsersCallable;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.galsanix.hidefile.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class BrowserDetailsFragment extends BaseFragment implements BackHandler {

    public static final int START_INDEX = 0;

    @BindView(R.id.edt_address)
    public EditText edtAddress;
    @BindView(R.id.webview)
    public WebView mWebView;
    @BindView(R.id.progressbar)
    public ProgressBar mProgressBar;
    @BindView(R.id.im_bookmark)
    public ImageView imBookmark;
    @BindView(R.id.ll_control)
    public View llControl;
    @BindView(R.id.ll_toolbar)
    public View llToolbar;
    @BindView(R.id.im_next)
    public ImageView imNext;
    @BindView(R.id.im_previous)
    public ImageView imPrevious;
    @BindView(R.id.tv_exit_fullscreen)
    public TextView tvExitFullScreen;
    /**
     * Read by the star button, which inserts a bookmark only while this is false.
     */
    public boolean bookmarked;
    public BrowserItemViewModel viewModel;
    /**
     * Position of the current page in history. It starts one before START_INDEX because
     * onPageStarted increments it before use, so the first page moves it from -1 to 0.
     */
    public int historyIndex = START_INDEX - 1;
    /**
     * URLs in visit order; entries after historyIndex are pages the user can go forward to.
     */
    public List<String> history = new ArrayList<>();


    @OnClick({R.id.im_bookmark, R.id.im_reload, R.id.im_close, R.id.im_fullscreen,
            R.id.im_previous, R.id.im_next, R.id.tv_exit_fullscreen})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.im_bookmark:
                if (!bookmarked) {
                    // Store the current page in the browser table
                    List<BrowserData> bookmarks = new ArrayList<>();
                    // Saves the page item the view model currently holds, which is the last
                    // finished page. BookmarkAddedRunnable runs on the main thread once the insert
                    // completes.
                    bookmarks.add(viewModel.itemLiveData.getValue());
                    AppDao dao = viewModel.repository.dao;
                    InsertBrowsersCallable insert = new InsertBrowsersCallable(dao, bookmarks);
                    disposables.add(Completable.fromCallable(insert).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BookmarkAddedRunnable(this)));
                }
                break;
            case R.id.im_close:
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                dialog.setTitle(getString(R.string.exit));
                dialog.setMessage(getString(R.string.question_exit_browser));
                dialog.setCancelable(true);
                // OK hands over to ExitConfirmListener; cancel only dismisses the dialog.
                dialog.setPositiveButton(getString(R.string.ok), new ExitConfirmListener(this));
                dialog.setNegativeButton(getString(R.string.cancel), DismissClickListener.INSTANCE);
                dialog.show();
                break;
            case R.id.im_fullscreen:
                setFullscreen(true);
                tvExitFullScreen.setVisibility(View.VISIBLE);
                // Shows the exit label, then slides the control bar and toolbar out of view.
                animateControls(true);
                break;
            case R.id.im_next:
                // Forward loads the next history entry directly instead of using the WebView's own
                // forward. onPageStarted then finds that URL at historyIndex + 1 and keeps the
                // list.
                mWebView.loadUrl(history.get(historyIndex + 1));
                break;
            case R.id.im_previous:
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    // Goes back by two because the resulting onPageStarted adds one again, for a
                    // net step of one. Example: with history [a, b] and index 1, back sets -1, and
                    // onPageStarted raises it to 0 and finds a there.
                    historyIndex -= 2;
                }
                break;
            case R.id.im_reload:
                mWebView.reload();
                break;
            case R.id.tv_exit_fullscreen:
                animateControls(false);
                setFullscreen(false);
                tvExitFullScreen.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_browser_details;
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initListeners() {
        // Pages get JavaScript, DOM storage and file access, and mixed http/https content loads in
        // compatibility mode.
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setScrollbarFadingEnabled(false);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    @Override
    public void registerBackHandler() {
        // Registers this fragment for back presses. It also makes the keyboard action on the
        // address field a Done that AddressEditorActionListener handles.
        setBackHandler(this);
        setBackHandler(() -> interceptsBack());
        edtAddress.setImeOptions(EditorInfo.IME_ACTION_DONE);
        edtAddress.setOnEditorActionListener(new AddressEditorActionListener(this));
    }

    @Override
    public void initViews() {
        // A BrowserData passed under the browser data key becomes both the selected item and the
        // first value of the live item. Without arguments, the view model's existing selectedItem
        // is loaded.
        if (getArguments() != null) {
            BrowserData item = viewModel.selectedItem = (BrowserData) getArguments().getSerializable("browser data");
            viewModel.itemLiveData.setValue(item);
        }
        mWebView.setWebViewClient(new BrowserWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.loadUrl(viewModel.selectedItem.url);
    }

    /**
     * Follows page loads (progress, back/forward state, address, bookmark star), asks about SSL
     * errors and hands intent:// links to the apps that accept them.
     */
    public class BrowserWebViewClient extends WebViewClient {
        public final BrowserDetailsFragment fragment = BrowserDetailsFragment.this;

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mProgressBar != null)
                    mProgressBar.setVisibility(View.GONE);
                // The back arrow is dimmed to 0.1 and disabled when the WebView has no back
                // history, and shows at 0.5 otherwise.
                imPrevious.setAlpha((float) (mWebView.canGoBack() ? 0.5 : 0.1));
                imPrevious.setEnabled(mWebView.canGoBack());
                String title = view.getTitle();
                title = !TextUtils.isEmpty(title) ?
                        title.replace("https://", "")
                                .replace("https://www.", "")
                                .replace("http://", "")
                                .replace("http://www.", "")
                                .replace("www.", "")
                        : "";
                // Publishing the new item refreshes the address field through AddressObserver and
                // makes this the page a star tap will save.
                BrowserData item = new BrowserData(url, title, null);
                viewModel.itemLiveData.setValue(item);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (mProgressBar != null)
                    mProgressBar.setVisibility(View.VISIBLE);
                // Look up whether the page is already bookmarked
                AppDao dao = viewModel.repository.dao;
                // Looks up bookmark rows whose base_url equals the page address; a null address is
                // bound as SQL NULL.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM browser WHERE base_url =?", 1);
                if (url == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, url);
                }
                BookmarkQueryCallable lookup = new BookmarkQueryCallable(dao, query);
                // A found row goes to BookmarkSetConsumer, an empty result goes to
                // BookmarkRemovedRunnable, and errors are only printed.
                disposables.add(Maybe.fromCallable(lookup).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new BookmarkSetConsumer(this),
                                throwable -> throwable.printStackTrace(),
                                new BookmarkRemovedRunnable(this)));

                // The URL is appended when browsing at the end of the list, then the index steps
                // forward and the entry there is checked. If it differs from the URL, the user
                // branched off after going back, so everything from the index on is dropped and
                // the URL appended. Example: with [a, b] and index 0 after back, loading c raises
                // the index to 1; b differs from c, so b is removed and the list becomes [a, c].
                if (history.isEmpty() || historyIndex == history.size() - 1)
                    history.add(url);

                if (!history.get(++historyIndex).equals(url)) {
                    for (int size = history.size() - 1; size >= historyIndex; size--) {
                        history.remove(size);
                    }
                    history.add(url);
                }
                // Forward is enabled only while entries lie after the current index.
                imNext.setAlpha((float) (historyIndex < history.size() - 1 ? 0.5 : 0.1));
                imNext.setEnabled(historyIndex < history.size() - 1);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Every SSL error asks the user. The two listeners wrap the handler so that
                // continue or cancel reaches it.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(R.string.notification_error_ssl_cert_invalid);
                builder.setPositiveButton(getString(R.string.txt_continue), new SslProceedClickListener(sslErrorHandler));
                builder.setNegativeButton(getString(R.string.cancel), new SslCancelClickListener(sslErrorHandler));
                builder.create().show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.startsWith("intent://")) {
                    try {
                        Context context = view.getContext();
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

                        if (intent != null) {
                            view.stopLoading();

                            // Only let the page reach activities that accept browser links
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);

                            PackageManager packageManager = context.getPackageManager();
                            ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                            if (info != null) {
                                context.startActivity(intent);
                            } else {
                                String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                                view.loadUrl(fallbackUrl);

                            }
                            return true;
                        }
                    } catch (URISyntaxException e) {

                    }
                }
                // Any other URL, or an intent link that fails to parse, is loaded by the WebView
                // itself.
                return false;
            }
    }


    @Override
    public void initData() {
        // Must run before initViews and any click, since they all dereference viewModel. Observing
        // with the view lifecycle owner stops updates once the view is destroyed.
        viewModel = new ViewModelProvider(this).get(BrowserItemViewModel.class);
        viewModel.itemLiveData.observe(getViewLifecycleOwner(), new AddressObserver(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Locks the drawer and clears the loading state while the browser is visible; onStop
        // reverses both.
        setDrawerLocked(true);
        setLoading(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        setDrawerLocked(false);
        setLoading(true);
    }

    @Override
    public boolean interceptsBack() {
        // Returns false after stepping back inside the WebView, so BaseActivity skips its own
        // back. It returns true only when no WebView history is left. The index drops by two for
        // the same reason as in the previous button.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            historyIndex -= 2;
        } else
            return true;
        return false;
    }

    public final void animateControls(boolean fullscreen) {
        // Entering fullscreen slides the control bar down and the toolbar up out of view over 300
        // ms, and leaving slides both back in. The start and end callbacks receive the same flag.
        YoYo.with(fullscreen ? Techniques.SlideOutDown : Techniques.SlideInUp)
                .duration(300)
                .onEnd(new ControlHideCallback(this, fullscreen))
                .onStart(new ControlShowCallback(this, fullscreen))
                .playOn(llControl);
        YoYo.with(fullscreen ? Techniques.SlideOutUp : Techniques.SlideInDown)
                .duration(300)
                .onEnd(new ToolbarHideCallback(this, fullscreen))
                .onStart(new ToolbarShowCallback(this, fullscreen))
                .playOn(llToolbar);
    }

}
