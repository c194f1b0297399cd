/*
 * Handles the delete confirmation for notes. With nothing selected it shows a toast; otherwise it
 * maps the fragment's selected positions to note ids and deletes them on an IO thread, then runs
 * DeleteSuccessRunnable on the main thread.
 */
package app.note.listener;

import app.main.core.data.dao.DeleteNotesTask;
import app.core.data.database.dao.AppDao;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.note.NoteFragment;
import com.galsanix.hidefile.ui.vault.dialog.NewConfirmDeleteDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

public class DeleteConfirmListener
	implements NewConfirmDeleteDialog.NewConfirmDeleteOptions.NewConfirmDeleteListener {
	public final NoteFragment fragment;
	
	@Override
	public void onConfirm() {
		if (fragment.selectedPositions.isEmpty()) {
			fragment.showToast(fragment.getString(
				R.string.must_select_one_item));
		} else {
			ArrayList<Long> ids = new ArrayList<>();
			// Each selected position indexes visibleNotes, so positions must still match the
			// current list; for example, positions 0 and 2 yield the ids of the first and third
			// visible notes.
			for (int idx : fragment.selectedPositions) {
				ids.add(
					fragment.adapter.visibleNotes.get(idx).id
				);
			}
			AppDao dao =
				fragment.viewModel.repository.dao;
			// The subscription is added to the fragment's disposables so it is cleared along with
			// them.
			fragment.disposables.add(
				Completable.fromCallable(
					new DeleteNotesTask(dao,
						ids)
				)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new DeleteSuccessRunnable(this))
			);
		}
	}
	
	@Override
	public void onCancel() {
	}
	
	public DeleteConfirmListener(NoteFragment fragment) {
		this.fragment = fragment;
	}
}
