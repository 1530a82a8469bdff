package edu.elnotor.framework.eventapp.utils;

import com.android.volley.toolbox.ImageLoader;

import edu.elnotor.framework.eventapp.EventApplication;

/**
 * Hands out the shared image loader to code that has no Context of its own. The loader is the
 * one ImageCacheHandler builds for the application context.
 */
public class VolleySingleton {

    private static VolleySingleton instance;

    public static VolleySingleton getInstance() {
        if (instance == null) {
            instance = new VolleySingleton();
        }
        return instance;
    }

    public ImageLoader getImageLoader() {
        return ImageCacheHandler.getInstance(EventApplication.getInstance()).getImageLoader();
    }
}
