/*
 * Rebuilds a MediaQueueItem from a parcel. It holds a nested MediaInfo at id 2, an int item id, a
 * boolean, three doubles at ids 5 to 7, a long array at id 8 and a string at id 9. The constructor
 * receives them in ascending id order.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;

public final class zzaf
  implements Parcelable.Creator<MediaQueueItem>
{
  @Override
  public final MediaQueueItem createFromParcel(Parcel parcel)
  {
    // Locals start at 0, 0.0, false or null, and keep that value when the field is missing from
    // the parcel.
    int itemId = 0;
    String customData = null;
    double preloadTime = 0.0D;
    int end = zzb.u(parcel);
    long[] activeTrackIds = null;
    double playbackDuration = 0.0D;
    double startTime = 0.0D;
    boolean autoplay = false;
    MediaInfo media = null;
    // The low 16 bits of each header pick the case. A duplicate id overwrites the earlier read,
    // and unknown ids go to zzb.b.
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch (0xFFFF & header)
      {
      default: 
        zzb.b(parcel, header);
        break;
      case 2: 
        // The nested media uses MediaInfo's CREATOR, so it is parsed in turn by that class's own
        // tagged loop.
        media = (MediaInfo)zzb.a(parcel, header, MediaInfo.CREATOR);
        break;
      case 3: 
        itemId = zzb.g(parcel, header);
        break;
      case 4: 
        autoplay = zzb.c(parcel, header);
        break;
      // Ids 5, 6 and 7 all use the same reader, zzb.n, and differ only in which local they fill.
      case 5: 
        startTime = zzb.n(parcel, header);
        break;
      case 6: 
        playbackDuration = zzb.n(parcel, header);
        break;
      case 7: 
        preloadTime = zzb.n(parcel, header);
        break;
      case 8: 
        activeTrackIds = zzb.x(parcel, header);
        break;
      case 9: 
        customData = zzb.q(parcel, header);
      }
    }
    zzb.F(parcel, end);
    return new MediaQueueItem(media, itemId, autoplay, startTime, playbackDuration, preloadTime, activeTrackIds, customData);
  }
  
  @Override
  public final MediaQueueItem[] newArray(int size)
  {
    return new MediaQueueItem[size];
  }
}
