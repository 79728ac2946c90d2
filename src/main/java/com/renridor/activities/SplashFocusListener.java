/*
 * When the view gains focus, asks the splash screen to show the keyboard for the focused view
 * found within it. Losing focus does nothing.
 */
package com.renridor.activities;

import android.view.View;

class SplashFocusListener implements View.OnFocusChangeListener {
    final SplashScreen screen;

    SplashFocusListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            this.screen.showKeyboard(view.findFocus());
        }

    }
}
