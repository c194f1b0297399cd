/*
 * Feeds notes to a RecyclerView from visibleNotes, which starts as the same list as allNotes;
 * getFilter wraps this adapter in a NoteFilter. Each bind fills in the title, the content and a
 * relative age label, and shows the selection controls only when selectMode is on. A row's radio
 * button is checked when its adapter position appears in the shared selectedPositions list. The
 * ViewHolder exposes its enclosing adapter, so the generated row binding can read visibleNotes and
 * itemClickListener.
 */
package com.galsanix.hidefile.ui.note.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsanix.hidefile.App;
import com.galsanix.hidefile.R;

import common.app.core.data.model.NoteItem;
import app.main.core.ui.note.adapter.NoteSelectClickListener;
import common.support.base.util.AppPreferences;
import common.widget.view.util.StringUtils;

import java.util.Date;
import java.util.List;

public class ListNoteAdapter extends RecyclerView.Adapter<ListNoteAdapter.ViewHolder> implements Filterable {

  public List<NoteItem> allNotes; //all values items
  public List<NoteItem> visibleNotes; //filtered values items
  public ListNoteAdapter.OnItemClickListener itemClickListener;

  /**
   * Controls whether rows show their selection container and radio button; it takes effect on the
   * next bind.
   */
  public boolean selectMode;
  /**
   * Adapter positions of the selected rows, so they index visibleNotes.
   */
  public List<Integer> selectedPositions;

  @Override
  public void onBindViewHolder(@NonNull ListNoteAdapter.ViewHolder holder, int position) {
    NoteItem noteItem = visibleNotes.get(position);
    if (noteItem != null) {
      holder.containerSelect.setVisibility(selectMode ? View.VISIBLE : View.GONE);
      // Set even when empty, so a recycled row does not keep the previous note's text.
      holder.tvTitle.setText(noteItem.title);
      holder.tvContent.setText(noteItem.content);

      // update tv_time
      long timeToCompare = noteItem.date == 0 ? noteItem.id : noteItem.date;
      // A date of 0 falls back to the id, which is then read as milliseconds since the epoch.
      Date date = new Date(timeToCompare);
      long diff = new Date().getTime() - date.getTime();
      String txtTime = "";
      // A zero or negative difference, such as a time in the future, leaves the label empty.
      if (diff > 0) {
        // Whole days elapsed, rounded down: 3 days and 5 hours gives dayCount 3 and the label "3 "
        // plus lb_day_ago.
        long dayCount = diff / (24 * 60 * 60 * 1000);
        // The thresholds run in order: 30 days or more shows the full date, 2 to 29 days a day
        // count, and exactly 1 day lb_yesterday.
        if (dayCount >= 30) {
          txtTime = AppPreferences.formatDate(date, "yyyy.MM.dd");
        } else if (dayCount >= 2) {
          txtTime = (int) dayCount + " " + App.getInstance().getString(R.string.lb_day_ago);
        } else if (dayCount > 0) {
          txtTime = App.getInstance().getString(R.string.lb_yesterday);
        } else {
          // The cast binds before the division, but diff is under one day here and fits in an int:
          // 5,400,000 ms gives hour 1.
          int hour = (int) diff / (60 * 60 * 1000);
          if (hour > 0) {
            txtTime = hour + " " + App.getInstance().getString(R.string.lb_hour_ago);
          } else {
            // Under 60,000 ms gives min 0, which shows lb_just_finished instead of "0 minutes".
            int min = (int) diff / (60 * 1000);
            if (min == 0)
              txtTime = App.getInstance().getString(R.string.lb_just_finished);
            else
              txtTime = min + " " + App.getInstance().getString(R.string.lb_minute_ago);
          }
        }
      }
      holder.tvTime.setText(txtTime);
      holder.rdSelect.setVisibility(selectMode ? View.VISIBLE : View.GONE);
      // Holders are recycled, so the button is cleared first and checked again only when the
      // adapter position matches an entry in selectedPositions.
      holder.rdSelect.setChecked(false);
      // Each selected position is compared with the holder's current position; the loop stops at
      // the first match.
      for (int selectedPosition : selectedPositions) {
        if (selectedPosition == holder.getAdapterPosition()) {
          holder.rdSelect.setChecked(true);
          break;
        }
      }

    }
    // The listener is replaced on every bind, even when the note is null, so a recycled button
    // always refers to this holder.
    holder.rdSelect.setOnClickListener(new NoteSelectClickListener(holder));
  }

  @NonNull
  @Override
  public ListNoteAdapter.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
    View v = StringUtils.inflate(parent, R.layout.item_note_list, parent, false);
    return new ListNoteAdapter.ViewHolder(v);
  }

  /**
   * Both lists start as the same reference. selectedPositions is held by reference, so changes made
   * elsewhere show up on the next bind.
   */
  public ListNoteAdapter(List<NoteItem> noteItems, List<Integer> selectedPositions) {
    allNotes = noteItems;
    visibleNotes = noteItems;
    this.selectedPositions = selectedPositions;
  }

  @Override
  public int getItemCount() {
    // The count follows the filtered list, so a filter that empties visibleNotes shows no rows.
    return visibleNotes.size();
  }

public class ViewHolder extends RecyclerView.ViewHolder {
  // enclosing adapter, read by the view binding
  public final ListNoteAdapter adapter = ListNoteAdapter.this;

  @BindView(R.id.tv_title)
  public TextView tvTitle;

  @BindView(R.id.tv_content)
  public TextView tvContent;

  @BindView(R.id.tv_time)
  public TextView tvTime;

  @BindView(R.id.rd_select)
  public RadioButton rdSelect;

  @BindView(R.id.container_select)
  public RelativeLayout containerSelect;

  public ViewHolder(View v) {
    super(v);
    // Fills the @BindView fields and attaches the row's click and long-click handlers through the
    // generated binding.
    ButterKnife.bind(this, v);
  }
}

  /**
   * Has no methods; the row binding casts an instance of it to NoteFragment.NoteItemClickListener
   * to reach the fragment.
   */
  public interface OnItemClickListener {
  }

  @Override
  public Filter getFilter() {
    // A new NoteFilter is built on every call, each holding this adapter.
    return new NoteFilter(this);
  }

}
