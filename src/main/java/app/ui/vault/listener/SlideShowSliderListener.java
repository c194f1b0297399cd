package app.ui.vault.listener;

import com.galsanix.hidefile.ui.vault.SlideShowFragment;
import com.smarteist.autoimageslider.SliderView;

/**
 * Follows the slider: the page shown becomes the fragment's currentIndex, and the title counts it.
 */
public final class SlideShowSliderListener implements SliderView.OnSliderPageListener {
    public final SlideShowFragment fragment;

    public SlideShowSliderListener(SlideShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSliderPageChanged(int position) {
        fragment.currentIndex = position;
        fragment.updateTitle(position + 1);
    }
}
