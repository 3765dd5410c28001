/*
 * Rebuilds MediaMetadata from a parcel: a list of WebImage at id 2, a Bundle at id 3 and an int
 * media type at id 4. These go to the constructor in that order.
 */
package com.google.android.gms.cast;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.zzb;

import java.util.ArrayList;

public final class zzad
  implements Parcelable.Creator<MediaMetadata>
{
  @Override
  public final MediaMetadata createFromParcel(Parcel parcel)
  {
    ArrayList images = null;
    int end = zzb.u(parcel);
    // Defaults stand when a field is missing: null for the list and the bundle, and 0 for the
    // media type.
    Bundle bundle = null;
    int mediaType = 0;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch (0xFFFF & header)
      {
      // Any id other than 2, 3 or 4 goes to zzb.b with its header.
      default: 
        zzb.b(parcel, header);
        break;
      case 2: 
        images = zzb.c(parcel, header, WebImage.CREATOR);
        break;
      case 3: 
        bundle = zzb.s(parcel, header);
        break;
      case 4: 
        mediaType = zzb.g(parcel, header);
      }
    }
    zzb.F(parcel, end);
    return new MediaMetadata(images, bundle, mediaType);
  }
  
  @Override
  public final MediaMetadata[] newArray(int size)
  {
    return new MediaMetadata[size];
  }
}
