/*
 * Rebuilds LaunchOptions from a parcel with a boolean at field id 2 and a string at id 3, both
 * passed to the constructor in that order.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;

public final class zzab
  implements Parcelable.Creator<LaunchOptions>
{
  @Override
  public final LaunchOptions createFromParcel(Parcel parcel)
  {
    int end = zzb.u(parcel);
    // These defaults survive when a field is absent: false for the flag and null for the language.
    boolean relaunchIfRunning = false;
    String language = null;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch (0xFFFF & header)
      {
      // Ids other than 2 and 3 go to zzb.b and are not stored.
      default: 
        zzb.b(parcel, header);
        break;
      case 2: 
        relaunchIfRunning = zzb.c(parcel, header);
        break;
      case 3: 
        language = zzb.q(parcel, header);
      }
    }
    zzb.F(parcel, end);
    return new LaunchOptions(relaunchIfRunning, language);
  }
  
  @Override
  public final LaunchOptions[] newArray(int size)
  {
    return new LaunchOptions[size];
  }
}
