/*
 * Closes the held alert dialog when the view it is attached to is clicked, and nothing else.
 */
package com.renridor.fragment;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final UpdateCheckListener holder;

    final AlertDialog dialog;

    DialogDismissListener(UpdateCheckListener listener, AlertDialog alertDialog) {
        this.holder = listener;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
