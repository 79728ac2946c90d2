/*
 * Closes the given alert dialog when the view it is attached to is clicked, while the main
 * activity keeps running.
 */
package com.renridor.activities;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    DismissDialogClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
