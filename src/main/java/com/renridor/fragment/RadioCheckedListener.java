/*
 * Loads the checked category's movies. The checked button id is used as an index into the category
 * list, so button ids must equal list positions.
 */
package com.renridor.fragment;

import android.widget.RadioGroup;

import com.renridor.model.VodCategory;

import java.util.List;

class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MoviesFragment fragment;

    final List<VodCategory> categories;

    RadioCheckedListener(MoviesFragment fragment, List<VodCategory> categoryList) {
        this.fragment = fragment;
        this.categories = categoryList;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A cleared group reports -1 as the id, which makes get throw.
        VodCategory category = categories.get(checkedId);
        fragment.movieViewModel.loadByCategory(category.getCategoryId());
        // Each check adds a new MoviesObserver on the view lifecycle; earlier observers are not
        // removed here.
        fragment.movieViewModel.getCategoryVods().observe(fragment.getViewLifecycleOwner(), new MoviesObserver(fragment));
    }
}
