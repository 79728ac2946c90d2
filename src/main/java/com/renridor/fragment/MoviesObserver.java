/*
 * Each list the observed data emits replaces the movie adapter's contents. A null list empties the
 * grid, since MovieAdapter.setItems turns null into an empty list.
 */
package com.renridor.fragment;

import java.util.List;

import androidx.lifecycle.Observer;

import com.renridor.model.LiveStream;

class MoviesObserver implements Observer<List<LiveStream>> {
    final MoviesFragment fragment;

    MoviesObserver(MoviesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<LiveStream> movies) {
        fragment.movieAdapter.setItems(movies);
    }
}
