/*
 * Models one image submission and converts it between three forms: a server JSON object, a
 * Sighting, and Intent extras. fromJson parses scalar fields, the location and the nested vote,
 * photo, comment and species arrays. encodeToIntent and decodeFromIntent round-trip id, text,
 * location, special fields and unpublished photos under fixed nmsubmission_ keys, and decoding
 * rebuilds the object through the five-argument constructor. The id alone can also travel
 * separately under nmia_submission_id. Getters substitute defaults for some null fields and return
 * the internal lists directly, so callers that modify them modify this submission.
 */
package org.zenlarix.image_advisor.model;

import android.content.Intent;
import android.text.format.DateUtils;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.ArrayList;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.zenlarix.image_advisor.activities.CreateSubmissionActivity;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;
import org.zenlarix.nm_support.helper_classes.KeyValuePair;
import org.zenlarix.nm_support.helper_classes.NmLocation;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;
import org.zenlarix.nm_support.util.JsonValues;
import org.zenlarix.nm_sightings.communication.models.Sighting;

public class Submission extends BaseResponse {
    private static Logger _logger = LogManager.getLogger(Submission.class);

    private String memberDisplayName;
    private String _text;
    private NmLocation location;
    private Integer submissionId;
    private Integer voteCount;
    private boolean locked;
    private Integer memberId;
    private Integer memberPointsCount;
    private Long createdAt;
    private Long lastModified;
    private boolean accepted;
    private String thumbnail;
    private Integer acceptedNmId;
    private Integer sightingId;

    private ExpertVote expertVote;

    /**
     * Raw lists; the typed getters below hand them out as lists of Vote, PhotoInfo and Comment
     * without any conversion.
     */
    private ArrayList votes = new ArrayList();
    private ArrayList photos = new ArrayList();
    private ArrayList comments = new ArrayList();

    /**
     * Photos chosen locally but not yet uploaded, held as SelectedPhoto entries; they are set from
     * a Sighting or an Intent, never by fromJson.
     */
    private ArrayList unpublishedPhotos = new ArrayList();
    private ArrayList userDefinedSpecies = new ArrayList();

    /**
     * Holds KeyValuePair entries; putSpecialField keeps keys unique, and encodeToIntent writes one
     * extra per entry.
     */
    private ArrayList specialFields = new ArrayList();
    /**
     * The JSON this object was parsed from, stored only by fromJson; it stays null for objects
     * built any other way.
     */
    private JSONObject json;

    public Submission() {
    }

    public String getMemberDisplayName() {
        return memberDisplayName;
    }

    public int getMemberPointsCount() {
        return (memberPointsCount == null ? 0 : memberPointsCount);
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Returns -1 when no id is set; an object decoded from an Intent without an id holds 0
     * instead, because decodeFromIntent defaults it.
     */
    public Integer getSubmissionId() {
        return (submissionId == null ? Integer.valueOf(-1) : submissionId);
    }

    /**
     * Treats createdAt as seconds and converts to milliseconds, so 90 becomes 90000; unboxing
     * throws if createdAt is null, which getCreatedAgo checks first.
     */
    public Long getCreatedMillis() {
        return createdAt * 1000;
    }

    /**
     * Coordinates go to NmLocation as longitude, latitude, altitude; if either is null the current
     * location is left unchanged.
     */
    public void setLocation(Double latitude, Double longitude, String _altitude) {
        if (longitude != null && latitude != null) {
            this.location = new NmLocation(longitude, latitude, _altitude);
        }
    }

    public NmLocation  getLocation() {
        return this.location;
    }

    public String GetText() {
        return _text == null ? "" : _text;
    }

    /**
     * A missing count yields -1, which keeps it apart from a real count of zero.
     */
    public int getVoteCount() {
        int r = 0;

        if (voteCount == null) {
            _logger.info("VoteCount is NULL, Return -1");

            r = -1;
        } else {
            r = voteCount;
        }

        return r;
    }

    public Integer getMemberId() {
        return memberId;
    }

    /**
     * Produces relative text such as "5 minutes ago" through DateUtils with a minimum resolution
     * of 0; a null createdAt gives an empty string.
     */
    public String getCreatedAgo() {
        String returned = "";

        if (createdAt != null) {
            returned = returned + DateUtils.getRelativeTimeSpanString(getCreatedMillis(), System.currentTimeMillis(), 0);
        } else {
            _logger.info("Created is NULL of Submission: " + getSubmissionId());
        }

        return returned;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public ArrayList<JsonSpecies> getUserDefinedSpecies() {
        return userDefinedSpecies;
    }

    public ArrayList<Vote> getVotes() {
        return votes;
    }

    public ArrayList<Comment> getComments() {
        return comments;
    }

    public ArrayList<PhotoInfo> getPhotos() {
        return photos;
    }

    /**
     * Recreates the list when it is null, which happens if the five-argument constructor received
     * null.
     */
    public ArrayList getUnpublishedPhotos() {
        if (unpublishedPhotos == null) {
            unpublishedPhotos = new ArrayList();
        }

        return unpublishedPhotos;
    }

    public ExpertVote getExpertVote() {
        return expertVote;
    }

    /**
     * A coordinate of exactly 0 counts as missing, so a point on the equator or the prime meridian
     * reports no location.
     */
    public boolean hasLocation() {
        return this.location != null && this.location.getLatitude() != null && this.location.getLongitude() != null &&
                this.location.getLatitude() != 0 && this.location.getLongitude() != 0;
    }

    /**
     * Builds an unsent submission from a Sighting: location, text and special fields are copied,
     * and at most one photo becomes a TOP unpublished photo. A null sighting only logs, leaving
     * every field at its default.
     */
    public Submission(Sighting sighting) {
        if (sighting == null) {
            _logger.error("Cannot create submission from sighting!");
        } else {
            location = sighting.getLocation();
            _text = sighting.getText();

            ArrayList unpublishedPhotos = new ArrayList();
            // A photo is used only when its large version is cached locally, taking the cache
            // path; otherwise it is skipped with an error. A bitmap is considered only when there
            // is no photo.
            if (sighting.hasPhoto()) {
                if (!sighting.getPhoto().isCached(sighting.getPhoto().getLargeUrl())){
                    _logger.error("Local file doesnt exist! Cannot put as nmia_bitmap! " + sighting.getPhoto().cachePathFor(sighting.getPhoto().getLargeUrl()));
                } else {
                    unpublishedPhotos.add(new SelectedPhoto(sighting.getPhoto().cachePathFor(sighting.getPhoto().getLargeUrl()), CreateSubmissionActivity.PhotoSelected.TOP));
                }
            } else if (sighting.hasBitmap()) {
                unpublishedPhotos.add(new SelectedPhoto(sighting.getBitmap().getPath(), CreateSubmissionActivity.PhotoSelected.TOP));
            }

            this.unpublishedPhotos = unpublishedPhotos;
            specialFields = sighting.getSpecialFields();

            // Ids of 0 or below are not copied, leaving sightingId null.
            if (sighting.GetId() > 0) {
                sightingId = sighting.GetId();
            }
        }
    }


    /**
     * Called by decodeFromIntent; both lists are stored as given, not copied.
     */
    public Submission(int submissionId, String text, NmLocation location, ArrayList specialFields,
                      ArrayList unpublishedPhotos) {
        this.submissionId = submissionId;
        this.location = location;
        this._text = text;
        this.unpublishedPhotos = unpublishedPhotos;
        this.specialFields = specialFields;
    }

    @Override
    public String toString() {
        return "Submission - FromMember: " + this.memberDisplayName + " - VoteCount: " + this.voteCount +
                " - ExpertVote: " + expertVote + " - ID: " + this.submissionId + " - " + specialFields.size() +  " - Loc: " + this.location;
    }

    /**
     * Returns null for null input. Scalars are read first, then the location, then populate, then
     * the nested arrays; each list replaces its empty default only when its array is present.
     */
    public static Submission fromJson(JSONObject json) {
        Submission returned = null;

        if (json != null) {
            // Messages are cleared and recording switched off; recording is turned on only around
            // the id and member_id reads, and any messages left at the end are reported as a
            // json_error event.
            JsonValues.clearMessages();
            JsonValues.stopRecording();

            returned = new Submission();
            returned.memberDisplayName = JsonValues.getString(json, "member_display_name");
            returned._text = JsonValues.getString(json, "text");
            JsonValues.startRecording();
            returned.submissionId = JsonValues.getInteger(json, "id");
            JsonValues.stopRecording();
            returned.voteCount = JsonValues.getInteger(json, "votes_count");
            returned.locked = JsonValues.getBoolean(json, "locked");
            JsonValues.startRecording();
            returned.memberId = JsonValues.getInteger(json, "member_id");
            JsonValues.stopRecording();
            returned.memberPointsCount = JsonValues.getInteger(json, "member_points_count");
            returned.createdAt = JsonValues.getLong(json, "created");
            returned.lastModified = JsonValues.getLong(json, "last_modified");
            returned.accepted = JsonValues.getBoolean(json, "accepted");
            returned.thumbnail = JsonValues.getString(json, "thumbnail");
            returned.acceptedNmId = JsonValues.getInteger(json, "accepted_nm_id");
            returned.sightingId = JsonValues.getInteger(json, "sighting_id");
            returned.expertVote = ExpertVote.fromJSON(JsonValues.getJSONObject(json,
                    "expert_vote"));
            returned.json = json;

            JSONObject locationJson = JsonValues.getJSONObject(json, "location");
            returned.location = NmLocation.fromJson(locationJson);

            returned.populate(json);

            // votes, photos, comments and user defined species
            try {
                ArrayList votes = new ArrayList();
                JSONArray jsonArray = JsonValues.getJSONArray(json, "votes");

                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        votes.add(Vote.fromJson(jsonArray.getJSONObject(i)));
                    }

                    returned.votes = votes;
                }

                ArrayList photos = new ArrayList();
                jsonArray = JsonValues.getJSONArray(json, "photos");

                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        PhotoInfo toAdd = PhotoInfo.fromJson(jsonArray.getJSONObject(i));

                        photos.add(toAdd);
                    }

                    returned.photos = photos;
                }

                ArrayList comments = new ArrayList();
                jsonArray = JsonValues.getJSONArray(json, "comments");

                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        comments.add(Comment.fromJSON(jsonArray.getJSONObject(i)));
                    }

                    returned.comments = comments;
                }

                ArrayList userDefinedSpecies = new ArrayList();
                jsonArray = JsonValues.getJSONArray(json, "user_defined_species");

                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JsonSpecies parsed = JsonSpecies.fromJson(jsonArray.getJSONObject(i));
                        // Every species that arrives in this array is marked flagged before it is
                        // stored.
                        parsed.markFlagged();

                        userDefinedSpecies.add(parsed);
                    }

                    returned.userDefinedSpecies = userDefinedSpecies;
                }

            } catch (JSONException e) {
                e.printStackTrace();
                _logger.warn("Cant create Arrays...");
            }

            if (JsonValues.hasMessages()) {
                ErrorReporter.reportEvent("json_error", "NMIA_Submission Parsing", JsonValues.getMessagesText());
            }
        }

        return (returned);
    }

    /**
     * Writes nmsubmission_id only when set, the text always, the location through its own encoder,
     * each special field as nmsubmission_specialfield_ plus its key, and photos as a count plus
     * indexed path and type. Two photos, for example, give a count of 2 and keys
     * nmsubmission_photo0_path, nmsubmission_photo0_type, nmsubmission_photo1_path and
     * nmsubmission_photo1_type.
     */
    public void encodeToIntent(Intent intent) {
        if (intent == null) {
            _logger.error("Cannot encode submission into NULL Intent!");
        } else {
            if (this.submissionId != null) {
                intent.putExtra("nmsubmission_id", submissionId);
            }

            intent.putExtra("nmsubmission_text", this._text);

            if (this.location != null) {
                this.location.encodeToIntent(intent);
            }

            for (Object object: this.specialFields) {
                KeyValuePair kvp = (KeyValuePair)object;
                intent.putExtra("nmsubmission_specialfield_" + kvp.getKey(), kvp.getValue());
            }

            if (unpublishedPhotos != null && unpublishedPhotos.size() > 0) {
                intent.putExtra(("nmsubmission_unpublished_photo_count"), unpublishedPhotos.size());
            }

            if (unpublishedPhotos != null && unpublishedPhotos.size() > 0) {
                int counter = 0;

                for (Object o: this.unpublishedPhotos) {
                    SelectedPhoto p = (SelectedPhoto)o;
                    // The index advances only for non-null entries, so the written photos are
                    // numbered without gaps.
                    if (p != null) {
                        intent.putExtra("nmsubmission_photo" + counter + "_path", p.getPath());
                        // The photo type is stored in its int form and turned back with
                        // PhotoSelected.GetByInt when decoding.
                        intent.putExtra("nmsubmission_photo" + counter + "_type", p.getPhotoType().GetInt());

                        counter++;
                    }
                }
            }
        }
    }

    /**
     * Uses a different key from encodeToIntent and writes -1 when no id is set.
     */
    public void encodeIdToIntent(Intent intent) {
        intent.putExtra("nmia_submission_id", getSubmissionId());
    }

    /**
     * Returns null only when the intent has no extras; with extras but no id key, Bundle.getInt
     * gives 0.
     */
    public static Integer getSubmissionIdFromIntent(Intent intent) {
        Integer r = null;
        if (intent.getExtras() != null) {
            r = intent.getExtras().getInt("nmia_submission_id");
        } else {
            _logger.warn("SubmissionId not found in intent");
        }

        return r;
    }

    /**
     * Returns null for a null intent, missing extras, or when neither the id nor the text key is
     * present. A missing id becomes 0, and a missing photo count reads as 0, so no photos are
     * rebuilt.
     */
    public static Submission decodeFromIntent(Intent intent) {
        Submission returned = null;

        if (intent == null) {
            _logger.error("Cannot decode submission from NULL Intent!");
        } else if (intent.getExtras() == null) {
            _logger.error("Cannot getExtras submission from Intent!");
        } else if (intent.hasExtra("nmsubmission_id") || intent.hasExtra("nmsubmission_text")) {
            Integer id = intent.getIntExtra("nmsubmission_id", 0);
            String text = intent.getStringExtra("nmsubmission_text");
            NmLocation location = NmLocation.decodeFromIntent(intent);

            ArrayList specialFields = new ArrayList();
            // Every extra whose key starts with the special-field prefix is collected; the prefix
            // is removed to recover the key, and the value is read as a string.
            Set<String> keys = intent.getExtras().keySet();
            for (String x :keys) {
                if (x.startsWith("nmsubmission_specialfield_")) {
                    specialFields.add(new KeyValuePair(x.replace("nmsubmission_specialfield_", ""), intent.getExtras().getString(x)));
                }
            }

            int unpublishedPhotoCount = intent.getExtras().getInt(("nmsubmission_unpublished_photo_count"));
            _logger.trace("UnpubPhotoCount: "  + unpublishedPhotoCount);

            ArrayList unpublishedPhotos = new ArrayList();
            if (unpublishedPhotoCount > 0) {

                for (int i=0;i<unpublishedPhotoCount;i++) {
                    int type = intent.getExtras().getInt("nmsubmission_photo" + i + "_type" );
                    _logger.trace("Type: "  + type);

                    unpublishedPhotos.add(new SelectedPhoto(intent.getExtras().getString("nmsubmission_photo" + i + "_path"), CreateSubmissionActivity.PhotoSelected.GetByInt(type)));
                }
            }

            returned = new Submission(id, text, location, specialFields, unpublishedPhotos);
        }

        return returned;
    }

    public JSONObject getJson() {
        return this.json;
    }

    public ArrayList getSpecialFields() {
        return specialFields;
    }

    /**
     * Replaces the first entry with the same key by removing it and appending the new one, so the
     * field moves to the end: with [a=1, b=2], putting a=3 gives [b=2, a=3]. A null field or a
     * null list is ignored.
     */
    public void putSpecialField(KeyValuePair field) {
        if (field == null || specialFields == null) {
            return;
        }

        KeyValuePair toDeleteItem = null;

        for (Object o: specialFields) {
            KeyValuePair item = (KeyValuePair)o;

            if (item.getKey().equals(field.getKey())) {
                toDeleteItem = item;
                break;
            }
        }

        if (toDeleteItem != null) {
            specialFields.remove(toDeleteItem);
        }

        specialFields.add(field);
    }

    public Integer getAcceptedNmId() {
        return acceptedNmId;
    }

    public Integer getSightingId() {
        return sightingId;
    }
}
