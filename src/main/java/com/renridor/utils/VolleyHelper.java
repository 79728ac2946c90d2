/*
 * Process-wide holder of one Volley RequestQueue and an ImageLoader that caches bitmaps through
 * LruImageCache. getInstance creates the single instance on its first call with that call's
 * context, and later calls ignore their context. The queue is built from the application context
 * of the stored context.
 */
package com.renridor.utils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class VolleyHelper {
    private static VolleyHelper instance;
    private static Context appContext;

    private RequestQueue requestQueue;

    private ImageLoader imageLoader;

    private VolleyHelper( Context context) {
        appContext = context;
        // appContext must be set first, because getRequestQueue reads it.
        requestQueue = getRequestQueue();
        imageLoader = new ImageLoader(requestQueue, new LruImageCache(this));
    }

    /**
     * Both the synchronized method and the inner block lock VolleyHelper.class, so only one
     * instance is ever created.
     */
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
        // Created lazily, so the constructor and later callers share one queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(appContext.getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }

}
