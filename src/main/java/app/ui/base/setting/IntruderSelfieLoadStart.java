/*
 * Consumer<Disposable> that ignores the disposable and sets prgLoading to VISIBLE, the same bar
 * IntruderSelfieLoadEnd sets back to GONE. As a view change, it must run on the main thread.
 */
package app.ui.base.setting;

import android.view.View;

import com.galsanix.hidefile.ui.setting.IntruderSelfieFragment;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/** Shows the loading bar while the selfie list loads. */
public final class IntruderSelfieLoadStart implements Consumer<Disposable> {
    public final IntruderSelfieFragment fragment;

    public IntruderSelfieLoadStart(IntruderSelfieFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Disposable disposable) {
        fragment.prgLoading.setVisibility(View.VISIBLE);
    }
}
