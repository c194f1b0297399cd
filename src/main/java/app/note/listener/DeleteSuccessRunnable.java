/*
 * Runs on the main thread after notes are deleted. It shows the delete-success toast and then
 * turns off the fragment's selection mode.
 */
package app.note.listener;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.note.NoteFragment;

import io.reactivex.rxjava3.functions.Action;

public final class DeleteSuccessRunnable
	implements Action {
	public final DeleteConfirmListener
		deleteListener;
	
	@Override
	public final void run() {
		NoteFragment fm = this.deleteListener.fragment;
		fm.showToast(
			fm.getString(R.string.delete_success));
		this.deleteListener.fragment.setSelectionMode(false);
	}
	
	public DeleteSuccessRunnable(
		DeleteConfirmListener deleteListener) {
		this.deleteListener = deleteListener;
	}
}
