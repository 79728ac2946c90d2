/*
 * Forwards long presses on a channel AdapterView to LiveActivity.onLongChannelItemClick.
 */
package com.renridor.activities;

import android.view.View;
import android.widget.AdapterView;

class ChannelItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final LiveActivity_ViewBinding binding;
    final LiveActivity activity;

    ChannelItemLongClickListener(LiveActivity_ViewBinding binding, LiveActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The activity's boolean goes straight back to the AdapterView, where true marks the long
        // press as consumed.
        return activity.onLongChannelItemClick(parent, position);
    }
}
