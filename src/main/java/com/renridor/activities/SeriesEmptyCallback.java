/*
 * Volley error listener that ignores every error, so a failed request makes no change to the
 * series details screen.
 */
package com.renridor.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SeriesEmptyCallback implements Response.ErrorListener {
    final SeriesDetailsActivity activity;

    SeriesEmptyCallback(SeriesDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
