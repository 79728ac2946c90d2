/*
 * Turns a message code into navigation from the main activity. Code 0 opens LiveActivity, and 4
 * opens SettingsActivity. Codes 1, 2 and 3 open StreamsActivity with an "id" extra of "movie",
 * "series" or "onDemand". Code 5 shows the exit dialog instead of starting anything, and all other
 * codes do nothing. Each branch that builds an intent falls through to one shared startActivity
 * call at the end.
 */
package com.renridor.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class NavigationHandler extends Handler {
    final MainActivity activity;

    NavigationHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Intent intent;
        super.handleMessage(msg);
        int i = msg.what;
        if (i != 0) {
            // "series" is the default value, used as-is for code 2; code 3 overwrites it before
            // putting it in the extra.
            String str = "series";
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i == 5) {
                                this.activity.showExitDialog();
                                return;
                            }
                            // Codes above 5 or below 0 return here without starting an activity.
                            return;
                        }
                        intent = new Intent(this.activity, SettingsActivity.class);
                    } else {
                        intent = new Intent(this.activity, StreamsActivity.class);
                        str = "onDemand";
                        intent.putExtra("id", str);
                    }
                } else {
                    intent = new Intent(this.activity, StreamsActivity.class);
                    intent.putExtra("id", str);
                }
            } else {
                intent = new Intent(this.activity, StreamsActivity.class);
                String str2 = "movie";
                intent.putExtra("id", str2);
            }
        } else {
            intent = new Intent(this.activity, LiveActivity.class);
        }
        this.activity.startActivity(intent);
    }
}
