/*
 * Receives progress for moving one slide. Each Pair updates the progress dialog and an error
 * closes it. Completion relabels the dialog, removes the slide from the adapter, and resets the
 * index and title.
 */
package app.ui.vault.listener;

import io.reactivex.rxjava3.observers.DisposableObserver;
import android.util.Pair;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.SlideShowFragment;

public class SlideShowMoveSubscriber extends DisposableObserver {
    public final SlideShowFragment fragment;

    @Override
    public void onNext(Object o) {
        // A value that is not a Pair of Integers throws ClassCastException here.
        Pair<Integer, Integer> pair = (Pair<Integer, Integer>) o;
        fragment.progressDialog.setProgress(pair.first, pair.second);
    }

    @Override
    public void onError(Throwable throwable) {
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onComplete() {
        fragment.progressDialog.setTexts(
                fragment.getContext().getResources().getString(R.string.move),
                fragment.getContext().getResources().getString(R.string.move));
        fragment.adapter.removeItem(fragment.currentIndex);
        // Removing the last slide moves the index back onto the new last one.
        fragment.currentIndex = Math.max(0, Math.min(fragment.currentIndex, fragment.slides.size() - 1));
        // If no slides remain, min gives -1 and max lifts it to 0, so the title shows 1.
        fragment.updateTitle(fragment.currentIndex + 1);
    }

    public SlideShowMoveSubscriber(SlideShowFragment fragment) {
        this.fragment = fragment;
    }
}
