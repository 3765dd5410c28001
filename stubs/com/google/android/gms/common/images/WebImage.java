/*
 * Keeps only the image address and parcels it as a string; the public class also carries the
 * image's width and height.
 */
package com.google.android.gms.common.images;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.common.internal.safeparcel.zzd;

// Stand-in for the missing Play services class WebImage: the address of an image (safe parcel field 2).
public final class WebImage extends zza {
    public static final Parcelable.Creator<WebImage> CREATOR = new Parcelable.Creator<WebImage>() {
        public WebImage createFromParcel(Parcel parcel) {
            int end = zzb.u(parcel);
            String url = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((header & 0xFFFF) == 2) {
                    url = zzb.q(parcel, header);
                } else {
                    zzb.b(parcel, header);
                }
            }
            zzb.F(parcel, end);
            return new WebImage(url == null ? null : Uri.parse(url));
        }

        public WebImage[] newArray(int size) {
            return new WebImage[size];
        }
    };
    private final Uri url;

    public WebImage(Uri url) {
        this.url = url;
    }

    public final Uri getUrl() {
        return this.url;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int start = zzd.v(parcel);
        zzd.a(parcel, 2, this.url == null ? null : this.url.toString(), false);
        zzd.I(parcel, start);
    }
}
