/*
 * Shows browser entries as rows: each has a colored round badge, then either a drawable icon or
 * the title's first letter, and then the title. It keeps two lists: items, the full set, and
 * filteredItems, the rows it actually shows. Both start as the same list, and ItemFilter swaps
 * filteredItems for the matches to a query. Context is taken in onCreateViewHolder and used during
 * binding to turn icon names into drawables.
 */
package com.galsanix.hidefile.ui.browser.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.galsanix.hidefile.R;

import app.data.entity.BrowserData;
import app.browser.listeners.ItemLongClickListener;
import app.browser.listeners.OpenItemListener;

import java.util.List;

public class BrowserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public List<BrowserData> items;
    /**
     * Position and count both come from this list, never from items.
     */
    public List<BrowserData> filteredItems;
    /**
     * Set from the parent in onCreateViewHolder, which RecyclerView runs before it binds any
     * holder.
     */
    public Context context;
    public OnItemListener listener;

    public BrowserAdapter(List<BrowserData> items, OnItemListener listener) {
        this.items = items;
        this.filteredItems = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ViewHolder vh = (ViewHolder) holder;
        BrowserData item = filteredItems.get(position);
        // A null entry leaves the holder's views as an earlier bind left them. It still gets click
        // listeners, with a null item.
        if (item != null) {
            // Round background tinted with the item's color
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.OVAL);
            background.setColor(item.color);
            vh.llImage.setBackground(background);

            //LoadImage;
            if (!TextUtils.isEmpty(item.iconName)) {

                RequestManager rm = Glide.with(vh.imIcon);
                Context context = this.context;
                String drawable = item.iconName;
                Resources resources = context.getResources();
                // getIdentifier accepts either a full "package:drawable/name" string or a bare
                // name. A name that matches nothing gives 0, and getDrawable(0) throws
                // Resources.NotFoundException.
                Drawable dr = resources.getDrawable(resources.getIdentifier(drawable, "drawable", context.getPackageName()));
                RequestBuilder<Drawable> request = rm.asDrawable();
                request.load(dr).into(vh.imIcon);

                // With an icon the letter is hidden. Without one, the letter shows and
                // setImageResource(0) clears any icon left on a recycled row.
                vh.tvFirst.setVisibility(View.GONE);
            } else {
                vh.tvFirst.setVisibility(View.VISIBLE);
                vh.imIcon.setImageResource(0);
            }

            // Cleared first, so a recycled holder keeps no earlier title or letter.
            vh.tvTitle.setText("");
            vh.tvFirst.setText("");
            if (!TextUtils.isEmpty(item.title)) {
                vh.tvTitle.setText(item.title);
                // Example: the title "Qwant" shows the letter "Q".
                String title = String.valueOf(item.title.charAt(0));
                vh.tvFirst.setText(title);
            }
        }

        // Listeners are set again on every bind, so a recycled row reports its current item rather
        // than the one it held before.
        vh.itemView.setOnClickListener(new OpenItemListener(vh, item));
        vh.itemView.setOnLongClickListener(new ItemLongClickListener(vh, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_browser, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return this.filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new filter bound to this adapter; filters share no state.
        return new ItemFilter(this);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final BrowserAdapter adapter = BrowserAdapter.this;
        @BindView(R.id.im_icon)
        public ImageView imIcon;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_first)
        public TextView tvFirst;
        @BindView(R.id.ll_image)
        public RelativeLayout llImage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemListener {
    }
}
