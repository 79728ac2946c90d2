/*
 * Passes clicks on the select-tracks control to LiveActivity.setSelectTracksButtonClick, and the
 * debouncing base class filters out repeated rapid clicks before doClick runs.
 */
package com.renridor.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectTracksClickListener extends DebouncingOnClickListener {
    final LiveActivity_ViewBinding binding;
    final LiveActivity activity;

    SelectTracksClickListener(LiveActivity_ViewBinding binding, LiveActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.setSelectTracksButtonClick(p);
    }
}
