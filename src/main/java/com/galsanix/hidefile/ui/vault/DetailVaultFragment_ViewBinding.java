/*
 * Connects the fragment's layout to DetailVaultFragment by looking up each required view by id in
 * the source view, casting it to its field type and storing it on the target. Eleven views also
 * get a click listener that forwards to target.onClick. Views that need both a field and a click
 * are looked up once and used for both, while the shortcut views only get listeners.
 * findRequiredView throws when an id is absent from the layout, and the description strings name
 * the field or method in that error.
 */
package com.galsanix.hidefile.ui.vault;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galsanix.hidefile.R;

public class DetailVaultFragment_ViewBinding implements Unbinder {
    /**
     * Each view that received a click listener, one field per view, kept on the binding object.
     */
    public View fabView;
    public View centerItemView;
    public View imvListView;
    public View imvGridView;
    public View viewOptionsView;
    public View actionButtonView;
    public View arcPicturesView;
    public View arcAudiosView;
    public View arcVideosView;
    public View arcAllFilesView;
    public View arcDocumentView;


    /**
     * target is the fragment to fill and source the root view that holds all the ids; a missing id
     * or a view of the wrong type fails the whole construction with an exception.
     */
    public DetailVaultFragment_ViewBinding(final DetailVaultFragment target, View source) {
        View view;

        // castView checks the found view against the field type and uses the same description text
        // in its error.
        target.rcvFile = Utils.castView(Utils.findRequiredView(source, R.id.rcv_file, "field 'rcvFile'"), R.id.rcv_file, "field 'rcvFile'", RecyclerView.class);

        target.tvCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'", TextView.class);

        // The description names both the field and onClick because this one view serves both.
        view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClick'");
        target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
        this.fabView = view;
        // DebouncingOnClickListener lets one click through and ignores further clicks until the
        // main thread runs its re-enable callback, so a fast double tap does not toggle the panel
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.center_item, "field 'centerItem' and method 'onClick'");
        // The cast's result is dropped: the fragment has no field for this view, so the cast only
        // checks its type, and the reference is kept in centerItemView.
        Utils.castView(view, R.id.center_item, "field 'centerItem'", ImageView.class);
        this.centerItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.loading = Utils.castView(Utils.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.imv_list, "field 'imvList' and method 'onClick'");
        target.imvList = Utils.castView(view, R.id.imv_list, "field 'imvList'", ImageView.class);
        this.imvListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imv_grid, "field 'imvGrid' and method 'onClick'");
        target.imvGrid = Utils.castView(view, R.id.imv_grid, "field 'imvGrid'", ImageView.class);
        this.imvGridView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lnOptions = Utils.castView(Utils.findRequiredView(source, R.id.ln_options, "field 'lnOptions'"), R.id.ln_options, "field 'lnOptions'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.view_options, "field 'viewOptions' and method 'onClick'");
        // view_options is stored as a plain View, so no cast is needed.
        target.viewOptions = view;
        this.viewOptionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_button, "field 'buttonAction' and method 'onClick'");
        target.buttonAction = Utils.castView(view, R.id.action_button, "field 'buttonAction'", ConstraintLayout.class);
        this.actionButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvMove = Utils.castView(Utils.findRequiredView(source, R.id.tv_move, "field 'tvMove'"), R.id.tv_move, "field 'tvMove'", TextView.class);

        target.tvSL = Utils.castView(Utils.findRequiredView(source, R.id.tv_sl, "field 'tvSL'"), R.id.tv_sl, "field 'tvSL'", TextView.class);
        // The shortcut views have no fragment fields, so their descriptions mention only onClick;
        // every click reaches the same onClick, which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.arc_pictures, "method 'onClick'");

        this.arcPicturesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.arc_audios, "method 'onClick'");
        this.arcAudiosView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.arc_videos, "method 'onClick'");
        this.arcVideosView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.arc_allfiles, "method 'onClick'");
        this.arcAllFilesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.arc_document, "method 'onClick'");
        this.arcDocumentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
