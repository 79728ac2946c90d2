/*
 * Runnable whose only action is to ask the main activity to load movie favourites.
 */
package com.renridor.activities;

class MainStartRunnable implements Runnable {
    final MainActivity activity;

    MainStartRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.loadMovieFavorites();
    }
}
