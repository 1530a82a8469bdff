/*
 * Shares one Volley request queue, bitmap cache and ImageLoader across the app through a lazily
 * created instance. getImage fetches through the loader, which reads and fills the same cache that
 * getBitmap and putBitmap use directly.
 */
package edu.elnotor.framework.eventapp.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class ImageCacheHandler {

    private static ImageCacheHandler handlerInstance;
    private static final int CACHE_SIZE = 10;

    private Context context;
    private RequestQueue requestQueue;
    private ImageLoader.ImageCache imageCache;
    private ImageLoader imageLoader;

    public ImageCacheHandler(Context context, int cacheSize) { init(context,cacheSize); }

    /**
     * Only the first call builds the instance; later calls return it and ignore their context and
     * cache size, in both overloads.
     */
    public static ImageCacheHandler getInstance(Context context) {

        if(handlerInstance == null) {
            handlerInstance = new ImageCacheHandler(context,CACHE_SIZE);
        }

        return handlerInstance;

    }

    public static ImageCacheHandler getInstance(Context context, int cacheSize) {

        if(handlerInstance == null) {
            handlerInstance = new ImageCacheHandler(context,cacheSize);
        }

        return handlerInstance;

    }

    public void init(Context context, int cacheSize) {

        requestQueue = Volley.newRequestQueue(context);
        imageCache = new BitmapLruCache(cacheSize);
        imageLoader = new ImageLoader(requestQueue,imageCache);

    }

    public Bitmap getBitmap(String key) { return imageCache.getBitmap(generateKey(key)); }

    public void putBitmap(String key, Bitmap bitmap) {
        imageCache.putBitmap(generateKey(key),bitmap);
    }

    public void getImage(String url, ImageLoader.ImageListener imageListener) {
        imageLoader.get(url,imageListener);
    }

    public ImageLoader getImageLoader() { return imageLoader; }

    /**
     * Cache keys are the text's hashCode, so distinct texts with equal hashes share an entry: "Aa"
     * and "BB" both give 2112. A null key throws NullPointerException.
     */
    private String generateKey(String key) { return String.valueOf(key.hashCode()); }

}
