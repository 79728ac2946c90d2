/*
 * Searches as the user types. The trimmed text is stored on the fragment and, when not empty,
 * passed to searchMovies. Both callbacks return false, so SearchView keeps its default handling.
 */
package com.renridor.fragment;

import androidx.appcompat.widget.SearchView;

class QueryTextListener implements SearchView.OnQueryTextListener {
    final MoviesFragment fragment;

    QueryTextListener(MoviesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        fragment.currentQuery = newText.trim();
        if (!fragment.currentQuery.isEmpty()) {
            fragment.searchMovies(fragment.currentQuery);
        }
        return false;
    }
}
