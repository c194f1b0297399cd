/*
 * About screen. It shows the version text and uses the currently chosen disguise icon as the logo.
 * Its info rows lead to feedback, a translation-help email and in-app web pages for the privacy
 * policy and terms of service. The options menu adds a like action that opens this app's store
 * listing.
 */
package com.galsanix.hidefile.ui.about;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import app.ui.base.BaseFragment;
import app.files.HideConfig;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.galsanix.hidefile.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.ads.nativead.AppUtils;
import common.prefs.AppPreferences;

public class FragmentAbout extends BaseFragment {

    @BindView(R.id.tv_version_name)
    public TextView tvVersionName;
    @BindView(R.id.im_logo)
    public RoundedImageView imLogo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public void initListeners() {
        // Needed so that the fragment receives onCreateOptionsMenu and onOptionsItemSelected.
        setHasOptionsMenu(true);
        showTitle(getString(R.string.menu_about));
    }

    @Override
    public void initViews() {
        tvVersionName.setText(getString(R.string.txt_v, "1.4"));
        // The stored index selects an entry of HideConfig.disguises. With no stored value, the
        // first entry's icon is shown, so the logo matches the icon chosen elsewhere in the app.
        int pos = AppPreferences.getInt("icon home application",
                0);
        imLogo.setImageResource(HideConfig.disguises[pos].iconRes);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.inf_feedback, R.id.inf_help_translate, R.id.inf_policy, R.id.inf_term_service})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.inf_feedback:
                FeedbackAPI.openFeedbackActivity();
                break;
            case R.id.inf_help_translate:
                AppUtils.sendEmail(getActivity(), getString(R.string.email_feedback), getString(R.string.help_transtalte));
                break;
            case R.id.inf_policy:
                // Both legal rows use the same webview destination. navigateWithTitle receives the
                // page address and the title to display.
                navigateWithTitle(R.id.action_nav_about_to_nav_webview_information, getString(R.string.link_policy), getString(R.string.privacy_policy));
                break;
            case R.id.inf_term_service:
                navigateWithTitle(R.id.action_nav_about_to_nav_webview_information,
                        "https://cms.example/admin/bussiness_cms/article/detail/20210102194811",
                        getString(R.string.terms_of_service));
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_about, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_like:
                // The market scheme addresses the store listing for this app's own package name.
                Uri marketUri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Without an app-store app the tap does nothing.
                try {
                    getActivity().startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                // Returning true marks the like item as handled; any other item falls through to
                // the superclass.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
