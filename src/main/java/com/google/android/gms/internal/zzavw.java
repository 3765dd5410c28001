/*
 * Shows artwork for the media from qu() in an ImageView, with an optional placeholder view and
 * placeholder bitmap shown while no artwork is loaded. NT resolves a URI, through the ImagePicker
 * when cast options supply one and otherwise through MediaUtils, and passes it to zzavc. NU shows
 * the placeholder, and zzavx hides it again when a bitmap arrives. i registers zzavx and runs NU
 * before NT, so the placeholder covers the pending load; sy clears zzavc and runs NU.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.android.gms.cast.framework.media.MediaUtils;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;
import com.google.android.gms.common.images.WebImage;

public final class zzavw extends UIController {
    final ImageView bzL;
    private final ImageHints bzo;
    private final ImagePicker ajH;
    private final Bitmap bzP;
    final View bzQ;
    private final zzavc bzN;

    public zzavw(ImageView artworkView, Context context, ImageHints hints, int placeHolderImageResId, View placeHolderView) {
        this.bzL = artworkView;
        this.bzo = hints;
        // A resource id of 0 means no placeholder bitmap, so NU then leaves whatever image the
        // view already has.
        if (placeHolderImageResId == 0) {
            this.bzP = null;
        } else {
            this.bzP = BitmapFactory.decodeResource(context.getResources(), placeHolderImageResId);
        }
        this.bzQ = placeHolderView;
        // Without cast media options, ajH stays null and MediaUtils.a(info, 0) is the only source.
        CastMediaOptions options = CastContext.V(context).qX().rf();
        if (options == null) {
            this.ajH = null;
        } else {
            this.ajH = options.rE();
        }
        this.bzN = new zzavc(context.getApplicationContext());
    }

    public final void i(CastSession castSession) {
        super.i(castSession);
        this.bzN.a(new zzavx(this));
        NU();
        NT();
    }

    public final void sy() {
        this.bzN.clear();
        NU();
        super.sy();
    }

    public final void sz() {
        NT();
    }

    private final void NT() {
        Uri uri;
        RemoteMediaClient client = ri();
        if (client == null || !client.sr()) {
            NU();
            return;
        }
        MediaInfo info = client.qu();
        // Null media info produces a null URI, which falls through to NU below.
        if (info == null) {
            uri = null;
        } else if (this.ajH != null) {
            WebImage image = this.ajH.a(info.qa(), this.bzo);
            if (image == null || image.getUrl() == null) {
                uri = MediaUtils.a(info, 0);
            } else {
                uri = image.getUrl();
            }
        } else {
            uri = MediaUtils.a(info, 0);
        }
        // No usable URI shows the placeholder rather than keeping stale artwork.
        if (uri == null) {
            NU();
        } else {
            this.bzN.n(uri);
        }
    }

    /**
     * The placeholder view becomes visible (0) and the artwork invisible (4), which keeps its
     * layout space; without a placeholder view the artwork stays visible and only gets the
     * placeholder bitmap, if there is one.
     */
    private final void NU() {
        if (this.bzQ != null) {
            this.bzQ.setVisibility(0);
            this.bzL.setVisibility(4);
        }
        if (this.bzP != null) {
            this.bzL.setImageBitmap(this.bzP);
        }
    }
}
