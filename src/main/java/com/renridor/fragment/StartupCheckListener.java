/*
 * Saves the run-on-startup checkbox state to shared preferences under "runOnStartUp" each time the
 * checkbox is clicked.
 */
package com.renridor.fragment;

import android.view.View;

import com.renridor.utils.AppSettings;

class StartupCheckListener implements View.OnClickListener {
    final UserSettingsFragment settingsFragment;

    StartupCheckListener(UserSettingsFragment fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppSettings.editor.putBoolean("runOnStartUp", settingsFragment.mRunOnStartCheckBox.isChecked());
        // commit writes synchronously, so the flag is stored before this handler returns.
        AppSettings.editor.commit();
    }
}
