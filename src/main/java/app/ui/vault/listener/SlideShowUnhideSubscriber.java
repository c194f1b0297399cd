package app.ui.vault.listener;

import android.util.Pair;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.SlideShowFragment;

public class SlideShowUnhideSubscriber extends h.a.a.g.a_2 {
    public final SlideShowFragment fragment;

    @Override
    public void b(Object o) {
        // Each value must be a Pair of Integers passed to updateProgress; any other type throws
        // ClassCastException.
        Pair<Integer, Integer> pair = (Pair<Integer, Integer>) o;
        fragment.progressDialog.updateProgress(pair.first, pair.second);
    }

    @Override
    public void c(Throwable throwable) {
        // Any throwable only dismisses the progress dialog; nothing is shown about the failure.
        fragment.progressDialog.dismiss();
    }

    @Override
    public void d() {
        fragment.progressDialog.showFinished(
                fragment.getContext().getResources().getString(R.string.unhide),
                fragment.getContext().getResources().getString(R.string.unhide));
    }

    public SlideShowUnhideSubscriber(SlideShowFragment fragment) {
        this.fragment = fragment;
    }
}
