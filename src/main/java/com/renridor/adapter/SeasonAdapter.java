/*
 * Shows each season's name as an item_season row. The given list is read on every call, so the
 * rows follow changes the caller makes to it once notifyDataSetChanged is called.
 */
package com.renridor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renridor.R;
import com.renridor.model.SeasonItem;

import java.util.List;

/**
 * Season rows (the season name) over the caller's list.
 */
public class SeasonAdapter extends BaseAdapter {
    private final Context context;
    private final List<SeasonItem> seasons;

    public SeasonAdapter(Context context, List<SeasonItem> seasons) {
        this.context = context;
        this.seasons = seasons;
    }

    @Override
    public int getCount() {
        return seasons.size();
    }

    @Override
    public Object getItem(int position) {
        // List.get throws for an out-of-range position.
        return seasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The root of item_season must be a TextView: both recycled and new views are cast to it,
        // and any other root throws ClassCastException.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_season, parent, false));
        view.setText(seasons.get(position).getName());
        return view;
    }
}
