package com.google.android.gms.cast.framework;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.internal.ParcelUtil;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the missing Play services Cast framework class CastOptions: the receiver app id, the namespaces it
// must support, whether a saved session is resumed, and the media options (rf); a plain Parcelable, as the cast
// module proxy writes it into a Parcel.
public class CastOptions implements Parcelable {
    public static final Parcelable.Creator<CastOptions> CREATOR = new Parcelable.Creator<CastOptions>() {
        public CastOptions createFromParcel(Parcel parcel) {
            String receiverApplicationId = parcel.readString();
            List<String> supportedNamespaces = parcel.createStringArrayList();
            boolean resumeSavedSession = parcel.readInt() != 0;
            return new CastOptions(receiverApplicationId, supportedNamespaces, resumeSavedSession,
                    ParcelUtil.createParcelable(parcel, CastMediaOptions.CREATOR));
        }

        public CastOptions[] newArray(int size) {
            return new CastOptions[size];
        }
    };
    private final String receiverApplicationId;
    private final List<String> supportedNamespaces;
    private final boolean resumeSavedSession;
    private final CastMediaOptions mediaOptions;

    public CastOptions(CastMediaOptions mediaOptions) {
        this(null, null, false, mediaOptions);
    }

    public CastOptions(String receiverApplicationId, List<String> supportedNamespaces, boolean resumeSavedSession,
                       CastMediaOptions mediaOptions) {
        this.receiverApplicationId = receiverApplicationId;
        this.supportedNamespaces = supportedNamespaces != null ? supportedNamespaces : new ArrayList<String>();
        this.resumeSavedSession = resumeSavedSession;
        this.mediaOptions = mediaOptions;
    }

    public final CastMediaOptions rf() {
        return this.mediaOptions;
    }

    public final String getReceiverApplicationId() {
        return this.receiverApplicationId;
    }

    public final List<String> getSupportedNamespaces() {
        return this.supportedNamespaces;
    }

    public final boolean getResumeSavedSession() {
        return this.resumeSavedSession;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written as plain Parcel values in this order, with no safe-parcel header. The
     * Play services class writes a safe parcel with more fields. createFromParcel reads these four
     * back in the same order.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.receiverApplicationId);
        parcel.writeStringList(this.supportedNamespaces);
        ParcelUtil.writeBoolean(parcel, this.resumeSavedSession);
        ParcelUtil.writeParcelable(parcel, this.mediaOptions);
    }
}
