/*
 * Checks the password typed into the dialog against the one saved in preferences, then either
 * unlocks the settings fragment or shows a toast, and closes the dialog in both cases.
 */
package com.renridor.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.renridor.utils.AppSettings;

class PasswordConfirmListener implements View.OnClickListener {
    final UserSettingsFragment settingsFragment;

    final EditText passwordField;

    final AlertDialog dialog;

    PasswordConfirmListener(UserSettingsFragment fragment, EditText editText, AlertDialog alertDialog) {
        this.settingsFragment = fragment;
        this.passwordField = editText;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        String userPassword = passwordField.getText().toString();
        String savedPassword = AppSettings.preferences.getString("user_password", "");
        // Empty input is always rejected, so when no password is stored (the default is an empty
        // string) this check never unlocks.
        if (!userPassword.isEmpty() && userPassword.equals(savedPassword)) {
            settingsFragment.unlockSettings();
        } else {
            settingsFragment.showToast("Wrong Password");
        }
        // The dialog is dismissed on both the success and the failure path.
        dialog.dismiss();
    }
}
