/*
 * When the search box of a MoviesFragment gains focus, asks the fragment to show the keyboard for
 * the focused view; losing focus is ignored.
 */
package com.renridor.fragment;

import android.view.View;

class QueryFocusListener implements View.OnFocusChangeListener {
    final MoviesFragment fragment;

    QueryFocusListener(MoviesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            fragment.showKeyboard(v.findFocus());
        }
    }
}
