/*
 * Parses a JSON object holding a submissions array into a list of Submission objects, handing each
 * element to Submission.fromJson and then calling populate with the whole object.
 */
package org.zenlarix.image_advisor.model;

import java.util.ArrayList;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;
import org.zenlarix.nm_support.util.JsonValues;

public class SubmissionList extends BaseResponse {

    private static Logger _logger = LogManager.getLogger(SubmissionList.class);

    public ArrayList<Submission> submissions = new ArrayList<Submission>();

    /**
     * A null input is reported and yields null. Null elements from Submission.fromJson are logged
     * and left out, and a missing array gives an empty list. A JSONException while reading an
     * element is printed and makes the method return null, since returned is assigned only after
     * parsing finishes.
     */
    public static SubmissionList fromJson(JSONObject json) {
        SubmissionList returned = null;

        if (json == null) {
            ErrorReporter.reportEvent("json_error", "CreateFromJSON JSONObject is NULL", "NMIA_Submissions");
        } else {
            try {
                // Submission.fromJson also clears the messages and toggles recording for every
                // element, so these shared JsonValues calls interleave with the ones made per
                // submission.
                JsonValues.clearMessages();
                JsonValues.startRecording();

                SubmissionList list = new SubmissionList();

                ArrayList submissions = new ArrayList();
                JSONArray jsonArray = JsonValues.getJSONArray(json, "submissions");

                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Submission sub = Submission.fromJson(jsonArray.getJSONObject(i));

                        if (sub != null) {
                            submissions.add(sub);
                        } else {
                            _logger.error("Cant add NULL SUbmission Object");
                        }
                    }
                }

                if (JsonValues.hasMessages()) {
                    ErrorReporter.reportEvent("json_error", "NMIA_Submissions Parsing", JsonValues.getMessagesText());
                }

                list.submissions = submissions;
                list.populate(json);

                returned = list;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return (returned);
    }

    @Override
    public String toString() {
        return "SubmissionList_All: " + submissions.toString() + " - " + submissions.size();
    }
}
