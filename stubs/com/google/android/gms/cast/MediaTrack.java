/*
 * Only getType is readable; Play services getters like getId, getName and getLanguage are absent,
 * and equals is identity, not a field comparison.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

// Stand-in for the missing Play services Cast class MediaTrack: a track of a media item and its type
// (1 text, 2 audio); safe parcel fields 2-9, read back by zzah.
public final class MediaTrack extends zza {
    public static final Parcelable.Creator<MediaTrack> CREATOR = new zzah();
    private final long id;
    private final int type;
    private final String contentId;
    private final String contentType;
    private final String name;
    private final String language;
    private final int subtype;
    private final String customData;

    public MediaTrack(long id, int type, String contentId, String contentType, String name, String language, int subtype,
                      String customData) {
        this.id = id;
        this.type = type;
        this.contentId = contentId;
        this.contentType = contentType;
        this.name = name;
        this.language = language;
        this.subtype = subtype;
        this.customData = customData;
    }

    public final int getType() {
        return this.type;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int start = zzd.v(parcel);
        zzd.a(parcel, 2, this.id);
        zzd.c(parcel, 3, this.type);
        zzd.a(parcel, 4, this.contentId, false);
        zzd.a(parcel, 5, this.contentType, false);
        zzd.a(parcel, 6, this.name, false);
        zzd.a(parcel, 7, this.language, false);
        zzd.c(parcel, 8, this.subtype);
        zzd.a(parcel, 9, this.customData, false);
        zzd.I(parcel, start);
    }
}
