/*
 * Routes debounced clicks on the splash screen's activate control to SplashScreen.startActivate.
 */
package com.renridor.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartActivateClickListener extends DebouncingOnClickListener {
    final SplashScreen_ViewBinding binding;
    final SplashScreen screen;

    StartActivateClickListener(SplashScreen_ViewBinding binding, SplashScreen screen) {
        this.binding = binding;
        this.screen = screen;
    }

    @Override
    public void doClick(View p) {
        screen.startActivate();
    }
}
