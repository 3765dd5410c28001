/*
 * Rebuilds a MediaStatus from a parcel with nineteen tagged fields, ids 2 through 20. These
 * include a nested MediaInfo, ad break status and video info, a list of queue items, a long array
 * of track ids, and assorted ints, longs, doubles and booleans. The constructor takes every value
 * in ascending field-id order, from mediaInfo at id 2 to videoInfo at id 20. The locals are
 * declared in a different order, so match by id, not by position in the declaration list.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;

import java.util.ArrayList;

public final class zzag
  implements Parcelable.Creator<MediaStatus>
{
  @Override
  public final MediaStatus createFromParcel(Parcel parcel)
  {
    // Each local keeps its default (null, 0, 0L, 0.0 or false) when its id is absent, so a parcel
    // with only id 2 yields a status with just mediaInfo set.
    VideoInfo videoInfo = null;
    int end = zzb.u(parcel);
    boolean repeatSingleAndPreloadingState = false;
    AdBreakStatus adBreakStatus = null;
    int preloadedItemId = 0;
    int loadingItemId = 0;
    ArrayList queueItems = null;
    String customData = null;
    int playerState = 0;
    long[] activeTrackIds = null;
    boolean mute = false;
    long streamPosition = 0L;
    long liveSeekableRangeStartMs = 0L;
    long liveSeekableRangeEndMs = 0L;
    double streamVolume = 0.0D;
    int idleReason = 0;
    int queueRepeatMode = 0;
    int currentItemId = 0;
    double playbackRate = 0.0D;
    MediaInfo mediaInfo = null;
    // The loop ends once the position reaches end. Fields can come in any order, and a later copy
    // of the same id replaces the earlier one.
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      // Masking keeps the low 16 bits, so header 0x00040011 selects case 17, the queue items list.
      switch (0xFFFF & header)
      {
      // Ids outside 2 through 20 go to zzb.b with their header and are not stored.
      default: 
        zzb.b(parcel, header);
        break;
      case 2: 
        mediaInfo = (MediaInfo)zzb.a(parcel, header, MediaInfo.CREATOR);
        break;
      case 3: 
        streamPosition = zzb.i(parcel, header);
        break;
      case 4: 
        playerState = zzb.g(parcel, header);
        break;
      case 5: 
        playbackRate = zzb.n(parcel, header);
        break;
      case 6: 
        idleReason = zzb.g(parcel, header);
        break;
      case 7: 
        currentItemId = zzb.g(parcel, header);
        break;
      case 8: 
        liveSeekableRangeStartMs = zzb.i(parcel, header);
        break;
      case 9: 
        liveSeekableRangeEndMs = zzb.i(parcel, header);
        break;
      case 10: 
        streamVolume = zzb.n(parcel, header);
        break;
      case 11: 
        mute = zzb.c(parcel, header);
        break;
      case 12: 
        activeTrackIds = zzb.x(parcel, header);
        break;
      case 13: 
        queueRepeatMode = zzb.g(parcel, header);
        break;
      case 14: 
        loadingItemId = zzb.g(parcel, header);
        break;
      case 15: 
        customData = zzb.q(parcel, header);
        break;
      case 16: 
        preloadedItemId = zzb.g(parcel, header);
        break;
      case 17: 
        // The queue items are parsed by MediaQueueItem's CREATOR, and each of those items nests a
        // MediaInfo of its own.
        queueItems = zzb.c(parcel, header, MediaQueueItem.CREATOR);
        break;
      case 18: 
        repeatSingleAndPreloadingState = zzb.c(parcel, header);
        break;
      case 19: 
        adBreakStatus = (AdBreakStatus)zzb.a(parcel, header, AdBreakStatus.CREATOR);
        break;
      case 20: 
        videoInfo = (VideoInfo)zzb.a(parcel, header, VideoInfo.CREATOR);
      }
    }
    // zzb.F receives the end bound after the loop, before the constructor call.
    zzb.F(parcel, end);
    return new MediaStatus(mediaInfo, streamPosition, playerState, playbackRate, idleReason, currentItemId, liveSeekableRangeStartMs, liveSeekableRangeEndMs, streamVolume, mute, activeTrackIds, queueRepeatMode, loadingItemId, customData, preloadedItemId, queueItems, repeatSingleAndPreloadingState, adBreakStatus, videoInfo);
  }
  
  @Override
  public final MediaStatus[] newArray(int size)
  {
    return new MediaStatus[size];
  }
}
