/*
 * Acts as the Volley error callback for the splash screen; its handler is empty, so a failed
 * request produces no feedback.
 */
package com.renridor.activities;

class SplashScreenErrorListener implements com.android.volley.Response.ErrorListener {
    final SplashScreen screen;

    SplashScreenErrorListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

    }
}
