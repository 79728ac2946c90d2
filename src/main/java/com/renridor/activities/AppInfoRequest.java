/*
 * Volley string request that sends a fixed name and version pair as form parameters. The HTTP
 * method comes from the caller, and Volley only sends these parameters as a URL-encoded body for
 * methods that carry a body, such as POST.
 */
package com.renridor.activities;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AppInfoRequest extends StringRequest {
    /**
     * The Screen.
     */
    final SplashScreen screen;

    AppInfoRequest(SplashScreen screen, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.screen = screen;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("name", "apx2");
        hashMap.put("version", "3.1");

        return hashMap;
    }
}
