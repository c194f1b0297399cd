/*
 * Connects a browser detail screen's layout to its fragment: it finds the web view, progress bar,
 * address field, control and toolbar containers and the buttons in the given root view, and stores
 * them into the fragment's fields. It also routes seven buttons to the fragment's one click(View)
 * method. Each lookup goes through findRequiredView, which throws if the id is absent, and
 * castView, which throws if the view has another type. So the layout must hold every id with a
 * matching type. Clicks pass through DebouncingOnClickListener, which drops rapid repeat taps.
 */
package com.galsanix.hidefile.ui.browser;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanix.hidefile.R;

public class BrowserDetailsFragment_ViewBinding implements Unbinder {
  /**
   * These seven fields keep the clickable views that get listeners in the constructor; nothing
   * else in this class reads them.
   */
  public View previousView;
  public View nextView;
  public View bookmarkView;
  public View exitFullScreenView;
  public View closeView;
  public View fullScreenView;
  public View reloadView;

  public BrowserDetailsFragment_ViewBinding(final BrowserDetailsFragment target, View source) {
    target.mWebView = Utils.castView(Utils.findRequiredView(source, R.id.webview, "field 'mWebView'"), R.id.webview, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressbar, "field 'mProgressBar'"), R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.edtAddress = Utils.castView(Utils.findRequiredView(source, R.id.edt_address, "field 'edtAddress'"), R.id.edt_address, "field 'edtAddress'", EditText.class);
    // One local view is reused for each button: it is cast into the fragment field, kept in the
    // matching field here, then given its listener. The description string names both uses so an
    // error message points at the right binding.
    View view = Utils.findRequiredView(source, R.id.im_previous, "field 'imPrevious' and method 'click'");
    target.imPrevious = Utils.castView(view, R.id.im_previous, "field 'imPrevious'", ImageView.class);
    previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same target.click(v) and pass the tapped view.
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_next, "field 'imNext' and method 'click'");
    target.imNext = Utils.castView(view, R.id.im_next, "field 'imNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_bookmark, "field 'imBookmark' and method 'click'");
    target.imBookmark = Utils.castView(view, R.id.im_bookmark, "field 'imBookmark'", ImageView.class);
    bookmarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_fullscreen, "field 'tvExitFullScreen' and method 'click'");
    target.tvExitFullScreen = Utils.castView(view, R.id.tv_exit_fullscreen, "field 'tvExitFullScreen'", TextView.class);
    exitFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // No cast here, so any View type is accepted; these two containers get no listener.
    target.llControl = Utils.findRequiredView(source, R.id.ll_control, "field 'llControl'");
    target.llToolbar = Utils.findRequiredView(source, R.id.ll_toolbar, "field 'llToolbar'");
    // Close, full screen and reload are click targets only: no fragment field receives them, just
    // the local fields of this class.
    view = Utils.findRequiredView(source, R.id.im_close, "method 'click'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_fullscreen, "method 'click'");
    fullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_reload, "method 'click'");
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
