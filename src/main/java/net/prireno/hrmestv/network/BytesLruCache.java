package net.prireno.hrmestv.network;

import android.util.LruCache;

class BytesLruCache extends LruCache<String, byte[]> {
    final BytesCache owner;

    BytesLruCache(BytesCache bytesCache, int maxKb) {
        super(maxKb);
        this.owner = bytesCache;
    }

    protected int sizeInKb(String s, byte[] bytes) {
        // Sizes are in whole kB, rounded down: 1500 bytes count as 1, and anything under 1024
        // bytes counts as 0.
        return bytes.length / 1024;
    }

    @Override
    protected int sizeOf(String key, byte[] value) {
        return sizeInKb(key, value);
    }
}
