package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for the missing Play services Drive class DriveId: names a Drive file or folder by its resource id;
// parcelled as that id (the client gets its root and app-data folder ids this way when it connects).
public class DriveId implements Parcelable {
    public static final Parcelable.Creator<DriveId> CREATOR = new Parcelable.Creator<DriveId>() {
        public DriveId createFromParcel(Parcel parcel) {
            return new DriveId(parcel.readString());
        }

        public DriveId[] newArray(int size) {
            return new DriveId[size];
        }
    };
    private final String resourceId;

    public DriveId(String resourceId) {
        this.resourceId = resourceId;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * A bare string here; Play services safe-parcels more fields.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.resourceId);
    }
}
