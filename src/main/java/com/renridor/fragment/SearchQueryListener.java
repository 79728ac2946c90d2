/*
 * Reacts to each edit of the search text in a SeriesFragment. Non-empty text starts a search
 * through the fragment's view model and watches its results; empty text shows the full series list
 * again.
 */
package com.renridor.fragment;

import androidx.appcompat.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final SeriesFragment seriesFragment;

    SearchQueryListener(SeriesFragment fragment) {
        this.seriesFragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String str) {
        // Returning false leaves submit handling to the SearchView's default behaviour.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (!newText.isEmpty()) {
            seriesFragment.seriesViewModel.searchSeries(newText);
            // Earlier observers for the activity are removed before one is added, so repeated
            // keystrokes don't stack observers on the same result data.
            seriesFragment.seriesViewModel.getSearchSeries().removeObservers(seriesFragment.getActivity());
            seriesFragment.seriesViewModel.getSearchSeries().observe(seriesFragment.getActivity(), new SearchResultObserver(this));
        } else {
            seriesFragment.showAllSeries();
        }
        return false;
    }
}
