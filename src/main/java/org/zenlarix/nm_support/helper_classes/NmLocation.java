/*
 * Holds a point as longitude and latitude plus an optional formatted address, built from JSON,
 * from Intent extras or directly. Only non-null values are written to extras and only present
 * extras are read back, so a null coordinate survives a round trip instead of turning into 0.0.
 * getDisplayAddress prefers the address text and falls back to coordinates.
 */
package org.zenlarix.nm_support.helper_classes;

import android.content.Intent;

import org.json.JSONObject;
import org.zenlarix.nm_support.util.JsonValues;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

public class NmLocation {
    private static Logger _logger = LogManager.getLogger(NmLocation.class);
    private Double longitude;
    private Double latitude;

    private String formattedAddress;

    /**
     * Longitude comes before latitude; a null coordinate is logged but the object is still built.
     */
    public NmLocation(Double longitude, Double latitude, String formattedAddress) {
        if (longitude == null || latitude == null) {
            _logger.error("Longitude or Latitude is NULL! Long " + longitude + " - Lat " + latitude);
        }
        this.longitude = longitude;
        this.latitude = latitude;
        this.formattedAddress = formattedAddress;
    }

    public void encodeToIntent(Intent intent) {
        if (intent == null) {
            _logger.error("Cannot encode into NULL Intent!");
        } else {
            if (longitude != null) {
                intent.putExtra("nm_location_long", longitude);
            }
            if (latitude != null) {
                intent.putExtra("nm_location_lat", latitude);
            }

            if (formattedAddress != null) {
                intent.putExtra("nm_location_formaddr", formattedAddress);
            }
        }
    }

    public static NmLocation decodeFromIntent(Intent intent) {
        NmLocation ret = null;

        if (intent == null) {
            _logger.error("Cannot decode from null intent");
        } else {
            if (intent.getExtras() == null) {
                _logger.error("Cannot decode from null extras");
            } else {
                // containsKey keeps absent coordinates null, since getDouble alone would return
                // 0.0.
                Double longitude = intent.getExtras().containsKey("nm_location_long") ? intent.getExtras().getDouble("nm_location_long") : null;
                Double latitude = intent.getExtras().containsKey("nm_location_lat") ? intent.getExtras().getDouble("nm_location_lat") : null;
                String formattedAddress = intent.getExtras().containsKey("nm_location_formaddr") ? intent.getExtras().getString("nm_location_formaddr") : null;

                // Any non-null extras bundle yields a location, even when all three values are
                // null.
                ret = new NmLocation(longitude, latitude, formattedAddress);
            }
        }

        return ret;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    /**
     * An address made only of spaces counts as blank. Coordinates are shown only when both are
     * positive, e.g. lat 48.1, long 11.5 gives "lat: 48.1 - long: 11.5"; a zero or negative
     * coordinate falls through to returning the blank or null address.
     */
    public String getDisplayAddress() {
        if (formattedAddress != null && !formattedAddress.replace(" ", "").equals("")) {
            return formattedAddress;
        } else {
            if (latitude != null && longitude != null) {
                if (latitude > 0 && longitude > 0) {
                    return "lat: " + latitude + " - long: " + longitude;
                }
            }
        }
        return formattedAddress;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    /**
     * Returns null for null input or when none of the three values is present.
     */
    public static NmLocation fromJson(JSONObject json) {
        NmLocation ret = null;
        if (json != null) {

            String formattedAddress = JsonValues.getString(json,"formatted_address");

            Double longitude = JsonValues.getDouble(json, "longitude");
            Double latitude = JsonValues.getDouble(json, "latitude");

            if (longitude != null || latitude != null || formattedAddress != null) {
                ret = new NmLocation(longitude, latitude, formattedAddress);
            }

        }
        return ret;
    }

    @Override
    public String toString() {
        return "NMLocation: " + latitude + " - " + longitude + " - " + formattedAddress;
    }
}
