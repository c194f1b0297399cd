/*
 * Shows a policy page in a WebView, with its own toolbar that closes the activity. The
 * "privateRule" extra picks the title and the "url" extra picks the page to load.
 * RuleWebViewClient keeps every link inside the WebView, cancels loads that fail the certificate
 * check and shows a toast on load errors. The lifecycle overrides only log, apart from calling
 * super.
 */
package com.galsanix.hidefile;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.galsanix.hidefile.ui.BaseActivity;

public class RuleActivity extends BaseActivity {
    public static final int ERROR_CODE = 0;

    public Toolbar toolbar;
    public WebView webView;
    public WebSettings webSettings;

    public boolean privateRule;
    public String url;

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // The extra defaults to true, so an intent without it gets the privacy-policy title.
        privateRule = getIntent().getBooleanExtra("privateRule", true);
        showTitle(privateRule ? "隐私政策" : "服务协议");
        url = getIntent().getStringExtra("url");
        toolbar = findViewById(R.id.rule_toolBar);
        webView = findViewById(R.id.rule_webview);

        webSettings = webView.getSettings();
        //支持允许使用javascript打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        //支持允许使用javascript打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //按屏幕宽度缩放显示页面
        webSettings.setLoadWithOverviewMode(true);

        // LOAD_DEFAULT uses cached content while valid and fetches from the network otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);

        //支持缩放
        webSettings.setSupportZoom(true);
        // 设置可以被显示的屏幕控制
        webSettings.setBuiltInZoomControls(true);
        //不显示缩放按钮
        webSettings.setDisplayZoomControls(false);
        // Password and form data typed into the page are not saved.
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);

        webSettings.setLoadsImagesAutomatically(true);

        webView.setWebViewClient(new RuleWebViewClient());
        webView.setWebChromeClient(new RuleWebChromeClient());
        //加载url
        webView.loadUrl(url);

        // Same title as the showTitle call above, set on this activity's own toolbar.
        toolbar.setTitle(privateRule ? "隐私政策":"服务协议");
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        toolbar.setNavigationIcon(R.mipmap.back);
        // Makes this toolbar the activity's action bar; the back arrow set above then closes the
        // page via the listener below.
        getDelegate().setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("RuleActivity", "onDestroy: ");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("RuleActivity", "onPause: ");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("RuleActivity", "onStart: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("RuleActivity", "onStop: ");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rule;
    }

    @Override
    public TextView getTitleView() {
        // This screen has no separate title view; the title goes on the toolbar.
        return null;
    }

    public class RuleWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error stops the load, so such a page is never shown.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Loading the URL in the same view and returning true keeps every link inside this
            // WebView instead of handing it to a browser; this overload serves newer API levels
            // and the String one below older ones.
            view.loadUrl(request.getUrl().toString());
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Images are already enabled during setup, so this only turns them back on if
            // something disabled them mid-load.
            if (!webSettings.getLoadsImagesAutomatically()) {
                webSettings.setLoadsImagesAutomatically(true);
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This callback also fires for failed subresources such as images or frames, so the
            // toast can appear even when the main page loaded.
            super.onReceivedError(view, request, error);
            Toast.makeText(RuleActivity.this, "加载出错", Toast.LENGTH_SHORT).show();
        }

    }

    public class RuleWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

}
