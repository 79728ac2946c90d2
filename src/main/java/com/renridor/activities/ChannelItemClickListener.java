/*
 * Forwards item clicks from a channel AdapterView to LiveActivity.onChannelItemClick, passing only
 * the adapter view and the position.
 */
package com.renridor.activities;

import android.view.View;
import android.widget.AdapterView;

class ChannelItemClickListener implements AdapterView.OnItemClickListener {
    final LiveActivity_ViewBinding binding;
    final LiveActivity activity;

    ChannelItemClickListener(LiveActivity_ViewBinding binding, LiveActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked view and the row id are dropped, so the activity identifies the item by
        // position alone.
        activity.onChannelItemClick(parent, position);
    }
}
