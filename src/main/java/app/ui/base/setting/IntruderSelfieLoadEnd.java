/*
 * Action that only sets prgLoading to GONE, leaving the list and the no-data text to
 * IntruderSelfieLoadResult. As a view change, it must run on the main thread.
 */
package app.ui.base.setting;

import android.view.View;

import com.galsanix.hidefile.ui.setting.IntruderSelfieFragment;

import io.reactivex.rxjava3.functions.Action;

/** Hides the loading bar once the selfie list has loaded or failed. */
public final class IntruderSelfieLoadEnd implements Action {
    public final IntruderSelfieFragment fragment;

    public IntruderSelfieLoadEnd(IntruderSelfieFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.prgLoading.setVisibility(View.GONE);
    }
}
