/*
 * Passes each non-null category list from observed data to the series fragment so it can display
 * them.
 */
package com.renridor.fragment;

import java.util.List;

import androidx.lifecycle.Observer;

import com.renridor.model.SeriesCategory;

class CategoryObserver implements Observer<List<SeriesCategory>> {
    final SeriesFragment seriesFragment;

    CategoryObserver(SeriesFragment fragment) {
        this.seriesFragment = fragment;
    }

    @Override
    public void onChanged(List<SeriesCategory> result) {
        // A null update is ignored, so the categories already shown stay in place.
        if (result != null) {
            SeriesFragment.showCategories(seriesFragment, result);
        }
    }
}
