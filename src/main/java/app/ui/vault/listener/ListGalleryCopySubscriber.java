/*
 * Drives the fragment's progress dialog from a stream of progress pairs. Each value updates the
 * progress, an error closes the dialog, and completion relabels it with the hide string.
 */
package app.ui.vault.listener;

import io.reactivex.rxjava3.observers.DisposableObserver;
import android.util.Pair;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.ListGalleryFragment;

public class ListGalleryCopySubscriber extends DisposableObserver {
    public final ListGalleryFragment fragment;

    @Override
    public void onNext(Object o) {
        // Each value must be a Pair of Integers passed as-is to setProgress; any other type
        // throws ClassCastException.
        Pair<Integer, Integer> pair = (Pair<Integer, Integer>) o;
        fragment.progressDialog.setProgress(pair.first, pair.second);
    }

    @Override
    public void onError(Throwable throwable) {
        // On failure the dialog closes without any text change.
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onComplete() {
        // Both texts get the same hide string, and this method does not dismiss the dialog.
        fragment.progressDialog.setTexts(
                fragment.getContext().getResources().getString(R.string.hide),
                fragment.getContext().getResources().getString(R.string.hide));
    }

    public ListGalleryCopySubscriber(ListGalleryFragment fragment) {
        this.fragment = fragment;
    }
}
