package com.renridor.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

class LruImageCache implements c.a.a.a.l.a_2 {
    final VolleyHelper volleyHelper;

    private final LruCache<String, Bitmap> imageCache;

    LruImageCache(VolleyHelper helper) {
        this.volleyHelper = helper;
        this.imageCache = new LruCache<>(20);
    }
}
