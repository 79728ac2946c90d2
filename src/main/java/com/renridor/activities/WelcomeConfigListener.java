package com.renridor.activities;

import android.view.View;

import c.c.a.b.g.c_2;
import c.c.a.b.g.h_2;

import com.renridor.R;

class WelcomeConfigListener implements c_2<Boolean> {
    final MainActivity activity;

    WelcomeConfigListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h_2<Boolean> task) {
        String welcomeMessage = this.activity.remoteConfig.b("welcome_message");
        String appName = this.activity.remoteConfig.b("app_name");
        boolean loadingPhrase = this.activity.remoteConfig.a("loading_phrase");
        boolean showOnDemand = this.activity.remoteConfig.a("show_on_demand");

        boolean appNameMatches;
        if (appName.equals(this.activity.getString(R.string.app_name))) {
            appNameMatches = true;
        } else {
            appNameMatches = false;
        }

        // Remote config can shut the app down with a message
        if (!loadingPhrase) {
            MainActivity.showToast(this.activity, welcomeMessage);
            this.activity.finish();
        }

        if (!appNameMatches) {
            MainActivity.showToast(this.activity, welcomeMessage);
            this.activity.finish();
        }

        if (showOnDemand) {
            MenuFragment.binding.onDemandView.setVisibility(View.VISIBLE);
        }

    }
}
