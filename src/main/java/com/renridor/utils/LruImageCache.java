/*
 * Volley image cache backed by an Android LruCache keyed by request URL, holding up to 20 bitmaps
 * and evicting the least recently used first.
 */
package com.renridor.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

class LruImageCache implements ImageLoader.ImageCache {
    final VolleyHelper volleyHelper;

    private final LruCache<String, Bitmap> imageCache;

    LruImageCache(VolleyHelper helper) {
        this.volleyHelper = helper;
        // With the default entry size of 1, the limit 20 counts bitmaps, not bytes.
        this.imageCache = new LruCache<>(20);
    }

    @Override
    public Bitmap getBitmap(String url) {
        return imageCache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        imageCache.put(url, bitmap);
    }
}
