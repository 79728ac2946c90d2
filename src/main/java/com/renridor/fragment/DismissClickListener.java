/*
 * Closes the given alert dialog when its view is clicked, with no other effect on the fragment.
 */
package com.renridor.fragment;

import android.app.AlertDialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final UserSettingsFragment fragment;
    final AlertDialog dialog;

    DismissClickListener(final UserSettingsFragment fragment, AlertDialog dialog){
        this.fragment = fragment;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
