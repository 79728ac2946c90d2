/*
 * Sends a click on to the fragment's update check. The debouncing base class drops a repeat tap
 * that arrives before the main thread has finished with the previous one.
 */
package com.renridor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckUpdateClickListener extends DebouncingOnClickListener {

    final UserSettingsFragment_ViewBinding binding;
    final UserSettingsFragment fragment;

    CheckUpdateClickListener(final UserSettingsFragment_ViewBinding binding, final UserSettingsFragment fragment){
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.checkUpdate();
    }
}
