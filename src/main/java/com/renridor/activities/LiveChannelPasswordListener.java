/*
 * Handles the confirm button of a password dialog that guards opening a locked category. The typed
 * text is compared with the password stored under the "user_password" preference, and on a match
 * the activity switches to the category at the given index. Either way the dialog closes after a
 * single attempt.
 */
package com.renridor.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.renridor.model.Category;
import com.renridor.utils.AppSettings;

class LiveChannelPasswordListener implements View.OnClickListener {
    final LiveActivity activity;
    final Category channel;
    final int index;
    final AlertDialog mPopup;
    final EditText password;

    LiveChannelPasswordListener(LiveActivity activity, EditText password, int index, Category channel, AlertDialog mPopup) {
        this.activity = activity;
        this.password = password;
        this.index = index;
        this.channel = channel;
        this.mPopup = mPopup;
    }

    @Override
    public void onClick(View view) {
        String entered = this.password.getText().toString();
        String saved = AppSettings.preferences.getString("user_password", "");
        boolean matches;
        // An empty entry is rejected before any comparison, whatever is stored.
        if(!entered.isEmpty() && entered.equals(saved)) {
            matches = true;
        } else {
            matches = false;
        }

        // The channel cursor is reset to 0 before the category's channels load, then focus moves
        // to the first row.
        if(matches) {
            this.activity.selectedPackage = this.index;
            this.activity.selectedChannel = 0;
            this.activity.loadChannelsForPackage(this.channel.getCategoryId());
            this.activity.savePlaybackPosition();
            this.activity.channelsRV.requestFocus();
            this.activity.channelsRV.setSelection(0);
        } else {
            this.activity.showToast("Wrong Password");
        }

        this.mPopup.dismiss();
    }
}
