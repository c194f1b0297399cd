package app.ui.browser.listeners;

import android.content.DialogInterface;

import app.data.dao.BrowserDao;
import app.data.dao.DeleteBrowserDataAction;
import app.data.entity.BrowserData;

import com.galsanix.hidefile.ui.browser.BrowserFragment;

import java.util.Objects;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BrowserFragment.BrowserActionHandler actionHandler = this.owner;
        BrowserData data = this.item;
        BrowserFragment fragment = actionHandler.fragment;

        h.a.a.c.a_2 disposables = fragment.disposables;
        // The repository's dao must be a BrowserDao for this cast to work. A null dao fails here,
        // before anything is scheduled.
        BrowserDao dao = (BrowserDao) fragment.viewModel.repository.dao;
        Objects.requireNonNull(dao);
        DeleteBrowserDataAction action = new DeleteBrowserDataAction(dao, data);
        // The delete of item is built from DeleteBrowserDataAction, and DeleteSuccessRunnable
        // shows the success toast through the same handler.
        disposables.c(new h.a.a.f.e.a.a_2(action).e(h.a.a.h.a_2.b)
                .a(h.a.a.a.a.b_2.a()).b(new DeleteSuccessRunnable(actionHandler)));

    }

    public DeleteConfirmListener(BrowserFragment.BrowserActionHandler owner, BrowserData item) {
        this.owner = owner;
        this.item = item;
    }

    public final BrowserFragment.BrowserActionHandler owner;
    public final BrowserData item;
}
