/*
 * Wires the note screen's views into a NoteFragment: each required view is looked up by id, cast
 * to its expected type and stored on the fragment. Five controls (the create and confirm-delete
 * buttons, the list and grid toggles, and the search back arrow) send their taps to the fragment's
 * single click(View) handler through debouncing listeners. All lookups and listeners are set once,
 * in the constructor. The binding keeps its own references to the clicked views, but unbind
 * releases nothing.
 */
package com.galsanix.hidefile.ui.note;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galsanix.hidefile.R;
import com.galsanix.hidefile.widget.SearchViewComponent;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NoteFragment_ViewBinding implements Unbinder {
  /**
   * References to the five clickable views, kept by the binding after the constructor attaches
   * their listeners.
   */
  public View fabCreatNote;
  public View fabConfirmDelete;
  public View imvList;
  public View imvGridView;
  public View imBackSearch;

  public NoteFragment_ViewBinding(NoteFragment target, View view) {

    // findRequiredView fails with an exception when the id is absent from the layout, and castView
    // fails when the view has another type; the quoted text names the field in that message.
    target.rcvNote = Utils.castView(Utils.findRequiredView(view, R.id.rcv_note, "field 'rcvNote'"),R.id.rcv_note, "field 'rcvNote'", RecyclerView.class);
    target.mToolbar = Utils.castView(Utils.findRequiredView(view, R.id.toolbar_frm, "field 'mToolbar'"),R.id.toolbar_frm, "field 'mToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.castView(Utils.findRequiredView(view, R.id.toolbar_title, "field 'toolbarTitle'"),R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvNoNote = Utils.castView(Utils.findRequiredView(view, R.id.tv_no_note, "field 'tvNoNote'"),R.id.tv_no_note, "field 'tvNoNote'", TextView.class);
    // The description names both the field and the click method, since this one view fills a field
    // and also gets a listener.
    View fabCreatNote = Utils.findRequiredView(view, R.id.fab_creat_note, "field 'mFloatButton' and method 'click'");
    target.mFloatButton = Utils.castView(fabCreatNote,R.id.fab_creat_note, "field 'mFloatButton'", FloatingActionButton.class);
    this.fabCreatNote = fabCreatNote;

    // A debouncing listener drops rapid repeat taps, so one quick double tap reaches click only
    // once.
    fabCreatNote.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every control here calls the same click method, so the fragment must tell them apart by
        // the view it receives.
        target.click(v);
      }
    });

    View fabConfirmDelete = Utils.findRequiredView(view, R.id.fab_confirm_delete, "field 'mFloatButtonDelete' and method 'click'");
    target.mFloatButtonDelete = Utils.castView(fabConfirmDelete,R.id.fab_confirm_delete, "field 'mFloatButtonDelete'", FloatingActionButton.class);
    this.fabConfirmDelete = fabConfirmDelete;

    fabConfirmDelete.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });

    target.mSearchViewComponent = Utils.castView(Utils.findRequiredView(view, R.id.searchViewComponent, "field 'mSearchViewComponent'"),R.id.searchViewComponent, "field 'mSearchViewComponent'", SearchViewComponent.class);
    View imvList = Utils.findRequiredView(view, R.id.imv_list, "field 'imvList' and method 'click'");
    target.imvList = Utils.castView(imvList,R.id.imv_list, "field 'imvList'", ImageView.class);
    this.imvList = imvList;

    imvList.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });

    View imvGridView = Utils.findRequiredView(view, R.id.imv_grid, "field 'imvGrid' and method 'click'");
    target.imvGrid = Utils.castView(imvGridView,R.id.imv_grid, "field 'imvGrid'", ImageView.class);
    this.imvGridView = imvGridView;

    imvGridView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });

    // The back arrow is not stored on the fragment; it is only looked up so a listener can be
    // attached.
    View imBackSearch = Utils.findRequiredView(view, R.id.im_back_search, "method 'click'");
    this.imBackSearch = imBackSearch;

    imBackSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });

  }

  /**
   * Nothing is cleared here, so the fragment's view fields and the listeners stay set after
   * unbind.
   */
  @Override
  public void unbind() {
  }

}
