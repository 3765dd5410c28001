/*
 * Callback from zzavc that swaps zzavw's placeholder out for the loaded artwork. A null bitmap
 * changes nothing.
 */
package com.google.android.gms.internal;

import android.graphics.Bitmap;

final class zzavx implements zzavd {
    private zzavw bzR;

    zzavx(zzavw controller) {
        this.bzR = controller;
    }

    public final void c(Bitmap bitmap) {
        if (bitmap != null) {
            // The placeholder view is optional, so it is hidden only when present.
            if (this.bzR.bzQ != null) {
                this.bzR.bzQ.setVisibility(4);
            }
            this.bzR.bzL.setVisibility(0);
            this.bzR.bzL.setImageBitmap(bitmap);
        }
    }
}
