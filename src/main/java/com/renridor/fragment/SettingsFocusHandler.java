/*
 * On gaining focus, hands the view that actually holds focus within the watched view to the
 * settings fragment's focus handler.
 */
package com.renridor.fragment;

import android.view.View;

class SettingsFocusHandler implements View.OnFocusChangeListener {
    final UserSettingsFragment settingsFragment;

    SettingsFocusHandler(UserSettingsFragment fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            UserSettingsFragment.handleFocus(settingsFragment, v.findFocus());
        }
    }
}
