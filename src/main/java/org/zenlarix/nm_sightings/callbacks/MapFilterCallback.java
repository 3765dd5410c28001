/*
 * Callback delivering a changed map filter: timeline and distance settings plus latitude and
 * longitude, which as boxed Doubles may be null.
 */
package org.zenlarix.nm_sightings.callbacks;

import org.zenlarix.nm_sightings.communication.request.GetMapViewSightingsList_RequestObject;

public interface MapFilterCallback {
    public void onMapFilterChanged(GetMapViewSightingsList_RequestObject.MapViewRequestFilter_TimeLine timeLineFilter, GetMapViewSightingsList_RequestObject.MapViewRequestFilter_Distance distanceFilter, Double latitude, Double longitude);
}
