/*
 * When a view gains focus, passes the focused view found inside it to the series fragment's focus
 * handler; focus loss is ignored.
 */
package com.renridor.fragment;

import android.view.View;

class SeriesFocusListener implements View.OnFocusChangeListener {
    final SeriesFragment seriesFragment;

    SeriesFocusListener(SeriesFragment fragment) {
        this.seriesFragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // findFocus returns the focused view in v's hierarchy, either v itself or a
            // descendant.
            SeriesFragment.handleFocus(this.seriesFragment, v.findFocus());
        }
    }
}
