/*
 * Consumer for the loaded selfie files. It copies them into the fragment's selfieFiles and sets a
 * fresh SelfieAdapter and LinearLayoutManager on rcvData each time. It then toggles the list
 * against tvNoData.
 */
package app.ui.base.setting;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galsanix.hidefile.ui.setting.IntruderSelfieFragment;
import com.galsanix.hidefile.ui.setting.adapter.SelfieAdapter;

import app.hider.core.ui.setting.SelfieFragmentListener;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.List;

/** Puts the loaded selfies into the list, or shows the no-data text when there are none. */
public final class IntruderSelfieLoadResult implements Consumer<List<File>> {
    public final IntruderSelfieFragment fragment;

    public IntruderSelfieLoadResult(IntruderSelfieFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(List<File> files) {
        // selfieFiles is refilled in place and handed to the new adapter, so the adapter and the
        // fragment share one list.
        fragment.selfieFiles.clear();
        fragment.selfieFiles.addAll(files);
        fragment.adapter = new SelfieAdapter(fragment.selfieFiles, new SelfieFragmentListener(fragment));
        fragment.rcvData.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        fragment.rcvData.setAdapter(fragment.adapter);
        boolean empty = fragment.selfieFiles.isEmpty();
        // Exactly one of the two views is shown. Zero files give tvNoData VISIBLE and rcvData
        // GONE; three files give the reverse.
        fragment.tvNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        fragment.rcvData.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
