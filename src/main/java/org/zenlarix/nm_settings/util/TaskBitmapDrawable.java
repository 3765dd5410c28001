/*
 * Bitmap drawable that also remembers the load task started for its view, so ImageLoader can find,
 * compare or cancel that task through the view's drawable.
 */
package org.zenlarix.nm_settings.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

class TaskBitmapDrawable extends BitmapDrawable {
    private final WeakReference taskRef;


    public TaskBitmapDrawable(String imageKey, Bitmap bitmap, ImageLoadTask loadTask, Resources res) {
        super(res, bitmap);
        taskRef = new WeakReference<>(loadTask);
    }

    public ImageLoadTask getTask()    { return (ImageLoadTask)taskRef.get(); }

}
