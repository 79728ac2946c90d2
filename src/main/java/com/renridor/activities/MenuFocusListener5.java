/*
 * Relays every focus gain or loss on its view to the menu fragment's sendHandlerMessage as a
 * boolean flag.
 */
package com.renridor.activities;

import android.view.View;

class MenuFocusListener5 implements View.OnFocusChangeListener {
    final MenuFragment fragment;

    MenuFocusListener5(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.fragment.sendHandlerMessage(hasFocus);
    }
}
