/*
 * Holds a status code and rows as raw marshalled byte arrays; the public class keeps named columns
 * in CursorWindows that close releases, while this stub's close only empties the list.
 */
package com.google.android.gms.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the missing Play services class DataHolder: a status code and rows, each row one
// marshalled safe parcelable (added through zzd.a), parcelled as the code, the row count and the rows.
public final class DataHolder implements Parcelable {
    public static final Parcelable.Creator<DataHolder> CREATOR = new Parcelable.Creator<DataHolder>() {
        public DataHolder createFromParcel(Parcel parcel) {
            int statusCode = parcel.readInt();
            int count = parcel.readInt();
            List<byte[]> rows = new ArrayList<byte[]>(count);
            for (int n = 0; n < count; n++) {
                rows.add(parcel.createByteArray());
            }
            return new DataHolder(rows, statusCode);
        }

        public DataHolder[] newArray(int size) {
            return new DataHolder[size];
        }
    };
    private final List<byte[]> rows;
    private final int statusCode;
    private boolean closed;

    private DataHolder(List<byte[]> rows, int statusCode) {
        this.rows = rows;
        this.statusCode = statusCode;
    }

    public final synchronized void close() {
        this.closed = true;
        this.rows.clear();
    }

    public final synchronized boolean isClosed() {
        return this.closed;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.statusCode);
        parcel.writeInt(this.rows.size());
        for (byte[] row : this.rows) {
            parcel.writeByteArray(row);
        }
    }

    // Builder of a DataHolder.
    public static final class zza {
        private final List<byte[]> rows = new ArrayList<byte[]>();

        zza() {
        }

        final void add(byte[] row) {
            this.rows.add(row);
        }

        public final DataHolder cX(int statusCode) {
            return new DataHolder(new ArrayList<byte[]>(this.rows), statusCode);
        }
    }
}
