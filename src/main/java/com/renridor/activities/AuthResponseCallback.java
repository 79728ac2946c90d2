package com.renridor.activities;

import com.renridor.R;
import com.renridor.model.LoginResponse;
import com.renridor.model.UserInfo;
import com.renridor.utils.AppSettings;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to the splash screen's login: an active account is saved and the data load starts;
 * a refused login, an inactive account or no answer shows a message and the activation form again.
 */
class AuthResponseCallback implements Callback<LoginResponse> {
    final SplashScreen screen;

    AuthResponseCallback(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        LoginResponse body = response.body();
        if (body == null || body.getUserInfo() == null || !"1".equals(body.getUserInfo().getAuth())) {
            showError(screen.getString(R.string.auth_failed));
            return;
        }

        UserInfo userInfo = body.getUserInfo();
        if (!"Active".equals(userInfo.getStatus())) {
            // Expired, Disabled or Banned
            showError(screen.getString(R.string.account_not_active,
                    String.valueOf(userInfo.getStatus()).toLowerCase(Locale.ENGLISH)));
            return;
        }

        String expDate = userInfo.getExpDate();
        AppSettings.editor.putString("username", AppSettings.username);
        AppSettings.editor.putString("password", AppSettings.password);
        AppSettings.editor.putString("message", userInfo.getMessage());
        AppSettings.editor.putString("exp_date",
                expDate == null ? "Forever" : SplashScreen.formatTimestamp(expDate, "dd/MM/yyyy"));
        AppSettings.editor.putString("exp_date_long", expDate);
        AppSettings.editor.commit();

        screen.loadAllData();
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        showError(screen.getString(R.string.auth_no_connection));
    }

    private void showError(String message) {
        // form first: showing it may focus the username box, whose listener replaces the message
        screen.showActivationForm();
        screen.messageTxtView.setText(message);
    }
}
