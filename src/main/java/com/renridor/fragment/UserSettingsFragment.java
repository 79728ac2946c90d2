/*
 * Settings page logic: the run-on-start box mirrors the runOnStartUp preference, the three
 * password boxes save a parental password under user_password, a reset asks for that password when
 * one exists before a confirm dialog, and an update check posts a Volley request whose answer and
 * error go to separate listeners. The shared AppSettings preferences must be open before the view
 * is created.
 */
package com.renridor.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.renridor.R;
import com.renridor.utils.AppSettings;
import com.renridor.utils.UpdateDownloader;

import net.idik.lib.cipher.so.CipherClient;

/** Settings page: run on startup, parental password, update check and app reset. */
public class UserSettingsFragment extends BaseFragment {

    /**
     * These views are read from onViewCreated on, so they must be set by then.
     */
    CheckBox mRunOnStartCheckBox;
    EditText mOldPassword;
    EditText mNewPassword;
    EditText mConfirmPassword;
    private RequestQueue requestQueue;

    static void handleFocus(UserSettingsFragment fragment, View view) {
        final InputMethodManager imm = (InputMethodManager) fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, so the keyboard is only requested when the manager
        // exists.
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    static void downloadUpdate(UserSettingsFragment fragment, String url) {
        // A new downloader per call, bound to the fragment's activity; requireActivity throws if
        // the fragment is detached.
        UpdateDownloader downloader = new UpdateDownloader(fragment.requireActivity());
        downloader.downloadUpdate(url);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRunOnStartCheckBox.setChecked(AppSettings.preferences.getBoolean("runOnStartUp", false));
        mRunOnStartCheckBox.setOnClickListener(new StartupCheckListener(this));
        // With no saved password there is nothing to verify, so the old-password box is hidden;
        // savePassword skips that check in the same case.
        if (AppSettings.preferences.getString("user_password", "").isEmpty()) {
            mOldPassword.setVisibility(View.GONE);
        }
        mOldPassword.setOnFocusChangeListener(new SettingsFocusHandler(this));
        mNewPassword.setOnFocusChangeListener(new SettingsFocusListener(this));
        mConfirmPassword.setOnFocusChangeListener(new SettingsFocusWatcher(this));
    }

    public void checkUpdate() {
        String url = CipherClient.url2();
        // The answer and the failure go to separate listeners that each hold this fragment.
        AppInfoRequest request = new AppInfoRequest(this, Request.Method.POST, url, new UpdateCheckListener(this), new UpdateErrorListener(this));
        // The queue is created on the first check and reused afterwards; onDestroy stops it only
        // if it was ever created.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(requireContext());
        }
        requestQueue.add(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            // Stops the queue's dispatchers, so requests still waiting are not started after the
            // page is gone.
            requestQueue.stop();
        }
    }

    public void onResetAppClicked() {
        if (AppSettings.preferences.getString("user_password", "").isEmpty()) {
            // No password set: go straight to the reset confirmation.
            unlockSettings();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        EditText passwordInput = dialogView.findViewById(R.id.password);
        Button confirmButton = dialogView.findViewById(R.id.enter_password);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.show();
        confirmButton.setOnClickListener(new PasswordConfirmListener(this, passwordInput, dialog));
    }

    /** Asks to confirm the reset once the parental password (if any) was given. */
    void unlockSettings() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_message, null);
        Button yesButton = dialogView.findViewById(R.id.yes_button);
        Button cancelButton = dialogView.findViewById(R.id.cancel_button);
        TextView dialogTitle = dialogView.findViewById(R.id.dialog_title);
        TextView dialogMessage = dialogView.findViewById(R.id.dialog_text);
        yesButton.setText(getString(R.string.settings_reset_app));
        dialogTitle.setText(getString(R.string.settings_reset_app));
        dialogMessage.setText(getString(R.string.settings_reset_message));
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.show();
        yesButton.setOnClickListener(new LogoutClickListener(this, dialog));
        cancelButton.setOnClickListener(new DismissClickListener(this, dialog));
    }

    /** Same rules as activities.LivePasswordSetListener, plus the old password when one is set. */
    public void savePassword() {
        String savedPassword = AppSettings.preferences.getString("user_password", "");
        String password = mNewPassword.getText().toString();
        String confirmation = mConfirmPassword.getText().toString();
        // Checks run in order and only the first failure shows a toast. Example: saved 12345, old
        // box 12345, new and confirm both abcd pass the first two checks and fail the length
        // check.
        if (!savedPassword.isEmpty() && !savedPassword.equals(mOldPassword.getText().toString())) {
            showToast("Wrong Password");
        } else if (password.isEmpty() || confirmation.isEmpty()) {
            showToast(getString(R.string.pass_not_empty));
        } else if (password.length() < 5 || confirmation.length() < 5) {
            showToast(getString(R.string.pass_only_5_digits));
        } else if (!password.equals(confirmation)) {
            showToast(getString(R.string.pass_must_be_same));
        } else {
            AppSettings.editor.putString("user_password", password);
            // commit writes synchronously, so the password is stored before the success toast
            // appears.
            AppSettings.editor.commit();
            showToast(getString(R.string.password_saved));
            mOldPassword.setText("");
            mNewPassword.setText("");
            mConfirmPassword.setText("");
            // A password now exists, so the old-password box is shown for the next change.
            mOldPassword.setVisibility(View.VISIBLE);
        }
    }

    void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_settings;
    }
}
