/*
 * Binds one note row of the list. It fills the holder's text, radio-button and container fields
 * and puts tap and long-press handlers on the row's main layout. A tap toggles selection while the
 * radio button is shown; otherwise it opens the tapped note from visibleNotes and leaves search
 * mode. A long press outside search mode turns on selection mode and zooms in the delete button.
 * Both handlers reach the fragment by casting the adapter's itemClickListener to
 * NoteFragment.NoteItemClickListener.
 */
package com.galsanix.hidefile.ui.note.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.note.NoteFragment;

import common.app.core.data.model.NoteItem;
import app.note.listener.NoteDeleteButtonShowCallback;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ListNoteAdapter$ViewHolder_ViewBinding implements Unbinder {
  public View llMain;

  public ListNoteAdapter$ViewHolder_ViewBinding(final ListNoteAdapter.ViewHolder viewHolder, View view) {

    viewHolder.tvTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'tvTitle'"),R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewHolder.tvContent = Utils.castView(Utils.findRequiredView(view, R.id.tv_content, "field 'tvContent'"),R.id.tv_content, "field 'tvContent'", TextView.class);
    viewHolder.tvTime = Utils.castView(Utils.findRequiredView(view, R.id.tv_time, "field 'tvTime'"),R.id.tv_time, "field 'tvTime'", TextView.class);
    viewHolder.rdSelect = Utils.castView(Utils.findRequiredView(view, R.id.rd_select, "field 'rdSelect'"),R.id.rd_select, "field 'rdSelect'", RadioButton.class);
    viewHolder.containerSelect = Utils.castView(Utils.findRequiredView(view, R.id.container_select, "field 'containerSelect'"),R.id.container_select, "field 'containerSelect'", RelativeLayout.class);
    // The one layout takes both a click and a long-click handler, hence both method names in the
    // description.
    View llMain = Utils.findRequiredView(view, R.id.ll_main, "method 'itemClick' and method 'longClickItem'");
    this.llMain = llMain;

    llMain.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The radio button is shown only in selection mode, so a tap then acts like a tap on the
        // button itself instead of opening the note.
        if (viewHolder.rdSelect.isShown()) {
          viewHolder.rdSelect.callOnClick();
        } else {
          NoteFragment.NoteItemClickListener callback;
          ListNoteAdapter.OnItemClickListener listener = viewHolder.adapter.itemClickListener;
          if (listener != null) {
            // The note is read from visibleNotes, the filtered list, because adapter positions
            // index that list rather than allNotes.
            NoteItem clickedNote = viewHolder.adapter.visibleNotes
                          .get(viewHolder.getAdapterPosition());
            // Any listener that is not a NoteFragment.NoteItemClickListener would make this cast
            // throw.
            callback = (NoteFragment.NoteItemClickListener) listener;
            callback.fragment.openNoteDetail(clickedNote);
            // Opening a note from search results also closes the search view.
            if (callback.fragment.mSearchViewComponent.isShown()) {
              callback.fragment.setSearchMode(false);
            }
          }
        }
      }
    });

    llMain.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        NoteFragment.NoteItemClickListener callback;
        if (viewHolder.adapter.itemClickListener != null) {
          NoteItem pressedItem = viewHolder.adapter.visibleNotes.get(viewHolder.getAdapterPosition());
          callback = (NoteFragment.NoteItemClickListener) viewHolder.adapter.itemClickListener;
          //if #NoteFragment isn't in search mode
          if (!callback.fragment.mSearchViewComponent.isShown()) {
            // get into selection mode
            callback.fragment.setSelectionMode(true);
            // show #mFloatButtonDelete
            YoYo.with(Techniques.ZoomIn)
                    .duration(300L)
                    .onEnd(new NoteDeleteButtonShowCallback(callback))
                    .playOn(callback.fragment.mFloatButtonDelete);
          }
        }
        // Returning true consumes the long press even when nothing was done, so the tap handler
        // does not run afterwards.
        return true;
      }
    });
  }

  /**
   * Empty, so the row layout keeps both listeners after unbind.
   */
  @Override
  public void unbind() {
  }

}
