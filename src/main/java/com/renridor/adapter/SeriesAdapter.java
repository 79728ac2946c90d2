/*
 * Binds series to poster cells for a RecyclerView, using each series' cover image. setItems swaps
 * in the caller's list and redraws everything. A click passes the holder's position at click time
 * to the listener, which reads the series back with getItem.
 */
package com.renridor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renridor.R;
import com.renridor.model.Series;

import java.util.ArrayList;
import java.util.List;

/** Series posters (item_poster); a click is passed to the listener with the item's position. */
public class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.PosterHolder> {

    public interface OnItemClickListener {
        void onSeriesItemClick(View view, int position);
    }

    private final Context context;
    private final OnItemClickListener listener;
    /**
     * Replaced, not copied, by setItems; holds the caller's list.
     */
    private List<Series> items = new ArrayList<>();

    public SeriesAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<Series> list) {
        // Null becomes an empty list, so the count is 0 instead of a NullPointerException.
        items = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    public Series getItem(int position) {
        // Throws for a position outside the list, including -1.
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PosterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PosterHolder(LayoutInflater.from(context).inflate(R.layout.item_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(final PosterHolder holder, int position) {
        // The cover is loaded without placeholder or error image.
        Glide.with(context).load(items.get(position).getCover()).into(holder.poster);
        // The position is read when clicked, not when bound, so it is current after moves. It is
        // NO_POSITION (-1) if the item was removed before the click.
        holder.itemView.setOnClickListener(v -> listener.onSeriesItemClick(v, holder.getAdapterPosition()));
    }

    static class PosterHolder extends RecyclerView.ViewHolder {
        final ImageView poster;

        PosterHolder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.iv_poster);
        }
    }
}
