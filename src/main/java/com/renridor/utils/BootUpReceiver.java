/*
 * On any received broadcast, schedules a BootStartRunnable to run 3.5 seconds later with the same
 * context and intent.
 */
package com.renridor.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class BootUpReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The no-argument Handler posts to the looper of the thread running onReceive.
        new Handler().postDelayed(new BootStartRunnable(this, context, intent), 3500);
    }
}
