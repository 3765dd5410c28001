/*
 * Holds the sighting counts for one species or genus as read from a counts response. nm_id,
 * all_count, photos_count and genus come from JSON, while the observation count and common name
 * are only set afterwards through setters. SightingsCountList parses each element of its species
 * and genera arrays with fromJson.
 */
package org.zenlarix.nm_sightings.communication.models;

import org.json.JSONObject;
import org.zenlarix.nm_support.util.JsonValues;

/**
 * Sighting counts of one species or genus.
 */
public class SightingsCount {

    private Integer nmId;
    private Integer allCount;
    private Integer observationCount;
    private Integer photosCount;
    private String genus;
    private String commonName;

    public static SightingsCount fromJson(JSONObject jObj) {
        if (jObj == null) {
            return null;
        }

        // Resets the JsonValues messages and calls stopRecording, the opposite of the
        // startRecording that MemberMetaData uses before it reports messages.
        JsonValues.clearMessages();
        JsonValues.stopRecording();

        Integer allCount = JsonValues.getInteger(jObj, "all_count");
        Integer photosCount = JsonValues.getInteger(jObj, "photos_count");
        String genus = JsonValues.getString(jObj, "genus");

        Integer nmId = JsonValues.getInteger(jObj, "nm_id");

        SightingsCount sightingsCount = new SightingsCount();
        sightingsCount.allCount = allCount;
        sightingsCount.nmId = nmId;
        sightingsCount.photosCount = photosCount;
        sightingsCount.genus = genus;

        return sightingsCount;
    }

    @Override
    public String toString() {
        return "Sightings_Count: " + nmId + " - " + allCount + " - " + photosCount + " - " + genus + " - " + commonName;
    }

    /**
     * A missing all_count reads as 0, and getTotalCount returns the same value.
     */
    public Integer getAllCount() {
        return (allCount == null ? 0 : allCount);
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public String getCommonName() {
        return commonName;
    }

    public String getGenus() {
        return genus;
    }

    /**
     * Stays 0 unless setObservationCount was called, since fromJson never reads it.
     */
    public Integer getObservationCount() {
        return (observationCount == null ? 0 : observationCount);
    }

    public void setObservationCount(Integer observationCount) {
        this.observationCount = observationCount;
    }

    public Integer getTotalCount() {
        return (allCount == null ? 0 : allCount);
    }

    public Integer getNmId() {
        return nmId;
    }

    public void setNmId(int nmId) {
        this.nmId = nmId;
    }
}
