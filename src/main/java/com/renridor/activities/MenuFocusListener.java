/*
 * Forwards every focus change of the watched view, gained or lost, to the menu fragment's
 * sendHandlerMessage as a boolean.
 */
package com.renridor.activities;

import android.view.View;

class MenuFocusListener implements View.OnFocusChangeListener {
    final MenuFragment fragment;

    MenuFocusListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.fragment.sendHandlerMessage(hasFocus);
    }
}
