/*
 * Sends each non-empty text from a SearchView to the live activity's EPG view model and rebinds
 * one observer to the search results.
 */
package com.renridor.activities;

import androidx.appcompat.widget.SearchView;

class LiveSearchListener implements SearchView.OnQueryTextListener
{
    final LiveActivity activity;

    LiveSearchListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Clearing the box to empty keeps the last query and its results on screen.
        if(!query.isEmpty()) {
            this.activity.epgViewModel.setSearchQuery(query);
            // Removing earlier observers first leaves one observer on the results, instead of
            // adding one more on each keystroke.
            this.activity.epgViewModel.getSearchResults().removeObservers(this.activity);
            this.activity.epgViewModel.getSearchResults().observe(this.activity, new LiveChannelListObserver(this));
        }

        // Returning false lets the SearchView keep its default handling.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }


}
