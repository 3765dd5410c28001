package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.common.internal.safeparcel.zzd;

// Stand-in for the missing Play services Cast class VideoInfo (the size and format of the video). No caller reads its fields, so it
// carries none and skips any it reads.
public final class VideoInfo extends zza {
    public static final Parcelable.Creator<VideoInfo> CREATOR = new Parcelable.Creator<VideoInfo>() {
        public VideoInfo createFromParcel(Parcel parcel) {
            int end = zzb.u(parcel);
            while (parcel.dataPosition() < end) {
                zzb.b(parcel, parcel.readInt());
            }
            zzb.F(parcel, end);
            return new VideoInfo();
        }

        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };

    /**
     * Writes an empty object; Play services writes the video's fields.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        zzd.I(parcel, zzd.v(parcel));
    }
}
