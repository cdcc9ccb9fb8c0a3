package net.prireno.hrmestv.network;

import android.util.Log;
import android.util.LruCache;

import net.prireno.hrmestv.KeyboardUtil;

public class BytesCache implements com.a.a.a.r {
    private LruCache<String, byte[]> cache;

    public BytesCache() {
        // The budget in kB is one eighth of the maximum heap. For example, a 64 MB heap gives
        // 65536 / 8 = 8192 kB.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
        Log.d("EXAMPLE_DEBUG", "Creating a mem cache for " + cacheSize + " kB");
        cache = new BytesLruCache(this, cacheSize);
    }

    public LruCache<String, byte[]> evictAndGetCache() {
        cache.evictAll();
        return cache;
    }

    /**
     * Add a file into the cache.
     *
     * @param s Key
     * @param bytes Content
     */
    @Override
    public void a(String s, byte[] bytes) {
        cache.put(s, bytes);
        Log.d("EXAMPLE_DEBUG", "Bytes added to cache. Data in cache (kB): " + cache.size());
        Log.d("EXAMPLE_DEBUG", " Key: " + s);
    }

    /**
     * Get a file from cache. If not found in cache, try to read local file.
     */
    @Override
    public byte[] a(String s) {
        byte[] data = cache.get(s);
        if (data == null && s.contains("file://")) {
            String path = s.substring(s.indexOf("file://") + "file://".length());
            Log.d("EXAMPLE_DEBUG", "Bytes cache: loading local file: " + path);
            data = KeyboardUtil.readFileBytes(path);
        }
        if (data != null) {
            Log.d("EXAMPLE_DEBUG", "Bytes cache hit: " + s);
        }
        return data;
    }
}
