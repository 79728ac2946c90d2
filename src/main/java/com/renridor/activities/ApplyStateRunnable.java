/*
 * Deferred task that, whenever some thread runs it, passes the live categories of one content
 * bundle to the splash screen's saveLiveChannels.
 */
package com.renridor.activities;

import com.renridor.api.ContentBundle;

class ApplyStateRunnable implements Runnable {
    final SplashScreen screen;
    final ContentBundle bundle;

    ApplyStateRunnable(SplashScreen screen, ContentBundle bundle) {
        this.screen = screen;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        screen.saveLiveChannels(bundle.getLiveCategories());
    }
}
