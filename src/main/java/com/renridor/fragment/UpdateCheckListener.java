/*
 * Handles the reply to the update check by parsing the body as JSON. A success status shows a
 * custom dialog offering the update, and any other status shows the reply's message in a long
 * toast. The yes button gets a listener holding the dialog and the parsed object, and the cancel
 * button gets one holding the dialog. Malformed JSON is only logged, and nothing is shown to the
 * user.
 */
package com.renridor.fragment;

import android.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.renridor.R;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateCheckListener implements Response.Listener<String> {

    final UserSettingsFragment fragment;

    UpdateCheckListener(final UserSettingsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        if (response != null) { // Means data returned
            JSONObject jObj;
            try {
                jObj = new JSONObject(response);
                // optString does not throw on a missing key, so a reply without a status falls
                // through to the toast branch.
                if (jObj.optString("status").equals("success")) { // An update is available
                    final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                    LayoutInflater inflater = fragment.getLayoutInflater();
                    // The view is inflated with no parent because the dialog, not the fragment,
                    // hosts it once setView is called.
                    final View updateDialog = inflater.inflate(R.layout.dialog_message, null);
                    final Button yesButton = updateDialog.findViewById(R.id.yes_button);
                    final Button cancelButton = updateDialog.findViewById(R.id.cancel_button);
                    final TextView dialogTitle = updateDialog.findViewById(R.id.dialog_title);
                    final TextView dialogMessage = updateDialog.findViewById(R.id.dialog_text);
                    yesButton.setText(fragment.getResources().getString(R.string.update));
                    dialogMessage.setText(fragment.getResources().getString(R.string.update_message));
                    dialogTitle.setText(fragment.getResources().getString(R.string.update_message_title));
                    builder.setView(updateDialog);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    yesButton.setOnClickListener(new MessageDialogListener(this, dialog, jObj));
                    cancelButton.setOnClickListener(new DialogDismissListener(this, dialog));

                } else { // Failed
                    // The toast shows the text of the reply's message field as received.
                    Toast.makeText(fragment.getContext(), jObj.optString("message"), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                Log.e("TAG", e.getMessage());
                e.printStackTrace();
            }
        }
    }
}
