/*
 * Parses a ranking from JSON: whether it set a new high score, plus the shared message fields from
 * the base class.
 */
package org.zenlarix.image_advisor.model;

import org.json.JSONObject;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;
import org.zenlarix.nm_support.util.JsonValues;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

public class Ranking extends BaseResponse {


    private static Logger _logger = LogManager.getLogger(Ranking.class);

    private boolean newHighScore;


    public Ranking() {
    }


    public static Ranking rankingFromJSON(JSONObject json) {

        // A null object is reported under the tag "NMIA_Ranking" and null is returned.
        if (json == null) {
            ErrorReporter.reportEvent("json_error", "CreateFromJSON JSONObject is NULL", "NMIA_Ranking");
            return null;
        }

        JsonValues.clearMessages();
        JsonValues.stopRecording();

        Ranking ranking = new Ranking();

        ranking.newHighScore = JsonValues.getBoolean(json, "new_high_score");

        // populate runs last, filling message, user message and success from the same object.
        ranking.populate(json);

        return ranking;
    }
}
