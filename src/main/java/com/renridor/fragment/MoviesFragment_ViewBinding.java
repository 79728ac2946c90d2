/*
 * ButterKnife binding that finds the fragment's grid, radio group and search view by id and
 * assigns them to its fields. Binding fails if any view is missing or has another type, and unbind
 * nulls them again.
 */
package com.renridor.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.leanback.widget.HorizontalGridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renridor.R;

public class MoviesFragment_ViewBinding implements Unbinder {

    private MoviesFragment target;

    public MoviesFragment_ViewBinding(final MoviesFragment target, View source) {
        this.target = target;
        target.mMoviesRV = Utils.findRequiredViewAsType(source, R.id.rv_movies, "field 'mMoviesRV'", HorizontalGridView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.pac_content, "field 'radioGroup'", RadioGroup.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    }

    @Override
    public void unbind() {
        MoviesFragment mTarget = target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (mTarget == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        mTarget.mMoviesRV = null;
        mTarget.radioGroup = null;
        mTarget.searchView = null;
    }
}
