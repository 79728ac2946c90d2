package com.renridor.utils;

import android.content.Context;

import c.a.a.a.q;
import c.a.a.r;

public class VolleyHelper {
    private static VolleyHelper instance;
    private static Context appContext;

    private r requestQueue;

    private c.a.a.a.l imageLoader;

    private VolleyHelper( Context context) {
        appContext = context;
        requestQueue = getRequestQueue();
        imageLoader = new c.a.a.a.l(requestQueue, new LruImageCache(this));
    }

    public static synchronized VolleyHelper getInstance( Context context) {
        VolleyHelper volleyHelper;
        synchronized (VolleyHelper.class) {
            if (instance == null) {
                instance = new VolleyHelper(context);

            }
            volleyHelper = instance;
        }
        return volleyHelper;
    }

    public r getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = q.a(appContext.getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue( c.a.a.q<T> request) {
        getRequestQueue().a(request);
    }

}
