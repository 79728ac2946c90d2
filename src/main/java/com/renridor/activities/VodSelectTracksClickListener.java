/*
 * Passes clicks on the select-tracks control to VodActivity.setSelectTracksButtonClick, and the
 * debouncing base class filters out repeated rapid clicks.
 */
package com.renridor.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VodSelectTracksClickListener extends DebouncingOnClickListener {
    final VodActivity_ViewBinding binding;
    final VodActivity activity;

    VodSelectTracksClickListener(VodActivity_ViewBinding binding, VodActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.setSelectTracksButtonClick(p);
    }
}
