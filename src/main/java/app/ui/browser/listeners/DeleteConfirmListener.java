/*
 * Dialog click handler that deletes one BrowserData row off the main thread and confirms with a
 * toast.
 */
package app.ui.browser.listeners;

import android.content.DialogInterface;

import app.core.data.database.dao.AppDao;
import app.data.dao.DeleteBrowserDataAction;
import app.data.entity.BrowserData;

import com.galsanix.hidefile.ui.browser.BrowserFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BrowserFragment.BrowserActionHandler actionHandler = this.owner;
        BrowserData data = this.item;
        // The fragment is reached through the action handler that built this listener.
        BrowserFragment fragment = actionHandler.fragment;

        // A null dao fails at requireNonNull here,
        // before anything is scheduled.
        AppDao dao = fragment.viewModel.repository.dao;
        Objects.requireNonNull(dao);
        DeleteBrowserDataAction action = new DeleteBrowserDataAction(dao, data);
        // The delete runs on the io scheduler and the success toast on the main thread; adding the
        // subscription to the fragment's disposables lets it be cancelled along with them.
        fragment.disposables.add(Completable.fromCallable(action).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DeleteSuccessRunnable(actionHandler)));

    }

    public DeleteConfirmListener(BrowserFragment.BrowserActionHandler owner, BrowserData item) {
        this.owner = owner;
        this.item = item;
    }

    public final BrowserFragment.BrowserActionHandler owner;
    /**
     * The row to delete, fixed when the dialog is built.
     */
    public final BrowserData item;
}
