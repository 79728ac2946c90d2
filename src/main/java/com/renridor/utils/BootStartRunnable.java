/*
 * When run, opens the SplashScreen activity, but only if the "runOnStartUp" flag in the
 * "user_info" preferences is true and the held intent's action is BOOT_COMPLETED.
 */
package com.renridor.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.renridor.activities.SplashScreen;

class BootStartRunnable implements Runnable {
    final BootUpReceiver receiver;

    final Context context;

    final Intent intent;

    BootStartRunnable(BootUpReceiver receiver, Context context, Intent intent) {
        this.receiver = receiver;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences bootPrefs = context.getSharedPreferences("user_info", 0);
        // Defaults to false, so nothing is launched unless the flag was saved as true.
        if (bootPrefs.getBoolean("runOnStartUp", false)) {
            Intent action = intent;
            // Comparing with the constant on the left avoids an exception when the action is null.
            if ("android.intent.action.BOOT_COMPLETED".equals(action.getAction())) {
                Intent startupIntent = new Intent(context, SplashScreen.class);
                // FLAG_ACTIVITY_NEW_TASK, needed when starting from a non-activity context
                startupIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(startupIntent);
            }
        }
    }
}
