/*
 * Confirm handler for a password dialog that unlocks a single channel. When the typed text equals
 * the saved "user_password" preference, the channel's lock flag is cleared and persisted through
 * the activity, and the channel settings popup closes along with this dialog.
 */
package com.renridor.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.renridor.model.Channel;
import com.renridor.utils.AppSettings;

class LiveEventPasswordListener implements View.OnClickListener {
    final LiveActivity activity;
    final Channel event;
    final AlertDialog mPopup;
    final EditText password;

    LiveEventPasswordListener(LiveActivity activity, EditText password, Channel event, AlertDialog mPopup) {
        this.activity = activity;
        this.password = password;
        this.event = event;
        this.mPopup = mPopup;
    }

    @Override
    public void onClick(View view) {
        String entered = this.password.getText().toString();
        String saved = AppSettings.preferences.getString("user_password", "");
        boolean matches;
        if(!entered.isEmpty() && entered.equals(saved)) {
            matches = true;
        } else {
            matches = false;
        }

        // On a mismatch or an empty entry only this password dialog closes, and the settings popup
        // stays open.
        if(matches) {
            this.event.setLocked(false);
            this.activity.saveChannelState(this.event);
            this.activity.channelSettingsPopup.dismiss();
        } else {
            this.activity.showToast("Wrong Password");
        }

        this.mPopup.dismiss();
    }
}
