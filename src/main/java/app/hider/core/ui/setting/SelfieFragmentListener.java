/*
 * Carries the fragment handed to SelfieAdapter as its click listener; IntruderSelfieLoadResult
 * builds a new one each time the selfie list loads.
 */
package app.hider.core.ui.setting;

import androidx.fragment.app.Fragment;

import com.galsanix.hidefile.ui.setting.adapter.SelfieAdapter;

/** Hands the selfie list's fragment to the row click listener, which opens the picture from it. */
public final class SelfieFragmentListener implements SelfieAdapter.OnSelfieClickListener {
    public final Fragment fragment;

    public SelfieFragmentListener(Fragment fragment) {
        this.fragment = fragment;
    }
}
