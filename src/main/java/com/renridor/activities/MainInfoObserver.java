/*
 * Each time the observed live stream changes, asks the main activity to fetch movie info for that
 * stream's id as text.
 */
package com.renridor.activities;

import androidx.lifecycle.Observer;

import com.renridor.model.LiveStream;

class MainInfoObserver implements Observer<LiveStream> {
    final MainActivity activity;

    MainInfoObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(LiveStream stream) {
        // A null stream or a null stream id throws here.
        this.activity.fetchLatestMovieInfo(stream.getStreamId().toString());
    }
}
