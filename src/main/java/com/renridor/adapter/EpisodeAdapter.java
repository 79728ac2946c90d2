/*
 * Turns each episode of a list into an item_episode row, reusing a recycled row when one is
 * passed. The list is held by reference, so counts and rows follow whatever the caller has put in
 * it.
 */
package com.renridor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renridor.R;
import com.renridor.model.EpisodeItem;

import java.util.List;

/**
 * Episode rows (number and title) over the caller's list, which the caller refills before notifyDataSetChanged().
 */
public class EpisodeAdapter extends BaseAdapter {
    private final Context context;
    private final List<EpisodeItem> episodes;

    public EpisodeAdapter(Context context, List<EpisodeItem> episodes) {
        this.context = context;
        this.episodes = episodes;
    }

    @Override
    public int getCount() {
        return episodes.size();
    }

    @Override
    public Object getItem(int position) {
        // List.get throws for an out-of-range position; unlike the live adapters, there is no null
        // guard here.
        return episodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so the same episode can get another id after the list is
        // refilled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. Both texts are set on every call, so no text from an
        // earlier episode remains.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_episode, parent, false);
        EpisodeItem episode = episodes.get(position);
        TextView number = view.findViewById(R.id.episode_number);
        number.setText(episode.getNumber());
        TextView title = view.findViewById(R.id.episode_title);
        title.setText(episode.getTitle());
        return view;
    }
}
