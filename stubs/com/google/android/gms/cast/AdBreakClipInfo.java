/*
 * Fields are only parcelled: unlike Play services, there are no getters such as getId or getTitle,
 * and equals is identity, not a field comparison.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

// Stand-in for the missing Play services Cast class AdBreakClipInfo: one ad clip; safe parcel fields 2-8,
// read back by zza.
public final class AdBreakClipInfo extends zza {
    public static final Parcelable.Creator<AdBreakClipInfo> CREATOR = new com.google.android.gms.cast.zza();
    private final String id;
    private final String title;
    private final long durationInMs;
    private final String contentUrl;
    private final String contentType;
    private final String clickThroughUrl;
    private final String posterUrl;

    public AdBreakClipInfo(String id, String title, long durationInMs, String contentUrl, String contentType,
                           String clickThroughUrl, String posterUrl) {
        this.id = id;
        this.title = title;
        this.durationInMs = durationInMs;
        this.contentUrl = contentUrl;
        this.contentType = contentType;
        this.clickThroughUrl = clickThroughUrl;
        this.posterUrl = posterUrl;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int start = zzd.v(parcel);
        zzd.a(parcel, 2, this.id, false);
        zzd.a(parcel, 3, this.title, false);
        zzd.a(parcel, 4, this.durationInMs);
        zzd.a(parcel, 5, this.contentUrl, false);
        zzd.a(parcel, 6, this.contentType, false);
        zzd.a(parcel, 7, this.clickThroughUrl, false);
        zzd.a(parcel, 8, this.posterUrl, false);
        zzd.I(parcel, start);
    }
}
