/*
 * Keeps a status code and message and parcels them in this stub's own safe-parcel layout; the
 * public class also parcels a resolution PendingIntent and a version code, which this stub leaves
 * out.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.common.internal.safeparcel.zzd;

// Stand-in for the missing Play services class Status: a status code (0 = success) and an optional message,
// parcelled as a safe parcel (field 1 code, field 2 message).
public final class Status extends zza implements Result {
    public static final Status anA = new Status(0);
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        public Status createFromParcel(Parcel parcel) {
            int end = zzb.u(parcel);
            int code = 0;
            String message = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (header & 0xFFFF) {
                    case 1:
                        code = zzb.g(parcel, header);
                        break;
                    case 2:
                        message = zzb.q(parcel, header);
                        break;
                    default:
                        zzb.b(parcel, header);
                        break;
                }
            }
            zzb.F(parcel, end);
            return new Status(code, message);
        }

        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final boolean te() {
        return this.statusCode == 0;
    }

    public final Status oU() {
        return this;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int start = zzd.v(parcel);
        zzd.c(parcel, 1, this.statusCode);
        zzd.a(parcel, 2, this.statusMessage, false);
        zzd.I(parcel, start);
    }

    public final String toString() {
        return "Status{statusCode=" + this.statusCode + ", message=" + this.statusMessage + "}";
    }
}
