package com.renridor.activities;

import android.app.AlertDialog;
import android.view.View;

import org.json.JSONObject;

/**
 * "Update" in the update dialog: closes it and downloads the new version from the url the server sent.
 */
class UpdateConfirmClickListener implements View.OnClickListener {
    final UpdateResponseListener listener;
    final AlertDialog dialog;
    final JSONObject response;

    UpdateConfirmClickListener(UpdateResponseListener listener, AlertDialog dialog, JSONObject response) {
        this.listener = listener;
        this.dialog = dialog;
        this.response = response;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        listener.screen.downloadUpdate(response.optString("message"));
    }
}
