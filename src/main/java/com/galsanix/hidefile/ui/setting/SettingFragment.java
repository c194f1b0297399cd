/*
 * Root settings screen: each menu row either navigates to a sub-screen, opens a dialog, or hands
 * off to the system through an intent, and one click method dispatches all of them by view id.
 * Once the view exists, a native ad is requested, with a shimmer placeholder shown while it loads.
 * initViews fills the clear-cache row with the total size of the cache directory's direct entries.
 * Shortcut creation for the private camera takes one of two paths depending on the platform
 * version.
 */
package com.galsanix.hidefile.ui.setting;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.galsanix.hidefile.MainActivity;
import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.BaseActivity;
import com.galsanix.hidefile.ui.garderen.GardeRenActivity;
import com.galsanix.hidefile.widget.MenuItemInformation;

import ads.AdsManager;
import app.ads.nativead.AppUtils;
import app.ads.nativead.NativeAdListener;
import app.ads.nativead.NativeAdLoadedListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import app.core.base.dialog.LanguageDialog;
import app.ui.base.BaseFragment;
import app.core.base.ui.listener.ChangeLanguageListener;
import app.core.base.ui.listener.ClearCacheCallback;
import app.files.FileUtils;

import java.io.File;
import java.util.Objects;

public class SettingFragment extends BaseFragment {

  @BindView(R.id.inf_clear_cache) public MenuItemInformation infCleanCache;

  @OnClick({
    R.id.inf_general,
    R.id.inf_safe,
    R.id.inf_disguise_icon,
    R.id.inf_advanced,
    R.id.inf_private_camera,
    R.id.inf_change_language,
    R.id.inf_faq,
    R.id.inf_help_translate,
    R.id.inf_clear_cache,
    R.id.inf_share,
    R.id.inf_clean_memory,
    R.id.inf_uninstall
  })
  public void click(View view) {
    int navId = R.id.action_nav_settings_to_nav_setting_general;
    switch (view.getId()) {
      // The four navigation cases each pass an action id from the navigation graph to navigateTo.
      case R.id.inf_general:
        navId = R.id.action_nav_settings_to_nav_setting_general;
        navigateTo(navId);
        break;
      case R.id.inf_safe:
        navId = R.id.action_nav_settings_to_nav_setting_safe;
        navigateTo(navId);
        break;
      case R.id.inf_disguise_icon:
        navId = R.id.action_nav_settings_to_nav_setting_disguise;
        navigateTo(navId);
        break;
      case R.id.inf_advanced:
        navId = R.id.action_nav_settings_to_nav_setting_advanced;
        navigateTo(navId);
        break;
      case R.id.inf_private_camera: {
        Context context = getActivity();
        // Below API 26 ShortcutManager does not exist, so a launcher broadcast is used instead;
        // this branch ends with its own break so the API 26 code below never runs on older
        // devices.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
          // Legacy launcher shortcut broadcast
          Intent shortcutIntent = new Intent(context, GardeRenActivity.class);
          shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
          Intent installIntent = new Intent();
          installIntent.putExtra("android.intent.extra.shortcut.INTENT", shortcutIntent);
          installIntent.putExtra("android.intent.extra.shortcut.NAME",
              context.getString(R.string.camera));
          installIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE",
              Intent.ShortcutIconResource.fromContext(context, R.drawable.logo_private_camera));
          installIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
          // The broadcast returns no result, so the toast is shown whether or not a launcher acted
          // on it.
          context.sendBroadcast(installIntent);
          Toast.makeText(context, context.getString(R.string.notification_created_shortcut),
              Toast.LENGTH_LONG).show();
          break;
        }
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        // If the launcher cannot pin shortcuts, nothing is requested and no message is shown.
        if (shortcutManager.isRequestPinShortcutSupported()) {
          Intent pinIntent = new Intent(context, GardeRenActivity.class);
          pinIntent.setAction("android.intent.action.MAIN");
          // The shortcut opens GardeRenActivity with the MAIN action, and its label and icon come
          // from the same resources as the legacy path.
          ShortcutInfo info = new ShortcutInfo.Builder(context, "pinned-shortcut")
              .setIcon(Icon.createWithResource(context, R.drawable.logo_private_camera))
              .setIntent(pinIntent)
              .setShortLabel(context.getString(R.string.camera))
              .build();
          // The result intent is wrapped in an immutable broadcast PendingIntent, which the system
          // sends back once the user confirms the pin.
          shortcutManager.requestPinShortcut(info,
              PendingIntent.getBroadcast(context, 0,
                  shortcutManager.createShortcutResultIntent(info), PendingIntent.FLAG_IMMUTABLE).getIntentSender());
        }
        break;
      }
      case R.id.inf_change_language:
        new LanguageDialog(getContext(), R.style.Theme_Dialog,
            new ChangeLanguageListener(this)).show();
        break;
      case R.id.inf_help_translate:
        AppUtils.sendEmail(getActivity(), getString(R.string.email_feedback),
            getString(R.string.help_transtalte));
        break;
      case R.id.inf_faq:
        FeedbackAPI.openFeedbackActivity();
        break;
      case R.id.inf_clear_cache:
        // requestStoragePermission needs the host to be a BaseActivity; a failing cast or any
        // other exception is only printed, and the tap then does nothing.
        try {
          ((BaseActivity)getActivity()).requestStoragePermission(
              new ClearCacheCallback(this));
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      case R.id.inf_share: {
        Context context = getActivity();
        String packageName = context.getPackageName();
        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND");
        // The shared text is a store-page address followed by this app's package name, sent as
        // plain text to whichever app handles ACTION_SEND.
        shareIntent.putExtra("android.intent.extra.TEXT",
            "Check out the App at: https://play.google.com/store/apps/details?id=" + packageName);
        shareIntent.setType("text/plain");
        context.startActivity(shareIntent);
        break;
      }
      case R.id.inf_clean_memory:
        // finishAffinity only schedules the finishing of this activity and those under it in the
        // task, so the fragment can still start MainActivity afterwards.
        getActivity().finishAffinity();
        Intent intent = new Intent(getActivity(), MainActivity.class);
        startActivity(intent);
        break;
      case R.id.inf_uninstall:
        Intent intentUninstall = new Intent("android.intent.action.DELETE");
        // The data URI has the form package:<name>, which ACTION_DELETE uses to pick the app to
        // uninstall.
        String packageUri =
            "package:".concat(getActivity().getPackageName());
        intentUninstall.setData(Uri.parse(packageUri));
        startActivity(intentUninstall);
        break;
    }
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    AdsManager adsManager = AdsManager.getInstance();
    Activity activity = getActivity();
    // This fails fast with a NullPointerException if no AdsManager instance exists, before any
    // view is touched.
    Objects.requireNonNull(adsManager);
    ShimmerFrameLayout shimmerLayout = view.findViewById(R.id.shimmer_container);
    // The shimmer placeholder is made visible and animated before the request, so the space is
    // held while the ad loads.
    shimmerLayout.setVisibility(View.VISIBLE);
    shimmerLayout.startShimmer();

    // Video in the native ad starts with sound on.
    VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
    NativeAdOptions nativeOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

    String adUnitId = activity.getString(R.string.admob_native);
    AppUtils.checkNotNull(activity, "context cannot be null");
    AdLoader.Builder loaderBuilder = new AdLoader.Builder(activity, adUnitId);

    // The loaded listener also receives the fragment's root view and the activity.
    NativeAdLoadedListener loadedListener =
        new NativeAdLoadedListener(adsManager, shimmerLayout, view, activity);
    // Both ad listeners receive the shimmer placeholder, which they stop.
    loaderBuilder.forUnifiedNativeAd(loadedListener);
    NativeAdListener adListener = new NativeAdListener(adsManager, shimmerLayout);
    loaderBuilder.withAdListener(adListener);
    loaderBuilder.withNativeAdOptions(nativeOptions);
    AdLoader adLoader = loaderBuilder.build();
    // loadAd returns at once; results arrive later through the two listeners.
    adLoader.loadAd(new AdRequest.Builder().build());
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_setting;
  }

  @Override public void initViews() {
    // FileUtils.formatSize turns the byte total from calculateCacheSize into display text, which
    // is shown as the row's subtitle.
    long cacheSize = calculateCacheSize();
    String size = FileUtils.formatSize(cacheSize);
    infCleanCache.setTextSub(size);
  }

  @Override public void initListeners() {
    showMessage(getResources().getString(R.string.settings));
  }

  @Override
  public void initData() {

  }

  /**
   * The method sums File.length of each direct entry of the cache directory; subdirectories are
   * not walked, so files inside them are not counted. For example, two files of 1000 and 500 bytes
   * give 1500.
   */
  public final long calculateCacheSize() {
    long size = 0;
    File cacheDir = getActivity().getCacheDir();
    File[] files = cacheDir.listFiles();
    for (File file : files) {
      size += file.length();
    }
    return size;
  }
}
