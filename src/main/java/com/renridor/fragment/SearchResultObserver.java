/*
 * Pushes each search result list into the series adapter, reaching the fragment through the search
 * query listener it was created with.
 */
package com.renridor.fragment;

import java.util.List;

import androidx.lifecycle.Observer;

import com.renridor.model.Series;

class SearchResultObserver implements Observer<List<Series>> {
    final SearchQueryListener searchListener;

    SearchResultObserver(SearchQueryListener listener) {
        this.searchListener = listener;
    }

    @Override
    public void onChanged(List<Series> searchResults) {
        searchListener.seriesFragment.seriesAdapter.setItems(searchResults);
    }
}
