/*
 * Opens the activity's sliding pane when a message's what is 0 and closes it when it is 1; every
 * other code is ignored.
 */
package com.renridor.activities;

import android.os.Handler;
import android.os.Message;

class MainMessageHandler extends Handler {
    final MainActivity activity;

    MainMessageHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int i = msg.what;
        if (i == 0) {
            this.activity.slidingPaneLayout.openPane();
        } else if (i == 1) {
            this.activity.slidingPaneLayout.closePane();
        }
    }
}
