/*
 * Handles a click by dismissing the given dialog and then finishing the main activity, so the
 * dialog closes before the activity that owns it is torn down.
 */
package com.renridor.activities;

import android.app.AlertDialog;
import android.view.View;

class ExitDialogClickListener implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    ExitDialogClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
