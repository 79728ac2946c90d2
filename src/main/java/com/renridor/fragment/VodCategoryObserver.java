/*
 * Forwards each non-null category list to MoviesFragment.populateRadioGroup; a null value is
 * ignored and populateRadioGroup is not called.
 */
package com.renridor.fragment;

import java.util.List;

import androidx.lifecycle.Observer;

import com.renridor.model.VodCategory;

/** Receives the VOD categories for MoviesFragment's category buttons. */
class VodCategoryObserver implements Observer<List<VodCategory>> {
    final MoviesFragment fragment;

    VodCategoryObserver(MoviesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<VodCategory> categories) {
        if (categories != null) {
            fragment.populateRadioGroup(categories);
        }
    }
}
