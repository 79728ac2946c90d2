package com.renridor.fragment;

import java.util.List;

import androidx.lifecycle.Observer;

import com.renridor.model.Series;

/**
 * Replaces the series adapter's items with every series list it observes, using the adapter field
 * of the fragment it holds.
 */
class SeriesAdapterRefreshObserver implements Observer<List<Series>> {
    final SeriesFragment seriesFragment;

    SeriesAdapterRefreshObserver(SeriesFragment fragment) {
        this.seriesFragment = fragment;
    }

    @Override
    public void onChanged(List<Series> series) {
        seriesFragment.seriesAdapter.setItems(series);
    }
}
