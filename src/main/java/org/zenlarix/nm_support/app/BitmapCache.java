/*
 * LruCache of bitmaps keyed by string whose sizes are counted in kilobytes, so its maxSize is a
 * budget in KB.
 */
package org.zenlarix.nm_support.app;

import android.graphics.Bitmap;
import android.util.LruCache;

class BitmapCache extends LruCache {

    final AppContext owner;

    BitmapCache(AppContext owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    @Override
    protected void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        this.onEntryEvicted(evicted, (String) key, (Bitmap) oldValue, (Bitmap)newValue);
    }

    @Override
    protected int sizeOf(Object key, Object value) {
        return this.sizeInKb((String) key, (Bitmap) value);
    }

    protected int sizeInKb(String key, Bitmap value){
        // Integer division rounds down: a 100 by 100 ARGB_8888 bitmap of 40000 bytes counts as 39,
        // and any bitmap under 1024 bytes counts as 0.
        return value.getByteCount()/1024;
    }

    protected void onEntryEvicted(boolean evicted, String key, Bitmap oldValue, Bitmap newValue){

    }
}
