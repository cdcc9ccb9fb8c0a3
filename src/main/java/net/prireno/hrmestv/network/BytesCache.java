package net.prireno.hrmestv.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.LruCache;

public class BytesCache implements com.android.volley.toolbox.ImageLoader.ImageCache {
    private LruCache<String, Bitmap> cache;

    public BytesCache() {
        // Example: a 256 MB maximum heap gives 262144 kB / 8 = 32768 kB; BytesLruCache measures
        // entries in the same kB unit.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
        Log.d("EXAMPLE_DEBUG", "Creating a mem cache for " + cacheSize + " kB");
        cache = new BytesLruCache(this, cacheSize);
    }

    /**
     * Empties the cache before returning it, so the caller gets the same instance with no entries.
     */
    public LruCache<String, Bitmap> evictAndGetCache() {
        cache.evictAll();
        return cache;
    }

    /**
     * Add a file into the cache.
     *
     * @param s Key
     * @param bitmap Content
     */
    @Override
    public void putBitmap(String s, Bitmap bitmap) {
        cache.put(s, bitmap);
        // size() reports kilobytes because BytesLruCache measures each entry in kB.
        Log.d("EXAMPLE_DEBUG", "Bytes added to cache. Data in cache (kB): " + cache.size());
        Log.d("EXAMPLE_DEBUG", " Key: " + s);
    }

    /**
     * Get a file from cache. If not found in cache, try to read local file.
     */
    @Override
    public Bitmap getBitmap(String s) {
        Bitmap data = cache.get(s);
        if (data == null && s.contains("file://")) {
            String path = s.substring(s.indexOf("file://") + "file://".length());
            Log.d("EXAMPLE_DEBUG", "Bytes cache: loading local file: " + path);
            data = BitmapFactory.decodeFile(path);
        }
        if (data != null) {
            Log.d("EXAMPLE_DEBUG", "Bytes cache hit: " + s);
        }
        return data;
    }
}
