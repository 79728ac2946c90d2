/*
 * Copies the channels given to setItems into its own list and turns each one into an
 * item_live_channel row. Lookups by position go through getChannel, which returns null instead of
 * throwing. Glide loads each logo, falling back to the app logo while loading and on error.
 */
package com.renridor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.renridor.R;
import com.renridor.model.Channel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Live channel rows: number (list position + 1, as the number keys use it), logo, name, favourite and lock marks.
 */
public class LiveAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Owned list, filled by copying: later changes to the list passed to setItems do not show
     * until setItems runs again.
     */
    private final List<Channel> channels = new ArrayList<>();

    public LiveAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<Channel> items) {
        // Cleared first, so a null argument empties the rows instead of keeping the previous
        // channels.
        channels.clear();
        if (items != null) {
            channels.addAll(items);
        }
        notifyDataSetChanged();
    }

    /** The channel at the position, or null when the position is out of range. */
    public Channel getChannel(int position) {
        return position >= 0 && position < channels.size() ? channels.get(position) : null;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        // Goes through getChannel, so an out-of-range position gives null rather than an
        // exception.
        return getChannel(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions and shift when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_live_channel, parent, false);
        Channel channel = channels.get(position);
        TextView number = view.findViewById(R.id.live_channel_number);
        // Zero-padded to three digits: position 0 shows 001 and position 41 shows 042. From
        // position 999 on, the number shows four digits (1000).
        number.setText(String.format(Locale.ENGLISH, "%03d", position + 1));
        TextView name = view.findViewById(R.id.live_channel_name);
        name.setText(channel.getName());
        // Both marks are set to VISIBLE or GONE on every bind, because a recycled row would
        // otherwise keep the marks of the channel it showed before.
        view.findViewById(R.id.live_channel_favorite).setVisibility(channel.isFavorite() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.live_channel_lock).setVisibility(channel.isLocked() ? View.VISIBLE : View.GONE);
        ImageView logo = view.findViewById(R.id.live_channel_logo);
        // Glide binds the load to the context and replaces any earlier request on this recycled
        // ImageView, so a fast scroll does not leave a previous channel's logo.
        Glide.with(context)
                .load(channel.getStreamIcon())
                .apply(new RequestOptions().placeholder(R.drawable.app_logo).error(R.drawable.app_logo))
                .into(logo);
        return view;
    }
}
