/*
 * Item click listener that forwards the adapter view and the clicked position to the series
 * details activity's onEpisodeItemClick. The row's view and id are not passed on.
 */
package com.renridor.activities;

import android.view.View;
import android.widget.AdapterView;

class SeriesEpisodeClickListener implements AdapterView.OnItemClickListener {
    final SeriesDetailsActivity_ViewBinding binding;
    final SeriesDetailsActivity target;

    SeriesEpisodeClickListener(SeriesDetailsActivity_ViewBinding binding, SeriesDetailsActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.target.onEpisodeItemClick(parent, position);
    }
}
