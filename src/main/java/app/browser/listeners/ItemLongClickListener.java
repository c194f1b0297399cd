/*
 * Handles a long press on a browser list row by asking the user to confirm deleting that row's
 * item. The adapter's listener, cast to the fragment's action handler, supplies the strings, the
 * activity for the dialog and the current item list. The confirm button passes the handler and
 * item to a delete listener, while cancel only closes the dialog.
 */
package app.browser.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.browser.BrowserFragment;
import com.galsanix.hidefile.ui.browser.BrowserFragment.BrowserActionHandler;
import com.galsanix.hidefile.ui.browser.adapter.BrowserAdapter;

import app.ui.browser.listeners.DeleteConfirmListener;
import app.ui.browser.listeners.DismissDialogListener;
import app.data.entity.BrowserData;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final BrowserAdapter.ViewHolder holder;
    public final BrowserData item;

    public ItemLongClickListener(BrowserAdapter.ViewHolder viewHolder, BrowserData item) {
        this.holder = viewHolder;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View it) {
        BrowserAdapter.ViewHolder viewHolderCaptured = this.holder;
        BrowserData BrowserDataCaptured = this.item;
        BrowserAdapter.OnItemListener OnItemListenerObj = viewHolderCaptured.adapter.listener;
        if (OnItemListenerObj != null) {
            // Assumes the adapter's listener is a BrowserActionHandler; any other implementation
            // throws ClassCastException here.
            BrowserActionHandler OnItemListener = (BrowserActionHandler) OnItemListenerObj;
            // Refuses when the list holds exactly one item, so the last entry cannot be deleted
            // from here; a toast explains why.
            if (OnItemListener.fragment.adapter.items.size() == 1) {
                BrowserFragment browserFragment = OnItemListener.fragment;
                browserFragment.showToast(browserFragment.getString(R.string.not_delete_last_item));
                return true;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(OnItemListener.fragment.getActivity());
            String title = OnItemListener.fragment.getString(R.string.delete_bookmark);
            builder.setTitle(title);
            String message = OnItemListener.fragment.getString(R.string.question_delete_bookmark);
            builder.setMessage(message);
            builder.setCancelable(true);
            builder.setPositiveButton(OnItemListener.fragment.getString(R.string.ok), new DeleteConfirmListener(OnItemListener, BrowserDataCaptured));
            builder.setNegativeButton(OnItemListener.fragment.getString(R.string.cancel), DismissDialogListener.INSTANCE);
            builder.show();
        }
        // Returns true even with no listener, so the press is always consumed and no ordinary
        // click follows it.
        return true;
    }
}
