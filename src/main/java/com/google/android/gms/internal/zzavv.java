/*
 * Callback from zzavc that puts a loaded bitmap into zzavu's image view, ignoring null so the
 * current image stays.
 */
package com.google.android.gms.internal;

import android.graphics.Bitmap;

final class zzavv implements zzavd {
    private zzavu bzO;

    zzavv(zzavu controller) {
        this.bzO = controller;
    }

    public final void c(Bitmap bitmap) {
        if (bitmap != null) {
            this.bzO.bzL.setImageBitmap(bitmap);
        }
    }
}
