/*
 * Tap on a slideshow image stops auto-play when the fragment's toolbar is hidden; when the toolbar
 * is shown, or the adapter has no listener, the tap does nothing.
 */
package app.ui.vault.listener.click;

import android.view.View;

import com.galsanix.hidefile.ui.vault.SlideShowFragment;
import com.galsanix.hidefile.ui.vault.adapter.SlideImageAdapter;

import app.ui.vault.listener.SlideShowImageListener;

public final class SlideImageClickListener implements View.OnClickListener {

    public final SlideImageAdapter.SliderAdapterVH viewHolder;
    public final int position;

    public SlideImageClickListener(SlideImageAdapter.SliderAdapterVH viewHolder, int position) {
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        SlideImageAdapter.SliderAdapterVH viewHolder = this.viewHolder;
        SlideImageAdapter.Listener listener = viewHolder.adapter.listener;
        if (listener != null) {
            // The listener must be a SlideShowImageListener to reach the fragment.
            SlideShowFragment fragment = ((SlideShowImageListener) listener).fragment;
            // isShown is also false when any ancestor of the toolbar is not visible.
            if (!fragment.mToolbar.isShown()) {
                fragment.toggleAutoPlay(false);
            }
        }
    }
}
