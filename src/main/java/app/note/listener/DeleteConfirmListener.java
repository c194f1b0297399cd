package app.note.listener;

import app.main.core.data.dao.DeleteNotesTask;
import app.main.core.data.dao.NoteDaoImpl;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.note.NoteFragment;
import com.galsanix.hidefile.ui.vault.dialog.NewConfirmDeleteDialog;

import java.util.ArrayList;

/**
 * Deletes the selected notes after the user confirms the dialog.
 */
public class DeleteConfirmListener
	implements NewConfirmDeleteDialog.Callbacks.NewConfirmDeleteListener {
	public final NoteFragment fragment;
	
	@Override
	public void onConfirm() {
		// With nothing selected, only a toast is shown and nothing is deleted.
		if (fragment.selectedIds.isEmpty()) {
			fragment.showToast(fragment.getString(
				R.string.must_select_one_item));
		} else {
			ArrayList ids = new ArrayList();
			// selectedIds holds positions in visibleNotes, not note ids, so each one is turned
			// into its note's id here.
			for (int idx : fragment.selectedIds) {
				ids.add(
					fragment.adapter.visibleNotes.get(idx).id
				);
			}
			NoteDaoImpl dao =
				(NoteDaoImpl) fragment.viewModel.repository.dao;
			// The delete task runs through this chain; DeleteSuccessRunnable shows the toast and
			// leaves selection mode.
			fragment.disposables.c(
				new h.a.a.f.e.a.a_2(
					new DeleteNotesTask(dao,
						ids)
				)
					.e(h.a.a.h.a_2.b)
					.a(h.a.a.a.a.b_2.a())
					.b(new DeleteSuccessRunnable(this))
			);
		}
	}
	
	/**
	 * Cancelling keeps the current selection.
	 */
	@Override
	public void onCancel() {
	}
	
	public DeleteConfirmListener(NoteFragment fragment) {
		this.fragment = fragment;
	}
}
