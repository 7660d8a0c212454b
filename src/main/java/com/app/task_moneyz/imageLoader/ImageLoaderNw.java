package com.app.task_moneyz.imageLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows the stub image at once, fetches the image at a URL over HTTP off the main thread and sets
 * it on the ImageView on the main thread, unless the view has been given another URL meanwhile.
 * A failed fetch leaves the stub.
 */
public class ImageLoaderNw {

    // Shared by all loaders: AppsAdapter makes a new loader for each holder it creates, so a view
    // may be given its next URL through another loader.
    private static final Map<ImageView, String> imageViews =
            Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final Handler handler;

    public ImageLoaderNw(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    public void DisplayImage(final String url, final ImageView imageView, int stubId) {
        imageViews.put(imageView, url);
        imageView.setImageResource(stubId);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = getBitmap(url);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null && url.equals(imageViews.get(imageView))) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap getBitmap(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = conn.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                conn.disconnect();
            }
        } catch (IOException e) {
            Log.w("ImageLoaderNw", "no image at " + url, e);
            return null;
        }
    }
}
