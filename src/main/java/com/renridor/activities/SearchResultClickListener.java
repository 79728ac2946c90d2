/*
 * Reads three LiveActivity fields, searchAdapter, searchPopup and channelAdapter, which must all
 * be set before a result is clicked. The password check compares against the stored user_password
 * preference.
 */
package com.renridor.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.renridor.R;
import com.renridor.model.Channel;
import com.renridor.utils.AppSettings;

import java.util.Objects;

/**
 * Plays the channel picked in the search popup. A channel of the shown package is played as a click on its row;
 * another one is played directly. A locked channel asks for the password first in both cases.
 */
class SearchResultClickListener implements AdapterView.OnItemClickListener {
    final LiveActivity activity;

    SearchResultClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Channel channel = this.activity.searchAdapter.getChannel(position);
        // A null channel is ignored and the popup stays open.
        if (channel == null) {
            return;
        }
        this.activity.searchPopup.dismiss();
        // Linear scan matching on stream id with Objects.equals, so two null ids also match. The
        // first match is handed to onChannelItemClick with its row index, and nothing after the
        // loop runs.
        for (int i = 0; i < this.activity.channelAdapter.getCount(); i++) {
            if (Objects.equals(this.activity.channelAdapter.getChannel(i).getStreamId(), channel.getStreamId())) {
                this.activity.onChannelItemClick(parent, i);
                return;
            }
        }
        // Reached only when no shown row has the same stream id.
        if (!channel.isLocked()) {
            this.activity.playChannel(channel);
        } else {
            promptPassword(channel);
        }
    }

    private void promptPassword(Channel channel) {
        // Inflated with a null root because the dialog supplies the parent. The dialog is shown
        // before the button listener is attached.
        View dialogView = this.activity.getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        EditText password = dialogView.findViewById(R.id.password);
        AlertDialog dialog = new AlertDialog.Builder(this.activity).setView(dialogView).create();
        dialog.show();
        dialogView.findViewById(R.id.enter_password).setOnClickListener(v -> {
            String entered = password.getText().toString();
            // An empty entry is refused before any comparison with the stored user_password.
            if (!entered.isEmpty() && entered.equals(AppSettings.preferences.getString("user_password", ""))) {
                this.activity.playChannel(channel);
            } else {
                this.activity.showToast("Wrong Password");
            }
            // Dismissed after either outcome, so a wrong password means picking the channel again
            // from the search list.
            dialog.dismiss();
        });
    }
}
