/*
 * Rebuilds a zzz from a parcel that holds one int under field id 2; if id 2 never appears, the
 * value stays 0.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;

public final class zzaa
  implements Parcelable.Creator<zzz>
{
  @Override
  public final zzz createFromParcel(Parcel parcel)
  {
    int end = zzb.u(parcel);
    int value = 0;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch (0xFFFF & header)
      {
      // Any other id goes to zzb.b with its header, and the loop moves on to the next one.
      default: 
        zzb.b(parcel, header);
        break;
      case 2: 
        value = zzb.g(parcel, header);
      }
    }
    zzb.F(parcel, end);
    return new zzz(value);
  }
  
  @Override
  public final zzz[] newArray(int size)
  {
    return new zzz[size];
  }
}
