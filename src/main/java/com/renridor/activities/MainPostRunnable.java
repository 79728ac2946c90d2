/*
 * Runnable that, when run, passes the live categories from a held content bundle to the main
 * activity's showLiveChannels.
 */
package com.renridor.activities;

import com.renridor.api.ContentBundle;

class MainPostRunnable implements Runnable {
    final MainActivity activity;
    final ContentBundle result;

    MainPostRunnable(MainActivity activity, ContentBundle result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        this.activity.showLiveChannels(this.result.getLiveCategories());
    }
}
