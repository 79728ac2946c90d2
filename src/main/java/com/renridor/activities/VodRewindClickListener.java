/*
 * Routes a rewind button tap to the video activity's rewind handler; the debouncing base class
 * drops repeated taps in quick succession and calls doClick only for the first.
 */
package com.renridor.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VodRewindClickListener extends DebouncingOnClickListener {
    final VodActivity_ViewBinding binding;
    final VodActivity activity;

    VodRewindClickListener(VodActivity_ViewBinding binding, VodActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onRewClicked();
    }
}
