package com.renridor.activities;

import androidx.lifecycle.Observer;

import com.renridor.model.Channel;

import java.util.List;

/**
 * LiveData observer that puts each new channel list into the live activity's adapter. It then
 * selects the first row after any header and focuses the channel list, with left navigation
 * leading to the packages list.
 */
class LiveChannelsObserver implements Observer<List<Channel>> {
    final LiveActivity activity;

    LiveChannelsObserver(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<Channel> channels) {
        activity.channelAdapter.setItems(channels);
        activity.channelsRV.setSelectionAfterHeaderView();
        activity.channelsRV.setNextFocusLeftId(activity.packagesRV.getId());
        activity.channelsRV.requestFocus();
        // isActive works as a one-shot flag, so the remembered channel is reselected on one update
        // only.
        if (activity.isActive) {
            activity.selectChannel(activity.selectedChannel);
            activity.isActive = false;
        }

    }
}
