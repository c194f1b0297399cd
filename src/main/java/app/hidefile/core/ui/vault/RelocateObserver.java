/*
 * Forwards each progress pair unchanged to the vault fragment's progress dialog. The one-argument
 * constructor uses R.string.unhide, and MoveFileCallback passes R.string.move.
 */
package app.hidefile.core.ui.vault;

import android.util.Pair;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.VaultFragment;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Relays the progress of a whole-folder task to the vault screen's progress dialog and shows its
 * finished text (unhide by default).
 */
public final class RelocateObserver extends DisposableObserver<Pair<Integer, Integer>> {
    public final VaultFragment fragment;
    public final int textRes;

    public RelocateObserver(VaultFragment fragment) {
        this(fragment, R.string.unhide);
    }

    public RelocateObserver(VaultFragment fragment, int textRes) {
        this.fragment = fragment;
        this.textRes = textRes;
    }

    @Override
    public void onNext(Pair<Integer, Integer> progress) {
        fragment.progressDialog.setProgress(progress.first, progress.second);
    }

    @Override
    public void onError(Throwable e) {
        // An error closes the dialog and reloads the folder list, so the list shows whatever the
        // task changed before it failed.
        fragment.progressDialog.dismiss();
        fragment.viewModel.loadFolders();
    }

    @Override
    public void onComplete() {
        // Completion does not dismiss the dialog; it sets both of the dialog's texts to the string
        // from textRes.
        String text = fragment.getString(textRes);
        fragment.progressDialog.setTexts(text, text);
    }
}
