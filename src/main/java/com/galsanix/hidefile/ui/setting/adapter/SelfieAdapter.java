/*
 * Shows a list of image files as RecyclerView rows. Glide loads each picture, and when the file
 * name carries them, the row also shows a formatted time and a PIN line. Rows are bound by
 * position from the files list the caller passed in, and a click on a row goes to a
 * SelfieClickListener built from that holder and file.
 */
package com.galsanix.hidefile.ui.setting.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsanix.hidefile.R;
import com.makeramen.roundedimageview.RoundedImageView;

import com.bumptech.glide.Glide;

import app.setting.adapter.click.SelfieClickListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

public class SelfieAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is kept by reference, so getItemCount and onBindViewHolder read whatever
     * it holds at the moment they run.
     */
    public List<File> files;
    public OnSelfieClickListener listener;

    public SelfieAdapter(List<File> files, OnSelfieClickListener listener) {
        this.files = files;
        this.listener = listener;
    }

    public interface OnSelfieClickListener {
        
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_selfie)
        public RoundedImageView imSelfie;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_pin)
        public TextView tvPin;
        /**
         * Lets code that holds only the view holder reach the adapter that created it.
         */
        public final SelfieAdapter adapter = SelfieAdapter.this;

        public Viewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_img_selfie, parent, false);
        return new Viewholder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Viewholder viewholder = (Viewholder) holder;
        File file = files.get(position);
        // Cleared first, so a recycled holder keeps nothing of the row it showed before.
        viewholder.tvTime.setText("");
        viewholder.tvPin.setText("");
        viewholder.itemView.setOnClickListener(null);
        if (file != null) {
            Glide.with(viewholder.imSelfie).load(file.getPath()).into(viewholder.imSelfie);
            String fileName = file.getName();
            // Each replace removes the text wherever it occurs, not only at the end:
            // "selfie_1000_4321.jpg" becomes "selfie_1000_4321".
            fileName = fileName.replace(".jpg", "");
            fileName = fileName.replace(".png", "");
            if (!TextUtils.isEmpty(fileName)) {
                // file name parts: [prefix]_[timestamp]_[pin]
                String[] names = fileName.split("_");
                // For that name the split gives ["selfie", "1000", "4321"]. "1000" is read as
                // epoch milliseconds and formatted in the default locale and time zone. A part
                // that is not a number leaves the time empty.
                if (names.length > 1 && !TextUtils.isEmpty(names[1])) {
                    try {
                        long time = Long.parseLong(names[1]);
                        String formatted = "";
                        try {
                            formatted = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(time));
                        } catch (Exception ignored) {
                        }
                        viewholder.tvTime.setText(formatted);
                    } catch (Exception ignored) {
                    }
                }
                if (names.length > 2 && !TextUtils.isEmpty(names[2])) {
                    // The third part becomes the format argument of the pin_incorrect string.
                    viewholder.tvPin.setText(viewholder.tvPin.getContext().getString(R.string.pin_incorrect, names[2]));
                }
            }
            // A null file gets no click listener, because the listener was cleared above.
            viewholder.itemView.setOnClickListener(new SelfieClickListener(viewholder, file));
        }
    }

    @Override
    public int getItemCount() {
        return files.size();
    }


}
