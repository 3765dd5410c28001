/*
 * Rebuilds a MediaTrack from a parcel with ids 2 through 9: a long id, two ints (type at 3,
 * subtype at 8) and five strings. The values go to the constructor in ascending id order.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;

public final class zzah
  implements Parcelable.Creator<MediaTrack>
{
  @Override
  public final MediaTrack createFromParcel(Parcel parcel)
  {
    // Missing fields keep these defaults: 0 for the numbers and null for the strings.
    int subtype = 0;
    String customData = null;
    int end = zzb.u(parcel);
    long id = 0L;
    String language = null;
    String name = null;
    String contentType = null;
    String contentId = null;
    int type = 0;
    while (parcel.dataPosition() < end)
    {
      // The low 16 bits of the header choose the case. A duplicate id overwrites the earlier
      // value.
      int header = parcel.readInt();
      switch (0xFFFF & header)
      {
      // Unknown ids go to zzb.b with their header instead of being stored.
      default: 
        zzb.b(parcel, header);
        break;
      case 2: 
        id = zzb.i(parcel, header);
        break;
      case 3: 
        type = zzb.g(parcel, header);
        break;
      case 4: 
        contentId = zzb.q(parcel, header);
        break;
      case 5: 
        contentType = zzb.q(parcel, header);
        break;
      case 6: 
        name = zzb.q(parcel, header);
        break;
      case 7: 
        language = zzb.q(parcel, header);
        break;
      case 8: 
        subtype = zzb.g(parcel, header);
        break;
      case 9: 
        customData = zzb.q(parcel, header);
      }
    }
    zzb.F(parcel, end);
    return new MediaTrack(id, type, contentId, contentType, name, language, subtype, customData);
  }
  
  @Override
  public final MediaTrack[] newArray(int size)
  {
    return new MediaTrack[size];
  }
}
