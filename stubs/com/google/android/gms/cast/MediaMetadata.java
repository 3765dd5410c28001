package com.google.android.gms.cast;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the missing Play services Cast class MediaMetadata: images, text fields by key and the media
// type (qh); safe parcel fields 2-4, read back by zzad.
public final class MediaMetadata extends zza {
    public static final Parcelable.Creator<MediaMetadata> CREATOR = new zzad();
    private final List<WebImage> images;
    private final Bundle values;
    private final int mediaType;

    public MediaMetadata(List<WebImage> images, Bundle values, int mediaType) {
        this.images = images != null ? images : new ArrayList<WebImage>();
        this.values = values != null ? values : new Bundle();
        this.mediaType = mediaType;
    }

    public final int qh() {
        return this.mediaType;
    }

    public final boolean containsKey(String key) {
        return this.values.containsKey(key);
    }

    /**
     * Unlike Play services, which throws IllegalArgumentException for a null or empty key or a
     * predefined non-String field, this stub just reads the bundle.
     */
    public final String getString(String key) {
        return this.values.getString(key);
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int start = zzd.v(parcel);
        zzd.c(parcel, 2, this.images, false);
        zzd.a(parcel, 3, this.values, false);
        zzd.c(parcel, 4, this.mediaType);
        zzd.I(parcel, start);
    }
}
