/*
 * Butter Knife debouncing click listener: a click calls the movie details activity's playStream.
 * The base class ignores further clicks that arrive before it re-enables.
 */
package com.renridor.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MovieDetailsPlayClickListener extends DebouncingOnClickListener {
    final MovieDetailsActivity_ViewBinding binding;
    final MovieDetailsActivity target;

    MovieDetailsPlayClickListener(MovieDetailsActivity_ViewBinding binding, MovieDetailsActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.playStream();
    }
}
