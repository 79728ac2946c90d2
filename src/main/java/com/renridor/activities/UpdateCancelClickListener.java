/*
 * Built with the update dialog and its listener. A click dismisses only the dialog it was built
 * with, so cancelling starts no download and runs nothing else.
 */
package com.renridor.activities;

import android.app.AlertDialog;
import android.view.View;

/**
 * "Cancel" in the update dialog: closes it.
 */
class UpdateCancelClickListener implements View.OnClickListener {
    final UpdateResponseListener listener;
    final AlertDialog dialog;

    UpdateCancelClickListener(UpdateResponseListener listener, AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
