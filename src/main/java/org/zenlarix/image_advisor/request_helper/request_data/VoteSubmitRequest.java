/*
 * Describes a vote on a submission, sent as a POST. The constructor stores the vote's fields.
 * buildParams turns them into a map keyed by API field names, and getParams returns a copy of that
 * map. The species picks one of two key sets.
 */
package org.zenlarix.image_advisor.request_helper.request_data;

import java.util.HashMap;

import org.zenlarix.nm_support.helper_classes.JsonSpecies;
import org.zenlarix.nm_support.https.HttpMethods;

public class VoteSubmitRequest extends RequestData {

    private Integer submissionId;
    private Integer confidenceId;
    private String text;
    private JsonSpecies species;

    public VoteSubmitRequest(Integer submissionId, Integer confidenceId, String text, JsonSpecies species) {
        this.submissionId = submissionId;
        this.confidenceId = confidenceId;
        this.text = text;
        this.species = species;
    }

    @Override
    public HashMap getParams() {
        HashMap map = new HashMap();
        map.putAll(buildParams());
        return map;
    }

    @Override
    protected HashMap buildParams() {
        HashMap map = new HashMap();
        map.put("submission_id", submissionId);
        map.put("confidence_id", confidenceId);
        map.put("text", text);

        // A flagged species is sent by name, with is_user_generated_species set to true. Any other
        // species is sent as its UUID string. Either way, only one of the two key sets is present.
        if (species.isFlagged()) {
            map.put("is_user_generated_species", true);
            map.put("user_generated_species_name", species.GetName());
        } else {
            map.put("species_uuid", species.getUuid().toString());
        }

        return map;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.VoteSubmit;
    }

    @Override
    public String getIdString() {
        // Concatenating with "" gives the text "null" when submissionId is null, not an exception.
        return "" + submissionId;
    }

    @Override
    public HttpMethods getHttpMethod() {
        return HttpMethods.POST;
    }
}
