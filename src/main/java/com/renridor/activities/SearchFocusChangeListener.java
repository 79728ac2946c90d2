/*
 * When a watched view of a LiveActivity gains focus, asks the activity to show the keyboard;
 * losing focus does nothing.
 */
package com.renridor.activities;

import android.view.View;

class SearchFocusChangeListener implements View.OnFocusChangeListener {
    final LiveActivity activity;

    SearchFocusChangeListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // findFocus gives the view itself or its focused descendant, so the keyboard targets
            // the actual input.
            this.activity.showKeyboard(view.findFocus());
        }
    }
}
