/*
 * On gaining focus, has the splash screen show the keyboard for the view that findFocus returns
 * from the watched view. A focus loss is ignored.
 */
package com.renridor.activities;

import android.view.View;

class SplashFocusListener2 implements View.OnFocusChangeListener {
    final SplashScreen screen;

    SplashFocusListener2(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            this.screen.showKeyboard(view.findFocus());
        }

    }
}
