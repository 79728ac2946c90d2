/*
 * Volley error callback, created with a reference to the UserSettingsFragment it serves.
 */
package com.renridor.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UpdateErrorListener implements Response.ErrorListener {

    final UserSettingsFragment fragment;

    UpdateErrorListener(final UserSettingsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
