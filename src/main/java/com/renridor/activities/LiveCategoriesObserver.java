/*
 * Refreshes LiveActivity's category adapter whenever the observed category list changes, then
 * reloads the channels of the currently selected package.
 */
package com.renridor.activities;

import androidx.lifecycle.Observer;

import com.renridor.model.Category;

import java.util.List;

class LiveCategoriesObserver implements Observer<List<Category>> {
    final LiveActivity activity;

    LiveCategoriesObserver(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<Category> categories) {
        activity.categoryAdapter.setItems(categories);
        // selectedPackage is used as an index into the new list, so it must still be in range
        // after the update.
        activity.loadChannelsForPackage(activity.categoryAdapter.getCategory(activity.selectedPackage).getCategoryId());
    }
}
