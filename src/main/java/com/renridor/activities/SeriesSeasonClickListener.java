/*
 * Item click listener that passes the adapter view and the clicked position to the series details
 * activity's onSeasonItemClick. The clicked row's view and id are dropped.
 */
package com.renridor.activities;

import android.view.View;
import android.widget.AdapterView;

class SeriesSeasonClickListener implements AdapterView.OnItemClickListener {
    final SeriesDetailsActivity_ViewBinding binding;
    final SeriesDetailsActivity target;

    SeriesSeasonClickListener(SeriesDetailsActivity_ViewBinding binding, SeriesDetailsActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.target.onSeasonItemClick(parent, position);
    }
}
