/*
 * Shows CheckItem rows in a RecyclerView where at most one row is checked, tracked by
 * checkedPosition. setDataToView swaps in the data and attaches the single CheckAdapter once
 * recyclerView is set. The adapter builds each row from itemClass by reflection and marks the row
 * whose position equals checkedPosition. A tap moves that mark, redraws every row and tells the
 * listener.
 */
package com.galsanix.hidefile.check;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.check.CheckItem;
import app.check.CheckItemView;
import app.check.KylinCheckListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list. The host adds the RecyclerView and creates the adapter; setDataToView hands
 * the rows to the adapter and attaches it. A tap checks that row and reports it to the listener.
 */
public class KylinCheckListView extends FrameLayout {

    public RecyclerView recyclerView;
    public CheckAdapter checkAdapter;
    public List<CheckItem> items = new ArrayList<>();
    /**
     * The class must have a public constructor taking only a Context; otherwise the adapter falls
     * back to plain CheckItemView.
     */
    public Class<? extends CheckItemView> itemClass = CheckItemView.class;
    /**
     * 0 keeps each row view's own gravity; any other value is applied to every new row.
     */
    public int itemGravity;
    /**
     * NO_POSITION means no row is checked. setDataToView leaves this index unchanged, so it
     * carries over to newly set data.
     */
    public int checkedPosition = RecyclerView.NO_POSITION;
    public KylinCheckListener listener;

    public KylinCheckListView(Context context) {
        super(context);
    }

    public KylinCheckListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataToView(ArrayList<CheckItem> data) {
        // The list is kept by reference, not copied, so changes to it show after the next notify.
        items = data;
        if (checkAdapter == null) {
            checkAdapter = new CheckAdapter();
        }
        // Attaching only when the adapter differs avoids resetting the RecyclerView on every data
        // change. While recyclerView is null, the adapter is created but nothing displays it.
        if (recyclerView != null && recyclerView.getAdapter() != checkAdapter) {
            recyclerView.setAdapter(checkAdapter);
        }
        checkAdapter.notifyDataSetChanged();
    }

    public void setItemClass(Class<? extends CheckItemView> itemClass) {
        this.itemClass = itemClass;
    }

    public void setItemGravity(int gravity) {
        this.itemGravity = gravity;
    }

    public void setKylinOnCheckListener(KylinCheckListener listener) {
        this.listener = listener;
    }

    public class CheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CheckItemView view;
            try {
                // Any reflective failure, such as a missing (Context) constructor, falls back to
                // CheckItemView.
                view = itemClass.getConstructor(Context.class).newInstance(parent.getContext());
            } catch (ReflectiveOperationException e) {
                view = new CheckItemView(parent.getContext());
            }
            if (itemGravity != 0) {
                view.setGravity(itemGravity);
            }
            // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CheckItemView view = (CheckItemView) holder.itemView;
            view.setItem(items.get(position));
            view.setChecked(position == checkedPosition);
            view.setOnClickListener(v -> {
                // Reads the holder's position at tap time rather than the bound position, which
                // may have shifted since binding.
                int clicked = holder.getAdapterPosition();
                checkedPosition = clicked;
                // Redrawing every row clears the previously checked one. The listener always gets
                // true, because a tap here only ever checks.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onCheck(clicked, true);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
