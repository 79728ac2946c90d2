/*
 * Click handler for a dialog button: it dismisses the dialog first, then asks UserSettingsFragment
 * to download an update from the "message" value of the JSON it was built with.
 */
package com.renridor.fragment;

import android.app.AlertDialog;
import android.view.View;

import org.json.JSONObject;

class MessageDialogListener implements View.OnClickListener {
    final UpdateCheckListener holder;

    final AlertDialog dialog;

    final JSONObject message;

    MessageDialogListener(UpdateCheckListener listener, AlertDialog alertDialog, JSONObject json) {
        this.holder = listener;
        this.dialog = alertDialog;
        this.message = json;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // optString gives an empty string when "message" is absent, so no exception is thrown
        // here.
        UserSettingsFragment.downloadUpdate(holder.fragment, message.optString("message"));
    }
}
