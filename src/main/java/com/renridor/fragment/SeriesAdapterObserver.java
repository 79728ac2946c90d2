/*
 * Replaces the series adapter's items with each list it observes, reaching the adapter through the
 * series fragment.
 */
package com.renridor.fragment;

import java.util.List;

import androidx.lifecycle.Observer;

import com.renridor.model.Series;

class SeriesAdapterObserver implements Observer<List<Series>> {
    final SeriesFragment seriesFragment;

    SeriesAdapterObserver(SeriesFragment fragment) {
        this.seriesFragment = fragment;
    }

    @Override
    public void onChanged(List<Series> seriesList) {
        seriesFragment.seriesAdapter.setItems(seriesList);
    }
}
