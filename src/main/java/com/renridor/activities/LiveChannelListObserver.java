/*
 * Feeds each newly observed channel list straight into the search adapter of the activity reached
 * through the held LiveSearchListener, replacing its items.
 */
package com.renridor.activities;

import androidx.lifecycle.Observer;

import com.renridor.model.Channel;

import java.util.List;

class LiveChannelListObserver implements Observer<List<Channel>> {
    final LiveSearchListener listener;

    LiveChannelListObserver(LiveSearchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChanged(List<Channel> channels) {
        this.listener.activity.searchAdapter.setItems(channels);
    }
}
