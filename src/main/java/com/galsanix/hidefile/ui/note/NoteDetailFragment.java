/*
 * Note editor. initData takes the note from NoteViewModel, which survives configuration changes,
 * or the first time from the arguments. initViews fills the two fields from that note, and
 * saveNote writes them back and stores the row off the main thread before navigating back. A null
 * note in the view model marks a new note.
 */
package com.galsanix.hidefile.ui.note;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.galsanix.hidefile.R;

import app.core.data.database.dao.AppDao;
import app.note.viewmodel.NoteViewModel;
import app.ui.base.BaseFragment;

import common.app.core.data.model.NoteItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Edits one note. Opened with argument "note" it edits that note, without it a new one; saving
 * inserts or updates the row in table notes and goes back to the list.
 */
public class NoteDetailFragment extends BaseFragment {
    public static final String ARG_NOTE = "note";

    public EditText edtTitle;
    public EditText edtContent;
    public NoteViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_note_detail;
    }

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this).get(NoteViewModel.class);
        // Copied only while the view model has no note. After a rotation, the view model's note,
        // possibly already saved once, wins over the arguments.
        if (viewModel.note == null && getArguments() != null) {
            viewModel.note = (NoteItem) getArguments().getSerializable(ARG_NOTE);
        }
    }

    @Override
    public void initListeners() {
        View view = requireView();
        // initViews fills these fields, so this hook has to run before it.
        edtTitle = view.findViewById(R.id.edt_note_title);
        edtContent = view.findViewById(R.id.edt_note_content);
        view.findViewById(R.id.btn_save_note).setOnClickListener(v -> saveNote());
    }

    @Override
    public void initViews() {
        if (viewModel.note != null) {
            edtTitle.setText(viewModel.note.title);
            edtContent.setText(viewModel.note.content);
        }
    }

    /**
     * A new note gets the current time as its id; every save sets date to the current time.
     */
    public void saveNote() {
        final boolean isNew = viewModel.note == null;
        final NoteItem note = isNew ? new NoteItem() : viewModel.note;
        long now = System.currentTimeMillis();
        if (isNew) {
            // The id is the creation time in milliseconds. It is set only once and kept across
            // later updates.
            note.id = now;
        }
        note.title = edtTitle.getText().toString();
        note.content = edtContent.getText().toString();
        note.date = now;
        // Storing the note back makes a second save from the same screen update the inserted row
        // instead of inserting another, since isNew is then false.
        viewModel.note = note;
        final AppDao dao = viewModel.repository.dao;
        // Room rejects database calls on the main thread, so the write runs on the io scheduler.
        // goBack runs on the main thread once the write completes, and the subscription is kept in
        // disposables.
        disposables.add(Completable.fromAction(() -> {
                    if (isNew) {
                        dao.insertNote(note);
                    } else {
                        dao.updateNote(note);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::goBack));
    }
}
