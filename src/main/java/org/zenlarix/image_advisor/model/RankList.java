/*
 * Ranking response built from JSON. fromJson reads the ranks and optional member_ranks arrays into
 * RankEntry lists, reports parse messages from the ranks part through ErrorReporter, converts
 * date_generated to milliseconds and lets BaseResponse populate its shared fields. The requested
 * member id is not in the JSON; callers set it, and RankAdapter compares it with each entry's
 * member id to mark the member's own row.
 */
package org.zenlarix.image_advisor.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;
import org.zenlarix.nm_support.util.JsonValues;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

/**
 * Ranks and member ranks are exposed as never-null lists through the getters even when unset.
 */
public class RankList extends BaseResponse {

    /**
     * Null until fromJson or addRank sets it; getRanks hides the null from readers.
     */
    private ArrayList ranks;
    private ArrayList memberRanks;
    /**
     * Set only through setRequestedMemberId; fromJson leaves it null.
     */
    private Integer requestedMemberId;
    /**
     * Holds milliseconds after the conversion in fromJson, or null when the field is absent.
     */
    private Long dateGenerated;

    private static Logger _logger = LogManager.getLogger(RankList.class);

    public RankList() {
    }

    /**
     * Returns null after reporting a json_error event when object is null. Otherwise it always
     * returns a RankList with both lists set, possibly empty.
     */
    public static RankList fromJson(JSONObject object) {

        RankList response = null;

        if(object == null){
            ErrorReporter.reportEvent("json_error", "CreateFromJSON JSONObject is NULL", "NMIA_Ranking");
        }else{
            // Recording captures JsonValues parse messages so they can be reported together after
            // the ranks are read.
            JsonValues.clearMessages();
            JsonValues.startRecording();

            response = new RankList();

            _logger.trace("Names: " + object.names().toString());

            JSONArray jsonArray = JsonValues.getJSONArray(object, "ranks");
            ArrayList ranks = new ArrayList();

            // When "ranks" is missing the list stays empty. Entries that fail to parse are skipped
            // and the loop continues.
            for(int i = 0; jsonArray != null && i<jsonArray.length(); i++){
                try {
                    // RankEntry.fromJson may return null, and such entries are dropped, so list
                    // positions can differ from positions in the JSON array.
                    RankEntry rankEntry = RankEntry.fromJson(jsonArray.getJSONObject(i));

                    if(rankEntry != null){
                        ranks.add( rankEntry );
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Recording stops before member_ranks, so messages from that array are not captured
            // for the report below.
            JsonValues.stopRecording();

            JSONArray jsonArrayMember = JsonValues.getJSONArray(object, "member_ranks");
            ArrayList memberRanks = new ArrayList();

            // member_ranks is optional; when absent the list stays empty.
            if(jsonArrayMember != null){
                for(int i = 0; i<jsonArrayMember.length(); i++){
                    try {
                        RankEntry rankEntry = RankEntry.fromJson(jsonArrayMember.getJSONObject(i));

                        if(rankEntry != null){
                        memberRanks.add( rankEntry );
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Everything recorded while reading the ranks is sent as one json_error event.
            if (JsonValues.hasMessages()) {
                ErrorReporter.reportEvent("json_error", "NMIA_Ranking Parsing", JsonValues.getMessagesText());
            }

            // The timestamp is multiplied by 1000 to turn seconds into milliseconds, e.g.
            // 1000000000 becomes 1000000000000.
            Long dateGenerated = JsonValues.getLong(object, "date_generated");
            if(dateGenerated != null){
                dateGenerated *= 1000;
            }

            // The fields are filled only after all parsing succeeds, so a throw earlier in the
            // method returns no partly filled object.
            response.dateGenerated = dateGenerated;
            response.populate(object);
            response.ranks = (ranks);
            response.memberRanks = (memberRanks);
        }
        return response;
    }

    public Long getDateGenerated() {
        return dateGenerated;
    }

    /**
     * fromJson never calls this. Until it is called, RankAdapter marks no row as the member's own.
     */
    public void setRequestedMemberId(Integer requestedMemberId) {
        _logger.trace("SetRequestedMemberID: "+requestedMemberId);
        this.requestedMemberId = requestedMemberId;
    }

    /**
     * Returns a new empty list when unset, so additions to that result are not kept; use addRank
     * instead.
     */
    public ArrayList<RankEntry> getRanks() {
        if(ranks == null){
            return new ArrayList();
        }else {
            return ranks;
        }
    }

    /**
     * Creates the list on first use, so ranks added to a RankList that was never parsed are kept.
     */
    public void addRank(RankEntry re) {
        if(ranks == null){
            ranks = new ArrayList();
        }

        ranks.add(re);
    }

    /**
     * Like getRanks, returns a fresh empty list when unset, so additions to that result are lost.
     */
    public ArrayList<RankEntry> getMemberRanks() {
        if(memberRanks == null){
            return new ArrayList();
        }else{
            return memberRanks;
        }
    }

    /**
     * Null unless setRequestedMemberId was called.
     */
    public Integer getRequestedMemberId() {
        return requestedMemberId;
    }
}
