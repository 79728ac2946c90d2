/*
 * Click listener that posts an empty message whose what is 0 to the main activity's static
 * navigation handler. It does nothing if that handler is not set.
 */
package com.renridor.activities;

import android.os.Handler;
import android.view.View;

class MenuSendMessage0Listener implements View.OnClickListener {
    final MenuFragment fragment;

    MenuSendMessage0Listener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Handler handler = MainActivity.navigationHandler;
        if(handler != null) {
            handler.sendEmptyMessage(0);
        }

    }
}
