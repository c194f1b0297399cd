/*
 * Click handler that sends the slideshow fragment back through its goBack method, whatever view
 * was tapped.
 */
package app.ui.vault.listener;

import android.view.View;

import com.galsanix.hidefile.ui.vault.SlideShowFragment;

public final class SlideShowClickListener implements View.OnClickListener {

    public final SlideShowFragment fragment;

    public SlideShowClickListener(SlideShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.goBack();
    }
}
