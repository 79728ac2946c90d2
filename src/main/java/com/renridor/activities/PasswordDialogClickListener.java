/*
 * Checks the password typed into a dialog against the saved user password before playing a
 * channel.
 */
package com.renridor.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.renridor.model.Channel;
import com.renridor.utils.AppSettings;

class PasswordDialogClickListener implements View.OnClickListener {
    final EditText text;
    final Channel channel;
    final AlertDialog dialog;
    final int position;
    final LiveActivity activity;

    PasswordDialogClickListener(LiveActivity activity, EditText text, Channel channel, int position, AlertDialog dialog) {
        this.activity = activity;
        this.text = text;
        this.channel = channel;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final String entryPassword = text.getText().toString();

        // Falls back to an empty string when no password has been saved.
        String userPassword = AppSettings.preferences.getString("user_password", "");

        // An empty entry is always refused, so with no saved password no entry can unlock the
        // channel.
        if (!entryPassword.isEmpty() && entryPassword.equals(userPassword)) {
            // On a match the channel plays, its details are shown, the menu is hidden and any
            // partly typed channel number is cleared.
            activity.playChannel(channel);
            activity.showChannelDetails(position);
            activity.hideMenu();
            activity.channelNumberInput = "";
        } else {
            activity.showToast("Wrong Password");
        }

        // The dialog closes after both success and failure, so a wrong password means the dialog
        // has to be opened again.
        dialog.dismiss();

    }
}
