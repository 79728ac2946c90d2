/*
 * Volley string request that sends two fixed form parameters, a name and a version.
 */
package com.renridor.fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AppInfoRequest extends StringRequest {

    final UserSettingsFragment fragment;

    AppInfoRequest(final UserSettingsFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("name", "apx2");
        params.put("version", "3.1");
        return params;
    }
}
