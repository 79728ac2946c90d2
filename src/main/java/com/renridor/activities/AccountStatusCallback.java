/*
 * Handles the reply to a Retrofit call that returns a LoginResponse on behalf of a MainActivity. A
 * failure is only logged and a null body is ignored. An authenticated Active account stores its
 * message and shows the banner. Any other auth value, or an Expired, Disabled or Banned status,
 * sends the activity to the splash screen.
 */
package com.renridor.activities;

import android.util.Log;

import com.renridor.model.LoginResponse;
import com.renridor.utils.AppSettings;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AccountStatusCallback implements Callback<LoginResponse> {
    final MainActivity activity;

    AccountStatusCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        // String.valueOf makes a null localized message log as the text "null".
        Log.e("error", String.valueOf(t.getLocalizedMessage()));
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        if (response.body() == null) {
            return;
        }

        // Unauthenticated responses and inactive accounts go back to the splash screen.
        if (response.body().getUserInfo().getAuth().equals("1")) {
            // Stays -1 for any status string not matched below, so an unknown status neither shows
            // the banner nor goes to the splash screen.
            int userState = -1;
            switch (response.body().getUserInfo().getStatus()) {
                case "Active": userState = 0; break;

                case "Expired": userState = 1; break;

                case "Disabled": userState = 2; break;

                case "Banned": userState = 3; break;
            }

            switch (userState) {
                case 0: {
                    // Save the message.
                    AppSettings.editor.putString("message", response.body().getUserInfo().getMessage());
                    // commit writes synchronously, so the message is stored before
                    // showMessageBanner is called.
                    AppSettings.editor.commit();

                    this.activity.showMessageBanner();
                }
                break;

                case 1:
                case 2:
                case 3: {
                    this.activity.goToSplash();
                }
            }
        } else {
            this.activity.goToSplash();
        }
    }
}
