/*
 * Handles the string response of an update check made from the splash screen. The response is
 * parsed as JSON, and any status other than "success" shows the server's message in a long toast.
 * On success a custom dialog built from dialog_message is filled with the update texts and shown.
 * Its yes button gets UpdateConfirmClickListener, which also receives the parsed JSON, and its no
 * button gets UpdateCancelClickListener.
 */
package com.renridor.activities;

import android.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.renridor.R;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateResponseListener implements com.android.volley.Response.Listener<String> {
    final SplashScreen screen;

    UpdateResponseListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            // optString returns an empty string for a missing key, so a response without a status
            // counts as a failure.
            if (!jsonObject.optString("status").equals("success")) {

                Toast.makeText(screen.getApplicationContext(), jsonObject.optString("message"), Toast.LENGTH_LONG).show();
            } else {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(screen);

                LayoutInflater inflater = screen.getLayoutInflater();
                // The layout is inflated without a parent because the dialog becomes its container
                // through setView.
                View v_dialog = inflater.inflate(R.layout.dialog_message, null);

                Button yes = (Button) v_dialog.findViewById(R.id.yes_button);

                Button no = (Button) v_dialog.findViewById(R.id.cancel_button);
                TextView title = (TextView) v_dialog.findViewById(R.id.dialog_title);
                TextView text = (TextView) v_dialog.findViewById(R.id.dialog_text);

                yes.setText(screen.getResources().getString(R.string.update));
                text.setText(screen.getResources().getString(R.string.update_message));
                title.setText(screen.getResources().getString(R.string.update_message_title));

                alertDialogBuilder.setView(v_dialog);

                AlertDialog updateDialog = alertDialogBuilder.create();
                updateDialog.show();

                // The listeners are attached after show(); both receive the dialog so they can
                // dismiss it.
                yes.setOnClickListener(new UpdateConfirmClickListener(this, updateDialog, jsonObject));
                no.setOnClickListener(new UpdateCancelClickListener(this, updateDialog));
            }

        } catch (JSONException e) {
            // Malformed JSON is only logged, so the user sees neither a toast nor a dialog.
            Log.e("TAG", e.getMessage());
            e.printStackTrace();
        }
    }
}
