/*
 * Passes each focus change of its view, whether gained or lost, to the menu fragment's
 * sendHandlerMessage as a boolean.
 */
package com.renridor.activities;

import android.view.View;

class MenuFocusListener2 implements View.OnFocusChangeListener {
    final MenuFragment fragment;

    MenuFocusListener2(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.fragment.sendHandlerMessage(hasFocus);
    }
}
