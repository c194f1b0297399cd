package app.ui.vault.listener;

import io.reactivex.rxjava3.observers.DisposableObserver;
import android.util.Pair;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.SlideShowFragment;

public class SlideShowUnhideSubscriber extends DisposableObserver {
    public final SlideShowFragment fragment;

    @Override
    public void onNext(Object o) {
        // Each value must be a Pair of Integers passed to setProgress; any other type throws
        // ClassCastException.
        Pair<Integer, Integer> pair = (Pair<Integer, Integer>) o;
        fragment.progressDialog.setProgress(pair.first, pair.second);
    }

    @Override
    public void onError(Throwable throwable) {
        // Any throwable only dismisses the progress dialog; nothing is shown about the failure.
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onComplete() {
        fragment.progressDialog.setTexts(
                fragment.getContext().getResources().getString(R.string.unhide),
                fragment.getContext().getResources().getString(R.string.unhide));
    }

    public SlideShowUnhideSubscriber(SlideShowFragment fragment) {
        this.fragment = fragment;
    }
}
