/*
 * Logs the user out from a confirmation dialog. It clears the saved credentials and every Room
 * table, closes the dialog, and restarts the app at the splash screen.
 */
package com.renridor.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.renridor.activities.SplashScreen;
import com.renridor.database.AppDatabase;
import com.renridor.utils.AppSettings;

class LogoutClickListener implements View.OnClickListener {

    final UserSettingsFragment fragment;
    final AlertDialog dialog;

    LogoutClickListener(final UserSettingsFragment fragment, AlertDialog dialog){
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppSettings.editor.putString("username", null);
        AppSettings.editor.putString("password", null);
        AppSettings.editor.putString("user_password", null);
        AppDatabase.getInstance(fragment.getContext()).clearAllTables();
        // Null puts on the shared editor act as removals but are only queued until this commit
        // writes them synchronously.
        AppSettings.editor.commit();
        dialog.dismiss();
        Intent i = new Intent(fragment.getActivity(), SplashScreen.class);
        // NEW_TASK together with CLEAR_TASK discards the current back stack, so Back cannot return
        // to the logged-in screens.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        fragment.startActivity(i);
    }
}
