package com.renridor.activities;

import java.util.HashMap;
import java.util.Map;

class AppInfoRequest extends com.android.volley.toolbox.StringRequest {
    /**
     * The Screen.
     */
    final SplashScreen screen;

    AppInfoRequest(SplashScreen screen, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.screen = screen;
    }

    @Override
    protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("name", "apx2");
        hashMap.put("version", "3.1");

        return hashMap;
    }
}
