/*
 * Shows a background unhide in the DetailVaultFragment's progress dialog. Each integer pair goes
 * to setProgress, an error dismisses the dialog, and completion sets both dialog texts to the
 * unhide string.
 */
package app.ui.vault.listener;

import android.util.Pair;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.DetailVaultFragment;

import io.reactivex.rxjava3.observers.DisposableObserver;

public class UnhideFileObserver extends DisposableObserver {

    public final DetailVaultFragment fragment;

    public UnhideFileObserver(DetailVaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        // Each emitted item must be a Pair<Integer, Integer>, or this cast throws
        // ClassCastException.
        Pair<Integer, Integer> progress = (Pair<Integer, Integer>) o;
        fragment.progressDialog.setProgress(progress.first, progress.second);
    }

    @Override
    public void onError(Throwable e) {
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onComplete() {
        fragment.progressDialog.setTexts(fragment.getContext().getResources().getString(R.string.unhide), fragment.getContext().getResources().getString(R.string.unhide));
    }
}
