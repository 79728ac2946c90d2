/*
 * Binds movie streams to poster cells for a RecyclerView. setItems swaps in the caller's list and
 * redraws everything. Each click is reported to the listener with the holder's position at click
 * time, and the listener reads the movie back with getItem.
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
import com.renridor.model.LiveStream;

import java.util.ArrayList;
import java.util.List;

/** Movie posters (item_poster); a click is passed to the listener with the item's position. */
public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.PosterHolder> {

    public interface OnItemClickListener {
        void onMovieItemClick(View view, int position);
    }

    private final Context context;
    private final OnItemClickListener listener;
    /**
     * Replaced, not copied, by setItems, so it is the caller's list.
     */
    private List<LiveStream> items = new ArrayList<>();

    public MovieAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<LiveStream> list) {
        // Null becomes an empty list, so getItemCount and binding never meet null.
        items = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    public LiveStream getItem(int position) {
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
        // Only the stream icon is loaded; no placeholder or error image is set, unlike
        // LiveAdapter.
        Glide.with(context).load(items.get(position).getStreamIcon()).into(holder.poster);
        // The position is read at click time, so it stays right after items move. It is
        // NO_POSITION (-1) if the item left the adapter before the click, which getItem would
        // reject.
        holder.itemView.setOnClickListener(v -> listener.onMovieItemClick(v, holder.getAdapterPosition()));
    }

    static class PosterHolder extends RecyclerView.ViewHolder {
        final ImageView poster;

        PosterHolder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.iv_poster);
        }
    }
}
