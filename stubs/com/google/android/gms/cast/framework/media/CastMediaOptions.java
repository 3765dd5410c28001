package com.google.android.gms.cast.framework.media;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for the missing Play services Cast framework class CastMediaOptions: the class name of the
// expanded controller activity (rD) and the image picker (rE); a plain Parcelable, as the cast module proxy
// writes it into a Parcel. The image picker is an object of this process and stays out of the parcel.
public class CastMediaOptions implements Parcelable {
    public static final Parcelable.Creator<CastMediaOptions> CREATOR = new Parcelable.Creator<CastMediaOptions>() {
        public CastMediaOptions createFromParcel(Parcel parcel) {
            return new CastMediaOptions(parcel.readString(), null);
        }

        public CastMediaOptions[] newArray(int size) {
            return new CastMediaOptions[size];
        }
    };
    private final String expandedControllerActivityClassName;
    private final ImagePicker imagePicker;

    public CastMediaOptions(String expandedControllerActivityClassName, ImagePicker imagePicker) {
        this.expandedControllerActivityClassName = expandedControllerActivityClassName;
        this.imagePicker = imagePicker;
    }

    public final String rD() {
        return this.expandedControllerActivityClassName;
    }

    public final ImagePicker rE() {
        return this.imagePicker;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.expandedControllerActivityClassName);
    }
}
