/*
 * Casts each value from the stream to Boolean without acting on it. Errors and completion are
 * ignored, and the constructor keeps no reference to the fragment.
 */
package app.ui.vault.listener;

import com.galsanix.hidefile.ui.vault.SortFolderFragment;

import io.reactivex.rxjava3.observers.DisposableObserver;

public class EmptyVaultSubscriber extends DisposableObserver {
    @Override
    public void onNext(Object o) {
        Boolean isEmpty = (Boolean) o;
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onComplete() {

    }

    public EmptyVaultSubscriber(SortFolderFragment fragment) {

    }
}
