/*
 * Reacts to a category radio button being checked by finding that category in the list and asking
 * the series fragment to load its series by category id.
 */
package com.renridor.fragment;

import android.widget.RadioGroup;

import java.util.List;

import com.renridor.model.SeriesCategory;

class CategoryCheckListener implements RadioGroup.OnCheckedChangeListener {
    final SeriesFragment seriesFragment;

    final List<SeriesCategory> categories;

    CategoryCheckListener(SeriesFragment fragment, List<SeriesCategory> categoryList) {
        this.seriesFragment = fragment;
        this.categories = categoryList;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked id is used directly as a list index, so each radio button's id must equal
        // its category's position; for example, id 2 selects categories.get(2).
        SeriesCategory category = categories.get(checkedId);
        SeriesFragment.loadCategory(seriesFragment, category.getCategoryId());
    }
}
