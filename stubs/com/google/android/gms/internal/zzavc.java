package com.google.android.gms.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

// Stand-in for the missing Play services image loader zzavc: loads the image at an address (n) and hands it
// to the callback (a). It reads local (content/file) addresses only and fetches nothing from the network.
final class zzavc {
    private final Context context;
    private zzavd callback;
    private Uri uri;

    zzavc(Context context) {
        this.context = context;
    }

    final void a(zzavd callback) {
        this.callback = callback;
    }

    final void clear() {
        this.uri = null;
    }

    final boolean n(Uri uri) {
        this.uri = uri;
        Bitmap bitmap = null;
        if (uri != null && ("content".equals(uri.getScheme()) || "file".equals(uri.getScheme()))) {
            try (InputStream in = this.context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException | SecurityException e) {
                bitmap = null;
            }
        }
        if (this.callback != null) {
            this.callback.c(bitmap);
        }
        return bitmap != null;
    }
}
