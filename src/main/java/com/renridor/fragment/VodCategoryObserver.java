package com.renridor.fragment;

import java.util.List;

import androidx.lifecycle.Observer;

import com.renridor.model.VodCategory;

/** Receives the VOD categories (MoviesFragment names its CategoryViewModel seriesViewModel). */
class SeriesObserver implements Observer<List<VodCategory>> {
    final MoviesFragment fragment;

    SeriesObserver(MoviesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<VodCategory> categories) {
        if (categories != null) {
            fragment.populateRadioGroup(categories);
        }
    }
}
