/*
 * Shows artwork for the queue item from sp() in an ImageView, falling back to a default bitmap
 * decoded from a resource. NT picks an image URI and hands it to zzavc, whose loaded bitmap comes
 * back through zzavv. i registers that callback, resets the image and refreshes; sy clears zzavc
 * and restores the default, and sz refreshes.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.android.gms.cast.framework.media.MediaUtils;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;
import com.google.android.gms.common.images.WebImage;

public final class zzavu extends UIController {
    private ImageHints bzo;
    private ImagePicker ajH;
    ImageView bzL;
    /**
     * Decoded once in the constructor and reused each time the view is reset.
     */
    private Bitmap bzM;
    private zzavc bzN;

    public zzavu(ImageView imageView, Context context, ImageHints hints, int defaultImageResId) {
        this.bzL = imageView;
        this.bzo = hints;
        this.bzM = BitmapFactory.decodeResource(context.getResources(), defaultImageResId);
        // With no cast media options there is no ImagePicker, so NT always falls back to
        // MediaUtils.a(info, 0).
        CastMediaOptions options = CastContext.V(context).qX().rf();
        if (options != null) {
            this.ajH = options.rE();
        }
        // The application context is passed so the loader does not hold on to the caller's
        // context.
        this.bzN = new zzavc(context.getApplicationContext());
    }

    public final void i(CastSession castSession) {
        super.i(castSession);
        this.bzN.a(new zzavv(this));
        // Resetting before NT keeps the previous media's artwork from showing while the new load
        // is pending.
        this.bzL.setImageBitmap(this.bzM);
        NT();
    }

    public final void sy() {
        // zzavc is cleared before the default is restored.
        this.bzN.clear();
        this.bzL.setImageBitmap(this.bzM);
        super.sy();
    }

    public final void sz() {
        NT();
    }

    private final void NT() {
        Uri uri = null;
        RemoteMediaClient client = ri();
        if (client == null || !client.sr()) {
            this.bzL.setImageBitmap(this.bzM);
            return;
        }
        MediaQueueItem item = client.sp();
        if (item != null) {
            MediaInfo info = item.qi();
            if (info != null) {
                if (this.ajH != null) {
                    WebImage image = this.ajH.a(info.qa(), this.bzo);
                    // If the picker returns no image, or one without a URL, the first image from
                    // MediaUtils is used.
                    if (image == null || image.getUrl() == null) {
                        uri = MediaUtils.a(info, 0);
                    } else {
                        uri = image.getUrl();
                    }
                } else {
                    uri = MediaUtils.a(info, 0);
                }
            }
        }
        // A missing queue item, media info or URI at any step leaves the default bitmap in place.
        if (uri == null) {
            this.bzL.setImageBitmap(this.bzM);
        } else {
            this.bzN.n(uri);
        }
    }
}
