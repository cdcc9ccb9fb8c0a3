/*
 * Limits the bitmap LRU cache by total kilobytes rather than by entry count.
 */
package net.prireno.hrmestv.network;

import android.graphics.Bitmap;
import android.util.LruCache;

class BytesLruCache extends LruCache<String, Bitmap> {
    final BytesCache owner;

    BytesLruCache(BytesCache bytesCache, int maxKb) {
        super(maxKb);
        this.owner = bytesCache;
    }

    protected int sizeInKb(String s, Bitmap bitmap) {
        // Integer division rounds down, so a bitmap smaller than 1024 bytes counts as 0 kB.
        return bitmap.getByteCount() / 1024;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return sizeInKb(key, value);
    }
}
