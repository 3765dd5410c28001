/*
 * Builds a GET request for sightings shown on a map, sent to sightings/map_view under the
 * sightings base URL. The constructor stores a time filter, a distance string and a coordinate
 * pair. getBodyParams turns the fields that are set into named parameters, and getRequestParams
 * copies them into a new map. The two nested enums map filter choices to the strings used as
 * parameter values.
 */
package org.zenlarix.nm_sightings.communication.request;

import java.util.HashMap;

import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.callbacks.PathJoiner;
import org.zenlarix.nm_sightings.communication.request.base.SightingsRequest;
import org.zenlarix.nm_sightings.communication.request.base.Sightings_RequestType;
import org.zenlarix.nm_support.https.HttpMethods;

public class GetMapViewSightingsList_RequestObject extends SightingsRequest {
    private Integer nmId;
    /**
     * The constructor overwrites this default, so a null timeLine argument means no time parameter
     * is sent.
     */
    private MapViewRequestFilter_TimeLine timeLine = MapViewRequestFilter_TimeLine.LATEST;
    private String distance = null;
    private Double latitude;
    private Double longitude;

    /**
     * The argument order is longitude before latitude, the reverse of the field order.
     */
    public GetMapViewSightingsList_RequestObject(MapViewRequestFilter_TimeLine timeLine, String distance, Double longitude, Double latitude) {
        this.timeLine = timeLine;
        this.distance = distance;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public HashMap getRequestParams() {
        HashMap all = new HashMap();
        all.putAll(getBodyParams());
        return all;
    }

    @Override
    protected HashMap getBodyParams() {
        HashMap ret = new HashMap();
        if (this.nmId != null) {
            ret.put("nm_id", this.nmId);
        }
        if (this.timeLine != null) {
            ret.put("time", this.timeLine.GetFilterName());
        }
        // The distance gates the coordinates: latitude and longitude are sent only alongside a
        // non-null distance, and they are put even when they are null themselves.
        if (this.distance != null) {
            ret.put("distance", this.distance);
            ret.put("latitude", this.latitude);
            ret.put("longitude", this.longitude);
        }
        return ret;
    }

    @Override
    public HttpMethods getMethod() {
        return HttpMethods.GET;
    }

    @Override
    public Sightings_RequestType getRequestType() {
        return Sightings_RequestType.GetMapViewSightingsList;
    }

    @Override
    public String getUrl() {
        return PathJoiner.joinPaths(SightingsModule.getInstance().getConfig().getSightingsBaseUrl(), "sightings/map_view");
    }

    public enum MapViewRequestFilter_Distance {
        ONE_KM,
        FIVE_KM,
        FIFTY_KM;

        /**
         * Each value is the kilometre figure times 1000, as text; for example, FIVE_KM gives
         * "5000". The default branch cannot be reached by the three listed constants.
         */
        public String GetFilterName() {
            switch (this) {
                case ONE_KM:
                    return "1000";
                case FIVE_KM:
                    return "5000";
                case FIFTY_KM:
                    return "50000";
                default:
                    return "5000";
            }
        }
    }

    public enum MapViewRequestFilter_TimeLine {
        LATEST,
        THIRTY_DAYS,
        THIS_YEAR,
        LAST_YEAR;

        /**
         * Returns the parameter token for each period; for example, THIRTY_DAYS gives "30_days".
         * The four listed constants never reach the default branch.
         */
        public String GetFilterName() {
            switch (this) {
                case LATEST:
                    return "latest";
                case THIRTY_DAYS:
                    return "30_days";
                case THIS_YEAR:
                    return "this_year";
                case LAST_YEAR:
                    return "last_year";
                default:
                    return "latest";
            }
        }
    }
}
