/*
 * Rebuilds a MediaInfo from a parcel that holds ten tagged fields, ids 2 through 11. Metadata and
 * the text track style are nested objects read through their classes' CREATOR objects. Tracks, ad
 * breaks and ad break clips are lists built the same way. The constructor takes the values in
 * ascending field-id order, even though the locals are declared in another order.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;

import java.util.ArrayList;

public final class zzac
  implements Parcelable.Creator<MediaInfo>
{
  @Override
  public final MediaInfo createFromParcel(Parcel parcel)
  {
    ArrayList adBreakClips = null;
    int end = zzb.u(parcel);
    int streamType = 0;
    long streamDuration = 0L;
    ArrayList adBreaks = null;
    String customData = null;
    TextTrackStyle textTrackStyle = null;
    ArrayList mediaTracks = null;
    MediaMetadata metadata = null;
    String contentType = null;
    String contentId = null;
    // Each header's low 16 bits select the field. A repeated id overwrites the earlier value, and
    // unknown ids go to zzb.b.
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch (0xFFFF & header)
      {
      default: 
        zzb.b(parcel, header);
        break;
      case 2: 
        contentId = zzb.q(parcel, header);
        break;
      case 3: 
        streamType = zzb.g(parcel, header);
        break;
      case 4: 
        contentType = zzb.q(parcel, header);
        break;
      case 5: 
        // The nested MediaMetadata comes from the creator MediaMetadata exposes, which reads its
        // own fields in the same tagged way as this loop.
        metadata = (MediaMetadata)zzb.a(parcel, header, MediaMetadata.CREATOR);
        break;
      case 6: 
        streamDuration = zzb.i(parcel, header);
        break;
      case 7: 
        // The three list fields (ids 7, 10 and 11) pass the element class's CREATOR. The raw
        // ArrayList stays null when the field is absent.
        mediaTracks = zzb.c(parcel, header, MediaTrack.CREATOR);
        break;
      case 8: 
        textTrackStyle = (TextTrackStyle)zzb.a(parcel, header, TextTrackStyle.CREATOR);
        break;
      case 9: 
        customData = zzb.q(parcel, header);
        break;
      case 10: 
        adBreaks = zzb.c(parcel, header, AdBreakInfo.CREATOR);
        break;
      case 11: 
        adBreakClips = zzb.c(parcel, header, AdBreakClipInfo.CREATOR);
      }
    }
    zzb.F(parcel, end);
    return new MediaInfo(contentId, streamType, contentType, metadata, streamDuration, mediaTracks, textTrackStyle, customData, adBreaks, adBreakClips);
  }
  
  @Override
  public final MediaInfo[] newArray(int size)
  {
    return new MediaInfo[size];
  }
}
