/*
 * Fragment that reads its arguments in initData, shows the title through showMessage in
 * initListeners and loads the link into its WebView in initViews. link and title stay null unless
 * initData runs before the other two hooks.
 */
package com.galsanix.hidefile.ui.about;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.base.BaseFragment;

import com.galsanix.hidefile.R;

/**
 * Web page opened from About (privacy policy, terms of service): shows the page of argument
 * "link data" under the title of argument "title".
 */
public class WebInformationFragment extends BaseFragment {

    public WebView webView;
    public String link;
    public String title;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview_information;
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            link = arguments.getString("link data");
            title = arguments.getString("title");
        }
    }

    @Override
    public void initListeners() {
        showMessage(title);
    }

    @Override
    public void initViews() {
        webView = getView().findViewById(R.id.wv_information);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // Without argument "link data", the WebView stays blank.
        if (link != null) {
            webView.loadUrl(link);
        }
    }
}
