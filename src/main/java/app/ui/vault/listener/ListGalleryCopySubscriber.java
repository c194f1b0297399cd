package app.ui.vault.listener;

import android.util.Pair;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.ListGalleryFragment;

public class ListGalleryCopySubscriber extends h.a.a.g.a_2 {
    public final ListGalleryFragment fragment;

    @Override
    public void b(Object o) {
        // Each value must be a Pair of Integers passed as-is to updateProgress; any other type
        // throws ClassCastException.
        Pair<Integer, Integer> pair = (Pair<Integer, Integer>) o;
        fragment.progressDialog.updateProgress(pair.first, pair.second);
    }

    @Override
    public void c(Throwable throwable) {
        // Any throwable only dismisses the progress dialog.
        fragment.progressDialog.dismiss();
    }

    @Override
    public void d() {
        // Both arguments use the hide string.
        fragment.progressDialog.showFinished(
                fragment.getContext().getResources().getString(R.string.hide),
                fragment.getContext().getResources().getString(R.string.hide));
    }

    public ListGalleryCopySubscriber(ListGalleryFragment fragment) {
        this.fragment = fragment;
    }
}
