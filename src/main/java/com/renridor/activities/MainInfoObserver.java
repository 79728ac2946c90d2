package com.renridor.activities;

import androidx.lifecycle.Observer;

import com.renridor.entity.LiveStream;

class MainInfoObserver implements Observer<LiveStream> {
    final MainActivity activity;

    MainInfoObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(LiveStream stream) {
        MainActivity.fetchAccountInfo(this.activity, stream.getId().toString());
    }
}
