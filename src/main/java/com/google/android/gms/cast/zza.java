/*
 * Rebuilds an AdBreakClipInfo from a parcel. It reads tagged fields until the parcel position
 * reaches end, then passes all seven values to the constructor in ascending field-id order.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;

public final class zza
  implements Parcelable.Creator<AdBreakClipInfo>
{
  @Override
  public final AdBreakClipInfo createFromParcel(Parcel parcel)
  {
    int end = zzb.u(parcel);
    long durationInMs = 0L;
    String posterUrl = null;
    String clickThroughUrl = null;
    String contentType = null;
    String contentUrl = null;
    String title = null;
    String id = null;
    // Fields may arrive in any order. The low 16 bits of each header pick the case, so header
    // 0x00100003 fills title. A repeated id overwrites the earlier value. An absent id keeps its
    // default of null or 0.
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch (0xFFFF & header)
      {
      // Ids outside 2 through 8 go to zzb.b with their header and are not stored.
      default: 
        zzb.b(parcel, header);
        break;
      case 2: 
        id = zzb.q(parcel, header);
        break;
      case 3: 
        title = zzb.q(parcel, header);
        break;
      case 4: 
        durationInMs = zzb.i(parcel, header);
        break;
      case 5: 
        contentUrl = zzb.q(parcel, header);
        break;
      case 6: 
        contentType = zzb.q(parcel, header);
        break;
      case 7: 
        clickThroughUrl = zzb.q(parcel, header);
        break;
      case 8: 
        posterUrl = zzb.q(parcel, header);
      }
    }
    zzb.F(parcel, end);
    return new AdBreakClipInfo(id, title, durationInMs, contentUrl, contentType, clickThroughUrl, posterUrl);
  }
  
  @Override
  public final AdBreakClipInfo[] newArray(int size)
  {
    return new AdBreakClipInfo[size];
  }
}
