package app.ui.vault.listener;

import com.galsanix.hidefile.ui.vault.SlideShowFragment;
import com.smarteist.autoimageslider.SliderView;

/**
 * Holds the fragment only; declares no methods of its own.
 */
public final class SlideShowSliderListener implements SliderView.b_2 {
    public final SlideShowFragment fragment;

    public SlideShowSliderListener(SlideShowFragment fragment) {
        this.fragment = fragment;
    }
}
