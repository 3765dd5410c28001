/*
 * Only qa and qc read fields back; the Play services getters such as getContentId, getStreamType
 * and getCustomData have no counterpart here, and equals is identity where Play services compares
 * media fields.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

import java.util.List;

// Stand-in for the missing Play services Cast class MediaInfo: a media item, its metadata (qa) and tracks
// (qc); safe parcel fields 2-11, read back by zzac.
public final class MediaInfo extends zza {
    public static final Parcelable.Creator<MediaInfo> CREATOR = new zzac();
    private final String contentId;
    private final int streamType;
    private final String contentType;
    private final MediaMetadata metadata;
    private final long streamDuration;
    private final List<MediaTrack> mediaTracks;
    private final TextTrackStyle textTrackStyle;
    private final String customData;
    private final List<AdBreakInfo> adBreaks;
    private final List<AdBreakClipInfo> adBreakClips;

    public MediaInfo(String contentId, int streamType, String contentType, MediaMetadata metadata, long streamDuration,
                     List<MediaTrack> mediaTracks, TextTrackStyle textTrackStyle, String customData,
                     List<AdBreakInfo> adBreaks, List<AdBreakClipInfo> adBreakClips) {
        this.contentId = contentId;
        this.streamType = streamType;
        this.contentType = contentType;
        this.metadata = metadata;
        this.streamDuration = streamDuration;
        this.mediaTracks = mediaTracks;
        this.textTrackStyle = textTrackStyle;
        this.customData = customData;
        this.adBreaks = adBreaks;
        this.adBreakClips = adBreakClips;
    }

    public final MediaMetadata qa() {
        return this.metadata;
    }

    public final List<MediaTrack> qc() {
        return this.mediaTracks;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int start = zzd.v(parcel);
        zzd.a(parcel, 2, this.contentId, false);
        zzd.c(parcel, 3, this.streamType);
        zzd.a(parcel, 4, this.contentType, false);
        zzd.a(parcel, 5, this.metadata, flags, false);
        zzd.a(parcel, 6, this.streamDuration);
        zzd.c(parcel, 7, this.mediaTracks, false);
        zzd.a(parcel, 8, this.textTrackStyle, flags, false);
        zzd.a(parcel, 9, this.customData, false);
        zzd.c(parcel, 10, this.adBreaks, false);
        zzd.c(parcel, 11, this.adBreakClips, false);
        zzd.I(parcel, start);
    }
}
