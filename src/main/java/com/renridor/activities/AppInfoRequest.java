package com.renridor.activities;

import java.util.HashMap;
import java.util.Map;

class AppInfoRequest extends c.a.a.a.p {
    /**
     * The Screen.
     */
    final SplashScreen screen;

    AppInfoRequest(SplashScreen screen, int method, String url, c.a.a.s.b_2 listener, c.a.a.s.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.screen = screen;
    }

    @Override
    protected Map<String, String> o() throws c.a.a.a_2 {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("name", "apx2");
        hashMap.put("version", "3.1");

        return hashMap;
    }
}
