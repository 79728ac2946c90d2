/*
 * Acts on a finished remote config fetch for the main activity, either closing it with the welcome
 * message or revealing the on-demand menu entry.
 */
package com.renridor.activities;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.renridor.R;

class WelcomeConfigListener implements OnCompleteListener<Boolean> {
    final MainActivity activity;

    WelcomeConfigListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // Values are read whatever the task's outcome, so a failed fetch still uses whatever the
        // config already holds.
        String welcomeMessage = this.activity.remoteConfig.getString("welcome_message");
        String appName = this.activity.remoteConfig.getString("app_name");
        boolean loadingPhrase = this.activity.remoteConfig.getBoolean("loading_phrase");
        boolean showOnDemand = this.activity.remoteConfig.getBoolean("show_on_demand");

        boolean appNameMatches;
        // The activity may only keep running when the remote app_name equals this build's app_name
        // string resource.
        if (appName.equals(this.activity.getString(R.string.app_name))) {
            appNameMatches = true;
        } else {
            appNameMatches = false;
        }

        // Remote config can shut the app down with a message
        if (!loadingPhrase) {
            // When loading_phrase is false this check runs first, and both exit paths show the
            // same welcome message.
            this.activity.showToast(welcomeMessage);
            this.activity.finish();
            return;
        }

        if (!appNameMatches) {
            this.activity.showToast(welcomeMessage);
            this.activity.finish();
            return;
        }

        if (showOnDemand) {
            // Reads the fragment's static binding, which throws here if it is still null.
            MenuFragment.binding.lilOndemand.setVisibility(View.VISIBLE);
        }

    }
}
