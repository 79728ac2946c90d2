/*
 * Confirm handler for the password dialog that unlocks a category. A match with the saved
 * "user_password" preference clears the category's lock flag, hands the category to the activity
 * to persist, and closes the category settings popup.
 */
package com.renridor.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.renridor.model.Category;
import com.renridor.utils.AppSettings;

class LiveProgramPasswordListener implements View.OnClickListener {
    final LiveActivity activity;
    final AlertDialog mPopup;
    final Category program;
    final EditText text;

    LiveProgramPasswordListener(LiveActivity activity, EditText text, Category program, AlertDialog mPopup) {
        this.activity = activity;
        this.text = text;
        this.program = program;
        this.mPopup = mPopup;
    }

    @Override
    public void onClick(View view) {
        String entered = this.text.getText().toString();
        String saved = AppSettings.preferences.getString("user_password", "");
        boolean matches;
        if(!entered.isEmpty() && entered.equals(saved)) {
            matches = true;
        } else {
            matches = false;
        }

        // A wrong or empty entry only shows a toast. Either way this dialog closes after one try.
        if(matches) {
            this.program.setLocked(false);
            this.activity.updateCategoryLock(this.program);
            this.activity.categorySettingsPopup.dismiss();
        } else {
            this.activity.showToast("Wrong Password");
        }

        this.mPopup.dismiss();
    }
}
