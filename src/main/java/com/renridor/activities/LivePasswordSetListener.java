/*
 * Validates and stores a new parental password from two text fields when the dialog's save button
 * is clicked. Checks run in order: both fields non-empty, both at least five characters long, then
 * equal. The first failing check shows its toast and leaves the dialog open. Only a passing pair
 * is written under "user_password", the key the unlock dialogs read.
 */
package com.renridor.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.renridor.R;
import com.renridor.utils.AppSettings;

class LivePasswordSetListener implements View.OnClickListener {
    final LiveActivity activity;
    final AlertDialog mPopup;
    final EditText passwordConfirm;
    final EditText passwordText;

    LivePasswordSetListener(LiveActivity activity, EditText passwordText, EditText passwordConfirm, AlertDialog mPopup) {
        this.activity = activity;
        this.passwordText = passwordText;
        this.passwordConfirm = passwordConfirm;
        this.mPopup = mPopup;
    }

    @Override
    public void onClick(View view) {
        String password = this.passwordText.getText().toString();
        String confirmation = this.passwordConfirm.getText().toString();
        if(!password.isEmpty() && !confirmation.isEmpty()) {
            // Length is counted in characters of any kind, so "abcde" passes while "1234" fails.
            if(password.length() >= 5 && confirmation.length() >= 5) {
                if(!password.equals(confirmation)) {
                    this.activity.showToast(this.activity.getString(R.string.pass_must_be_same));
                } else {
                    this.activity.showToast(this.activity.getString(R.string.password_saved));
                    // commit() writes synchronously, so the new password is stored before the
                    // dialog is dismissed.
                    AppSettings.editor.putString("user_password", password);
                    AppSettings.editor.commit();
                    this.mPopup.dismiss();
                }
            } else {
                this.activity.showToast(this.activity.getString(R.string.pass_only_5_digits));
            }

        } else {
            this.activity.showToast(this.activity.getString(R.string.pass_not_empty));
        }
    }
}
