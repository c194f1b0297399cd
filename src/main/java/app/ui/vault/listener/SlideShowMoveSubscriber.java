package app.ui.vault.listener;

import android.util.Pair;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.SlideShowFragment;

public class SlideShowMoveSubscriber extends h.a.a.g.a_2 {
    public final SlideShowFragment fragment;

    @Override
    public void b(Object o) {
        // Each value must be a Pair of Integers; any other type throws ClassCastException.
        Pair<Integer, Integer> pair = (Pair<Integer, Integer>) o;
        fragment.progressDialog.updateProgress(pair.first, pair.second);
    }

    @Override
    public void c(Throwable throwable) {
        fragment.progressDialog.dismiss();
    }

    @Override
    public void d() {
        fragment.progressDialog.showFinished(
                fragment.getContext().getResources().getString(R.string.move),
                fragment.getContext().getResources().getString(R.string.move));
        // The moved slide is removed at the current index, then currentIndex + 1 goes to
        // updateTitle: index 2 gives 3.
        fragment.adapter.removeItem(fragment.currentIndex);
        fragment.updateTitle(fragment.currentIndex + 1);
    }

    public SlideShowMoveSubscriber(SlideShowFragment fragment) {
        this.fragment = fragment;
    }
}
