/*
 * Describes one photo by URL, submission id, photo id and photo type, built either directly or
 * from a JSON object through fromJson.
 */
package org.zenlarix.image_advisor.model;

import org.json.JSONObject;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;
import org.zenlarix.nm_support.util.JsonValues;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

public class PhotoInfo {

    private String url;
    private Integer submissionId;
    private Integer id;
    private String photoType;
    private static Logger _logger = LogManager.getLogger(PhotoInfo.class);

    public PhotoInfo(String url, Integer submissionId, Integer id, String photoType) {
        this.url = url;
        this.submissionId = submissionId;
        this.id = id;
        this.photoType = photoType;
    }



    public static PhotoInfo fromJson(JSONObject object){

        PhotoInfo photoInfo = null;

        // A null object is reported as a json_error event and the method returns null instead of a
        // PhotoInfo, so callers must check the result.
        if(object == null){
            ErrorReporter.reportEvent("json_error", "CreateFromJSON JSONObject is NULL", "NMIA_Photo");
        }else{

            // Each field is read through the JsonValues helpers under the server's snake_case
            // keys, for example submission_id for submissionId and photo_type for photoType.
            String url = JsonValues.getString(object, "url");
            Integer submissionId = JsonValues.getInteger(object, "submission_id");
            Integer id = JsonValues.getInteger(object, "id");
            String photoType = JsonValues.getString(object, "photo_type");

            photoInfo = new PhotoInfo(url, submissionId, id, photoType);
        }
        return photoInfo;
    }

    @Override
    public String toString() {
        // Used for logging; every field appears, including null ones, which print as "null".
        return "URL: " + url + " - SubmissionId: " + submissionId + " - Id: " + id + " - PhotoType: " + photoType;
    }


    public String getUrl() {
        return url;
    }

}
