/*
 * When a finger lifts after the adapter has flagged a reorder, saves the list through a
 * FolderSortTask run on an IO thread and delivers the result on the main thread to an
 * EmptyVaultSubscriber for the sort fragment. The adapter's orderChanged flag gates the save and
 * is cleared here.
 */
package app.ui.vault.listener.click;

import android.view.MotionEvent;
import android.view.View;

import com.galsanix.hidefile.ui.vault.SortFolderFragment;
import com.galsanix.hidefile.ui.vault.adapter.FolderSortAdapter;

import app.files.FolderSortTask;
import app.ui.vault.listener.EmptyVaultSubscriber;
import app.ui.vault.listener.SortFolderSortListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public final class FolderSortTouchListener implements View.OnTouchListener {

    public final FolderSortAdapter adapter;
    public final FolderSortAdapter.Listener callback;
    public final List list;

    public FolderSortTouchListener(FolderSortAdapter adapter, FolderSortAdapter.Listener callback, List list) {
        this.adapter = adapter;
        this.callback = callback;
        this.list = list;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        FolderSortAdapter adapter = this.adapter;
        FolderSortAdapter.Listener callback = this.callback;
        List list = this.list;
        // Persist the new folder order once the drag is released
        if (event.getAction() == MotionEvent.ACTION_UP && adapter.orderChanged) {
            // orderChanged is unboxed in the test above, so it must not be null; the callback must
            // be a SortFolderSortListener to reach the fragment.
            SortFolderFragment fragment = ((SortFolderSortListener) callback).fragment;
            fragment.getContext();
            // The task gets the list handed to this listener's constructor, so it saves whatever
            // order that list holds at release.
            FolderSortTask task = new FolderSortTask(list);
            Observable.create(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EmptyVaultSubscriber(fragment));
            // Cleared right after subscribing, while the save may still be running; later releases
            // save nothing until a move sets the flag again.
            adapter.orderChanged = Boolean.FALSE;
        }
        // The event is not consumed, so it still goes on to the view's own handling.
        return false;
    }
}
