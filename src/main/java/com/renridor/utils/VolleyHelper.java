package com.renridor.utils;

import android.content.Context;

import com.android.volley.toolbox.Volley;
import com.android.volley.RequestQueue;

public class VolleyHelper {
    private static VolleyHelper instance;
    private static Context appContext;

    private RequestQueue requestQueue;

    private com.android.volley.toolbox.ImageLoader imageLoader;

    private VolleyHelper( Context context) {
        appContext = context;
        requestQueue = getRequestQueue();
        imageLoader = new com.android.volley.toolbox.ImageLoader(requestQueue, new LruImageCache(this));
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

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(appContext.getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue( com.android.volley.Request<T> request) {
        getRequestQueue().add(request);
    }

}
