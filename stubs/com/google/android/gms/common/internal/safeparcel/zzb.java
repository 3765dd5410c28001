/*
 * Reads a separate size int after every field header, whereas the public reader takes the size
 * from the header's high 16 bits and reads a following int only when those bits are all ones, so
 * parcels from Play services itself are not read correctly here.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

// Stand-in for the missing Play services safe-parcel reader zzb; reads what zzd writes (each field's
// header is followed by its byte size).
public final class zzb {
    private zzb() {
    }

    // Reads the object header and returns the position where the object ends.
    public static int u(Parcel parcel) {
        // The public reader throws unless this header's id is its fixed object marker; this stub
        // accepts any id.
        int header = parcel.readInt();
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size < 0 || start + size > parcel.dataSize()) {
            throw new IllegalArgumentException("not a safe parcel object at " + (start - 4));
        }
        return start + size;
    }

    public static void F(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("overread safe parcel object: " + parcel.dataPosition() + " != " + end);
        }
    }

    public static void b(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static boolean c(Parcel parcel, int header) {
        size(parcel, header);
        return parcel.readInt() != 0;
    }

    public static int g(Parcel parcel, int header) {
        size(parcel, header);
        return parcel.readInt();
    }

    public static long i(Parcel parcel, int header) {
        size(parcel, header);
        return parcel.readLong();
    }

    public static double n(Parcel parcel, int header) {
        size(parcel, header);
        return parcel.readDouble();
    }

    public static String q(Parcel parcel, int header) {
        int size = size(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static byte[] t(Parcel parcel, int header) {
        int size = size(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static long[] x(Parcel parcel, int header) {
        int size = size(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        long[] value = parcel.createLongArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static String[] A(Parcel parcel, int header) {
        int size = size(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        String[] value = parcel.createStringArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static ArrayList<String> C(Parcel parcel, int header) {
        int size = size(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        ArrayList<String> value = parcel.createStringArrayList();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static Bundle s(Parcel parcel, int header) {
        int size = size(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        Bundle value = parcel.readBundle();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T extends Parcelable> T a(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    // A list written by zzd.c: its length, then each item as a presence flag and its fields.
    public static <T> ArrayList<T> c(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        int count = parcel.readInt();
        ArrayList<T> value = new ArrayList<T>(count);
        for (int n = 0; n < count; n++) {
            value.add(parcel.readInt() == 0 ? null : creator.createFromParcel(parcel));
        }
        parcel.setDataPosition(start + size);
        return value;
    }

    private static int size(Parcel parcel, int header) {
        return parcel.readInt();
    }
}
