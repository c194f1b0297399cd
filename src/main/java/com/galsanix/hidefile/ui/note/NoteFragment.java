/*
 * Note list screen. initData subscribes to the DAO's live list of notes through NoteListObserver.
 * initListeners builds ListNoteAdapter and wires search, selection and the toolbar, and initViews
 * attaches the adapter and layout. Selection state is adapter.selectMode plus selectedPositions,
 * which the fragment and the adapter share by reference; search filters the adapter through its
 * Filter. Search and selection each lock the drawer while active, and back leaves them one at a
 * time.
 */
package com.galsanix.hidefile.ui.note;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.note.adapter.ListNoteAdapter;
import com.galsanix.hidefile.ui.vault.dialog.NewConfirmDeleteDialog;
import com.galsanix.hidefile.widget.SearchViewComponent;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.files.FileUtils;
import app.note.listener.DeleteConfirmListener;
import app.note.listener.EnterSearchClickListener;
import app.note.listener.ExitSelectionClickListener;
import app.note.listener.HideDeleteButtonCallback;
import app.note.listener.NoteListObserver;
import app.note.listener.StartSelectionClickListener;
import app.note.viewmodel.NoteListViewModel;
import app.ui.base.BaseFragment;

import common.app.core.data.model.NoteItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the notes newest first. Offers search, list/grid, selection with delete, and opens the
 * note editor for a tapped note or a new one.
 */
public class NoteFragment extends BaseFragment {
    public RecyclerView rcvNote;
    public Toolbar mToolbar;
    public TextView toolbarTitle;
    public TextView tvNoNote;
    public FloatingActionButton mFloatButton;
    public FloatingActionButton mFloatButtonDelete;
    public SearchViewComponent mSearchViewComponent;
    public ImageView imvList;
    public ImageView imvGrid;

    public ListNoteAdapter adapter;
    /** The adapter holds the same list. */
    public List<Integer> selectedPositions = new ArrayList<>();
    public NoteListViewModel viewModel;
    /**
     * Starts false, which means list. Only this field keeps the choice; it is not saved anywhere.
     */
    public boolean gridMode;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_note;
    }

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this).get(NoteListViewModel.class);
        // Observing with the view lifecycle owner stops the observer when the view is destroyed.
        // It also avoids adding the observer twice when the view is recreated.
        viewModel.repository.dao.getAllNotes().observe(getViewLifecycleOwner(), new NoteListObserver(this));
    }

    @Override
    public void initListeners() {
        // Starts with an empty list and the shared selectedPositions, so clearing that list in
        // setSelectionMode also clears the adapter's selection.
        adapter = new ListNoteAdapter(new ArrayList<>(), selectedPositions);
        adapter.itemClickListener = new NoteItemClickListener(this);
        View view = requireView();
        view.findViewById(R.id.imv_search).setOnClickListener(new EnterSearchClickListener(this));
        view.findViewById(R.id.imv_select).setOnClickListener(new StartSelectionClickListener(this));
        mToolbar.setNavigationOnClickListener(new ExitSelectionClickListener(this));
        mSearchViewComponent.setSearchViewListener(new SearchViewComponent.SearchListener() {
            @Override
            public void onQueryChanged(String query) {
                // Filtering runs off the main thread; the result reaches the adapter later through
                // publishResults.
                adapter.getFilter().filter(query);
            }

            @Override
            public void onSearchClosed() {
                setSearchMode(false);
            }
        });
    }

    @Override
    public void initViews() {
        // adapter is created in initListeners, so that hook must run first.
        rcvNote.setAdapter(adapter);
        // Reapplies the remembered mode, so the choice holds when the view is rebuilt in the same
        // fragment instance.
        updateLayoutMode(gridMode);
    }

    public void click(View v) {
        // Dispatches by view id; any id not listed is ignored.
        switch (v.getId()) {
            case R.id.fab_creat_note:
                openNoteDetail(null);
                break;
            case R.id.fab_confirm_delete:
                // Nothing is deleted until the user confirms; DeleteConfirmListener receives this
                // fragment to act on.
                NewConfirmDeleteDialog.NewConfirmDeleteOptions options = new NewConfirmDeleteDialog.NewConfirmDeleteOptions();
                options.message = getString(R.string.text_confirm_delete_note);
                options.listener = new DeleteConfirmListener(this);
                new NewConfirmDeleteDialog(getActivity(), R.style.Theme_Dialog, options).show();
                break;
            case R.id.imv_list:
                updateLayoutMode(false);
                break;
            case R.id.imv_grid:
                updateLayoutMode(true);
                break;
            case R.id.im_back_search:
                setSearchMode(false);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the editor with the given note, or with an empty one when note is null.
     */
    public void openNoteDetail(NoteItem note) {
        Bundle bundle = new Bundle();
        // An empty bundle is still passed. The editor then finds no key "note", keeps its note
        // null and starts a new note.
        if (note != null) {
            bundle.putSerializable(NoteDetailFragment.ARG_NOTE, note);
        }
        navigateWithArgs(R.id.action_nav_note_to_nav_note_detail, bundle);
    }

    public final void updateLayoutMode(boolean grid) {
        gridMode = grid;
        // A new layout manager is made on each call; the grid has two columns.
        rcvNote.setLayoutManager(grid ? new GridLayoutManager(getActivity(), 2) : new LinearLayoutManager(getActivity()));
        // The active mode's icon is tinted color_FE792D and the other color_828282.
        imvGrid.setColorFilter(getResources().getColor(grid ? R.color.color_FE792D : R.color.color_828282));
        imvList.setColorFilter(getResources().getColor(grid ? R.color.color_828282 : R.color.color_FE792D));
    }

    /**
     * Search mode shows the search bar, hides the action bar, locks the drawer and opens the
     * keyboard; leaving it empties the search text, which shows every note again.
     */
    public void setSearchMode(boolean mode) {
        mSearchViewComponent.setVisibility(mode ? View.VISIBLE : View.GONE);
        setLoading(!mode);
        setDrawerLocked(mode);
        if (mode) {
            FileUtils.showSoftKeyboard(getActivity());
        } else {
            mSearchViewComponent.setEdtSearch("");
        }
    }

    /**
     * Selection mode shows the radio buttons and the action-mode toolbar. Entering it does not
     * show the delete button (the callers zoom it in); leaving it clears the selection and zooms
     * the delete button out.
     */
    public void setSelectionMode(boolean mode) {
        adapter.selectMode = mode;
        setLoading(!mode);
        mToolbar.setVisibility(mode ? View.VISIBLE : View.GONE);
        setDrawerLocked(mode);
        mFloatButton.setVisibility(mode ? View.GONE : View.VISIBLE);
        if (!mode) {
            // Cleared before the redraw below, so no row stays marked.
            selectedPositions.clear();
            // The delete button zooms out over 300 ms, and HideDeleteButtonCallback runs when the
            // animation ends.
            YoYo.with(Techniques.ZoomOut)
                    .duration(300L)
                    .onEnd(new HideDeleteButtonCallback(this))
                    .playOn(mFloatButtonDelete);
        }
        // Redraws every row under the new selectMode and selection.
        adapter.notifyDataSetChanged();
    }

    /**
     * Back closes the search first, then leaves selection mode; otherwise it goes back.
     */
    @Override
    public boolean interceptsBack() {
        // isShown is true only while the search bar and all its ancestors are visible.
        if (mSearchViewComponent.isShown()) {
            setSearchMode(false);
            return false;
        }
        if (adapter.selectMode) {
            setSelectionMode(false);
            return false;
        }
        return true;
    }

    /**
     * The adapter's click target; the row bindings reach the fragment through it.
     */
    public static class NoteItemClickListener implements ListNoteAdapter.OnItemClickListener {
        public final NoteFragment fragment;

        public NoteItemClickListener(NoteFragment fragment) {
            this.fragment = fragment;
        }
    }
}
