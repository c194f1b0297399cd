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

import e.b.b_2;
import e.b.c_2;

/**
 * Holds each view that got a click listener, one field per listener, next to the fields it sets on
 * the target.
 */
public class NoteFragment_ViewBinding implements Unbinder {
  public View fabCreatNote;
  public View fabConfirmDelete;
  public View imvList;
  public View imvGridView;
  public View imBackSearch;

  public NoteFragment_ViewBinding(NoteFragment target, View view) {

    target.rcvNote = c_2.a(c_2.b(view, R.id.rcv_note, "field 'rcvNote'"),R.id.rcv_note, "field 'rcvNote'", RecyclerView.class);
    target.mToolbar = c_2.a(c_2.b(view, R.id.toolbar_frm, "field 'mToolbar'"),R.id.toolbar_frm, "field 'mToolbar'", Toolbar.class);
    target.toolbarTitle = c_2.a(c_2.b(view, R.id.toolbar_title, "field 'toolbarTitle'"),R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvNoNote = c_2.a(c_2.b(view, R.id.tv_no_note, "field 'tvNoNote'"),R.id.tv_no_note, "field 'tvNoNote'", TextView.class);
    // This view fills a target field and also gets a listener, so it is looked up once and the
    // same reference is used for both.
    View fabCreatNote = c_2.b(view, R.id.fab_creat_note, "field 'mFloatButton' and method 'click'");
    target.mFloatButton = c_2.a(fabCreatNote,R.id.fab_creat_note, "field 'mFloatButton'", FloatingActionButton.class);
    this.fabCreatNote = fabCreatNote;

    // Every listener in this binding calls the same target.click, so click must tell the views
    // apart by the View it receives.
    fabCreatNote.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.click(v);
      }
    });

    View fabConfirmDelete = c_2.b(view, R.id.fab_confirm_delete, "field 'getmFloatButtonDelete' and method 'click'");
    target.getmFloatButtonDelete = c_2.a(fabConfirmDelete,R.id.fab_confirm_delete, "field 'getmFloatButtonDelete'", FloatingActionButton.class);
    this.fabConfirmDelete = fabConfirmDelete;

    fabConfirmDelete.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.click(v);
      }
    });

    target.mSearchViewComponent = c_2.a(c_2.b(view, R.id.searchViewComponent, "field 'mSearchViewComponent'"),R.id.searchViewComponent, "field 'mSearchViewComponent'", SearchViewComponent.class);
    View imvList = c_2.b(view, R.id.imv_list, "field 'imvList' and method 'click'");
    target.imvList = c_2.a(imvList,R.id.imv_list, "field 'imvList'", ImageView.class);
    this.imvList = imvList;

    imvList.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.click(v);
      }
    });

    View imvGridView = c_2.b(view, R.id.imv_grid, "field 'imvGrid' and method 'click'");
    target.imvGrid = c_2.a(imvGridView,R.id.imv_grid, "field 'imvGrid'", ImageView.class);
    this.imvGridView = imvGridView;

    imvGridView.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.click(v);
      }
    });

    // This view only gets a listener. It sets no field on the target, so the fragment holds no
    // reference to it.
    View imBackSearch = c_2.b(view, R.id.im_back_search, "method 'click'");
    this.imBackSearch = imBackSearch;

    imBackSearch.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.click(v);
      }
    });

  }

}
