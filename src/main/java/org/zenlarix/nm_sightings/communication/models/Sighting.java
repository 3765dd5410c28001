/*
 * Models one sighting that can be built from server JSON by fromJson, packed into and rebuilt from
 * Android Intent extras by writeToIntent and fromIntent, and refreshed in place by updateFrom.
 * fromJson turns server times from seconds into milliseconds and collects comments, likes, photo,
 * location and the special fields parsed by the sightings store. The Intent round trip carries
 * only a subset (text, ids, dates, location, flags, special fields, bitmap path, photo URLs and
 * counts) and rebuilds through the constructor that takes counts instead of lists. Getters replace
 * missing numbers with defaults, and the like and comment counts reconcile a loaded list with a
 * reported total.
 */
package org.zenlarix.nm_sightings.communication.models;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.communication.model.base.ActionResponse;
import org.zenlarix.nm_support.helper_classes.KeyValuePair;
import org.zenlarix.nm_support.helper_classes.NmLocation;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;
import org.zenlarix.nm_support.util.JsonValues;
import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

/*-------------------------------------------------------------------------------------
/	Sighting Class - Sighting model, read from JSON and passed through Intents
/-------------------------------------------------------------------------------------*/
public class Sighting extends ActionResponse
{
    private static Logger _logger = LogManager.getLogger(Sighting.class);

    private String uuid;
    private String label;
    private Integer memberId;
    private Integer id;
    private Integer viewCount;
    private Integer submissionId;
    private Integer speciesId;
    /**
     * The time fields hold epoch milliseconds; fromJson multiplies the server's seconds by 1000.
     */
    private Long date;
    private Long lastEdited;
    private Long lastModified;
    private Long created;
    private String _text;
    private String memberPicUrl;
    private NmLocation location;
    private Photo photo;
    private ArrayList comments;
    /**
     * Reported totals kept next to the lists; after fromIntent only these are set, because the
     * lists are not carried in an Intent.
     */
    private Integer likeCount;
    private Integer commentCount;
    private ArrayList likes;
    private String genus;
    private String kingdom;

    /**
     * The raw object this sighting was parsed from, kept only by fromJson and updateFrom.
     */
    private JSONObject json;

    /**
     * Holds KeyValuePair items (writeToIntent casts it so); starts empty so a sighting built
     * without special fields has a list.
     */
    private ArrayList specialFields = new ArrayList();
    /**
     * Nullable, so writeToIntent can omit the extra when no value was ever set.
     */
    private Boolean shouldBePublished;
    private SightingsBitmap bitmap;
    private boolean selected;

    // Init Sighting from server data
    public Sighting(String uuid, Integer submissionId, String labelVal, Integer viewCount, Integer speciesIdVal, Long createdVal, String text, ArrayList comments, Long lastModified, NmLocation location, Integer memberId, Long date, Long lastEdited, Integer id, ArrayList likesVal, Photo photoVal, String memberPicUrl, JSONObject json, String genus, String kingdom)
    {
        // Used by fromJson; leaves specialFields at its empty default (fromJson sets them right
        // after) and likeCount and commentCount null, so counts come from the lists.
        this.uuid = uuid;
        this.genus = genus;
        this.kingdom = kingdom;
        label = labelVal;
        speciesId = speciesIdVal;
        this.submissionId = submissionId;
        created = createdVal;
        _text = text;
        this.comments = comments;
        this.lastEdited = lastEdited;
        this.lastModified = lastModified;
        this.location = location;
        this.memberId = memberId;
        this.date = date;
        this.id = id;
        this.json = json;
        this.likes = likesVal;
        photo = photoVal;
        this.memberPicUrl = memberPicUrl;
        this.viewCount = viewCount;
    }

    // Init base Sighting object
    public Sighting(String uuid, Integer submissionId, int id, String text, NmLocation location, Integer memberId, Long date, ArrayList specialFields, boolean shouldBePublished, SightingsBitmap bitmap, int speciesId, String smallUrl, String thumbUrl, String largeUrl, String memberPicUrl, Long created, Integer likeCount, Integer commentCount, String genus, String kingdom)
    {
        // Used by fromIntent; it takes counts in place of comment and like lists and leaves label,
        // viewCount, lastEdited, lastModified and json null.
        this.uuid = uuid;
        this.submissionId = submissionId;
        this.id = id;
        _text = text;
        this.location = location;
        this.memberId = memberId;
        this.date = date;
        this.specialFields = specialFields;
        this.shouldBePublished = shouldBePublished;
        this.bitmap = bitmap;
        this.speciesId = speciesId;
        this.created = created;
        this.likeCount = likeCount;
        this.commentCount = commentCount;
        this.genus = genus;
        this.kingdom = kingdom;

        // A Photo is made only when at least one URL is present, so hasPhoto stays false for a
        // sighting with no image URLs.
        if(smallUrl != null || thumbUrl != null || largeUrl != null)
        {
            photo = new Photo(largeUrl, smallUrl, thumbUrl, 0, 0, 0);
        }

        this.memberPicUrl = memberPicUrl;
    }

    // Init base Sighting object
    public Sighting(String uuid, Integer submissionId, int id, String text, NmLocation location, Integer memberId, Long date, ArrayList specialFields, boolean shouldBePublished, SightingsBitmap bitmap, int speciesId, boolean selected, Long lastEdited, String smallUrl, String thumbUrl, String largeUrl, Long created, Integer likeCount, Integer commentCount, String genus, String kingdom)
    {
        // Differs from the previous constructor by also taking selected and lastEdited, and by
        // taking no member picture URL.
        this.uuid = uuid;
        this.id = id;
        this.submissionId = submissionId;
        _text = text;
        this.location = location;
        this.memberId = memberId;
        this.date = date;
        this.specialFields = specialFields;
        this.shouldBePublished = shouldBePublished;
        this.bitmap = bitmap;
        this.speciesId = speciesId;
        this.selected = selected;
        this.lastEdited = lastEdited;
        this.created = created;
        this.likeCount = likeCount;
        this.commentCount = commentCount;
        this.genus = genus;
        this.kingdom = kingdom;

        if(smallUrl != null || thumbUrl != null || largeUrl != null)
        {
            photo = new Photo(largeUrl, smallUrl, thumbUrl, 0, 0, 0);
        }
    }

    // Update current sighting with new values
    public void updateFrom(Sighting updated)
    {
        // A null update is ignored and leaves every field as it was.
        if(updated != null)
        {
            _logger.trace("Updated values!");
            // GetId turns a null id into 0, so the id is never left null here.
            this.id = updated.GetId();
            _text = updated.getText();
            // Location is copied into a new NmLocation only when present; a null location in the
            // update keeps the current one, while every other field is replaced even by null.
            if(updated.getLocation() != null) location = new NmLocation(updated.getLocation().getLongitude(), updated.getLocation().getLatitude(), updated.getLocation().getFormattedAddress());
            this.memberId = updated.getMemberId();
            this.date = updated.date;
            this.specialFields = updated.specialFields;
            this.shouldBePublished = updated.shouldBePublished;
            this.bitmap = updated.bitmap;
            this.submissionId = updated.submissionId;
            this.speciesId = updated.speciesId;
            this.selected = updated.selected;
            this.lastEdited = updated.lastEdited;
            // Lists, bitmap, photo and json are shared with the update object, not copied.
            this.comments = updated.comments;
            this.json = updated.json;
            this.likes = updated.likes;
            this.photo = updated.photo;
            this.lastModified = updated.lastModified;
            this.label = updated.label;
            this.memberPicUrl = updated.memberPicUrl;
            this.created = updated.created;
            this.uuid = updated.uuid;
            this.genus = updated.genus;
            this.kingdom = updated.kingdom;
            this.likeCount = updated.likeCount;
            this.commentCount = updated.commentCount;
            this.viewCount = updated.viewCount;
        }
    }

    @Override
    public String toString()
    {
        // getSpecialFields is used so a null list prints as size 0 instead of throwing.
        return "Sightings_Object: Id " + id + " - MemberId " + memberId + " - SightDate: " + getDate() + " - CreatedDate: " + getCreatedDate() + " - LastEdited: " + getLastEdited() + " - Txt " + _text + " - SpeciesId: " + speciesId + " - Bitmap: " + bitmap + " - Photo: " + photo + " - SpecFields: " + getSpecialFields().size() + " - Genus: " + genus + " - Kingdom: " + kingdom;
    }

    // Translation to pass Sighting into an Intent
    public void writeToIntent(Intent intent)
    {
        if(intent == null) _logger.error("Cannot encode sighting into NULL Intent!");
        else
        {
            intent.putExtra("nmsighting_text", _text);
            intent.putExtra("nmsighting_genus", genus);
            intent.putExtra("nmsighting_kingdom", kingdom);
            if(location != null) location.encodeToIntent(intent);
            // A null memberId, date or created is stored as a null extra; fromIntent reads it back
            // as 0, and turns 0 into null for the two dates.
            intent.putExtra("nmsighting_memberid", memberId);
            // The cast unboxes, so the extra is stored as a plain int.
            if(submissionId != null) intent.putExtra("nmsighting_submissionid", (int)submissionId);
            intent.putExtra("nmsighting_date", date);
            intent.putExtra("nmsighting_created", created);
            intent.putExtra("nmsighting_uuid", uuid);

            if(shouldBePublished != null) intent.putExtra("nmsighting_shouldbepublished", shouldBePublished);

            for(KeyValuePair pair : ((ArrayList<KeyValuePair>)specialFields))
            {
                // Each special field gets its own extra named by the prefix plus its key, for
                // example "nmsighting_specialfield_habitat"; fromIntent finds them again by that
                // prefix.
                intent.putExtra("nmsighting_specialfield_"+pair.getKey(), pair.getValue());
            }

            // Only the bitmap's path travels in the Intent; fromIntent builds a new
            // SightingsBitmap from it.
            if(bitmap != null) intent.putExtra("nmsighting_bitmap", bitmap.getPath());
            // Only a positive species id is written, and fromIntent reads a missing one as -1.
            if(speciesId != null && speciesId > 0) intent.putExtra("nmsighting_speciesid", speciesId);
            if(id != null) intent.putExtra("nmsighting_id", (int)id);

            if(photo != null)
            {
                intent.putExtra("nmsighting_photo_smallurl", photo.getSmallUrl());
                intent.putExtra("nmsighting_photo_thumburl", photo.getThumbnailUrl());
                intent.putExtra("nmsighting_photo_largeurl", photo.getLargeUrl());
            }

            if(memberPicUrl != null) intent.putExtra("nmsighting_member_picurl", memberPicUrl);

            // The reconciled counts are written, not the lists, so after decoding getLikeCount and
            // getCommentCount still return the larger of list size and total.
            if(hasLikes())
            {
                intent.putExtra("nmsighting_likecount", getLikeCount());
                _logger.trace("Encode into has valid like count: " + getLikeCount());
            }
            if(hasComments()) intent.putExtra("nmsighting_commentcount", getCommentCount());
        }
    }

    public boolean hasLikes()
    {
        // True even when the list is empty, so a sighting from fromJson always has likes by this
        // test.
        return (likes != null || likeCount != null);
    }

    public boolean hasComments()
    {
        return (comments != null || commentCount != null);
    }

    // Translation to pull Sighting from an Intent
    public static Sighting fromIntent(Intent intent)
    {
        Sighting sighting = null;
        if(intent == null) _logger.error("Cannot decode sighting from NULL Intent!");
        else
        {
            if(intent.getExtras() == null) _logger.error("Cannot getExtras sighting from Intent!");
            else
            {
                // Defaults to false when the extra is absent, so a decoded sighting always carries
                // a non-null publish flag.
                boolean shouldBePublished = false;
                String uuid = null;

                String text = intent.getStringExtra("nmsighting_text");
                String genus = intent.getStringExtra("nmsighting_genus");
                String kingdom = intent.getStringExtra("nmsighting_kingdom");
                if(intent.hasExtra("nmsighting_uuid")) uuid = intent.getStringExtra("nmsighting_uuid");
                NmLocation location = NmLocation.decodeFromIntent(intent);
                // A missing member id becomes 0, not the -1 that getMemberId gives for null.
                Integer memberId = intent.getIntExtra("nmsighting_memberid", 0);
                Long date = intent.getLongExtra("nmsighting_date", 0);
                // 0 marks a missing date, so a real timestamp of exactly 0 also decodes as null.
                if(date == 0) date = null;

                Long created = intent.getLongExtra("nmsighting_created", 0);
                if(created == 0) created = null;
                if (intent.hasExtra("nmsighting_shouldbepublished"))  shouldBePublished = intent.getBooleanExtra("nmsighting_shouldbepublished", false);

                ArrayList<KeyValuePair> specialFields = new ArrayList<KeyValuePair>();
                // Scans every extra key, so special fields need no separate count or list of keys.
                for (String key : intent.getExtras().keySet())
                {
                    if (key.startsWith("nmsighting_specialfield_"))
                    {
                        specialFields.add(new KeyValuePair(key.replace("nmsighting_specialfield_", ""), intent.getExtras().getString(key)));
                    }
                }

                String bitmapPath = intent.getStringExtra("nmsighting_bitmap");
                SightingsBitmap bitmap = null;
                // An empty path counts as no bitmap.
                if(bitmapPath != null && !bitmapPath.equals("")) bitmap = new SightingsBitmap(bitmapPath);

                // A missing species id decodes as -1, which getSpeciesId returns as is and
                // writeToIntent leaves out again.
                Integer speciesId = intent.getIntExtra("nmsighting_speciesid", -1);
                // Bundle.getInt returns 0 when the key is missing, so an absent id becomes 0, not
                // null.
                Integer id = intent.getExtras().getInt("nmsighting_id");

                Integer submissionId = null;
                // containsKey tells an absent submission id apart from a stored 0, so absent stays
                // null.
                if(intent.getExtras().containsKey("nmsighting_submissionid"))
                {
                    submissionId = intent.getExtras().getInt("nmsighting_submissionid");
                }

                String smallUrl = intent.getStringExtra("nmsighting_photo_smallurl");
                String thumbUrl = intent.getStringExtra("nmsighting_photo_thumburl");
                String largeUrl = intent.getStringExtra("nmsighting_photo_largeurl");
                String memberPicUrl = intent.getStringExtra("nmsighting_member_picurl");

                Integer likeCount = null;
                Integer commentCount = null;

                // The counts stay null unless written, so hasLikes and hasComments are false for a
                // sighting encoded without them.
                if(intent.getExtras().containsKey("nmsighting_likecount"))
                {
                    likeCount = intent.getExtras().getInt("nmsighting_likecount");
                    _logger.trace("Decode from has valid like count: " + likeCount);
                }
                if(intent.getExtras().containsKey("nmsighting_commentcount")) commentCount = intent.getExtras().getInt("nmsighting_commentcount");

                // Label, view count, last edited, last modified, comments, likes and json are not
                // in the Intent and stay null.
                sighting = new Sighting(uuid, submissionId, id, text, location, memberId, date, specialFields, shouldBePublished, bitmap, speciesId, smallUrl, thumbUrl, largeUrl, memberPicUrl, created, likeCount, commentCount, genus, kingdom);
            }
        }
        return sighting;
    }

    // Translation to pull Sighting from a JSON object
    public static Sighting fromJson(JSONObject json)
    {
        Sighting result = null;
        if(json == null)  ErrorReporter.reportEvent("json_error", "CreateFromJSON JSONObject is NULL", "Sightings_Object");
        else
        {
            JsonValues.clearMessages();
            // Recording is on only around the id read; every other field here is read with it
            // paused.
            JsonValues.stopRecording();
            String label = JsonValues.getString(json, "member_display_name");
            Integer viewCount = JsonValues.getInteger(json, "member_points_count");

            String uuid = JsonValues.getString(json, "uuid");
            String genus = JsonValues.getString(json, "genus");
            String kingdom = JsonValues.getString(json, "kingdom");
            Integer speciesId = JsonValues.getInteger(json, "nm_id");
            Integer submissionId = JsonValues.getInteger(json, "submission_id");

            Long created = JsonValues.getLong(json, "created");
            // Server times come in seconds; for example 1500000000 becomes 1500000000000 ms, the
            // unit Date expects.
            if(created != null) created = created * 1000;
            String text = JsonValues.getString(json, "text");
            Long lastModified = JsonValues.getLong(json, "last_modified");
            if(lastModified != null) lastModified = lastModified * 1000;
            Integer memberId = JsonValues.getInteger(json, "member_id");
            Long date = JsonValues.getLong(json, "date");
            if(date != null) date = date * 1000;
            JsonValues.startRecording();
            Integer id = JsonValues.getInteger(json, "id");
            JsonValues.stopRecording();
            Long lastEdited = JsonValues.getLong(json, "last_edited");
            if(lastEdited != null) lastEdited = lastEdited * 1000;
            // The nested location and photo objects are handed straight to their own fromJson
            // methods, even when the lookup found nothing.
            NmLocation location = NmLocation.fromJson(JsonValues.getJSONObject(json, "location"));

            Photo photo = Photo.fromJson(JsonValues.getJSONObject(json, "photo"));

            ArrayList commentList = new ArrayList();
            JSONArray commentArray = JsonValues.getJSONArray(json, "comments");
            if(commentArray != null)
            {
                for(int key = 0; key < commentArray.length(); key++)
                {
                    // Each element is parsed in its own try, so a bad element or a null result is
                    // skipped and the rest are kept.
                    try
                    {
                        Comment comment = Comment.fromJson(commentArray.getJSONObject(key));
                        if(comment != null) commentList.add(comment);
                    }
                    catch (JSONException e) { e.printStackTrace(); }
                }
            }

            ArrayList likeList = new ArrayList();
            JSONArray likeArray = JsonValues.getJSONArray(json, "likes");
            if(likeArray != null)
            {
                for(int key = 0; key < likeArray.length(); key++)
                {
                    try
                    {
                        Like like = Like.fromJson(likeArray.getJSONObject(key));
                        if(like != null) likeList.add(like);
                    }
                    catch (JSONException e) { e.printStackTrace(); }
                }
            }

            String memberPicUrl = JsonValues.getString(json, "member_picture_url");

            // The comment and like lists are empty, never null, when the arrays are missing, so
            // hasComments and hasLikes are true for every parsed sighting.
            result = new Sighting(uuid, submissionId, label, viewCount, speciesId, created, text, commentList, lastModified, location, memberId, date, lastEdited, id, likeList, photo, memberPicUrl, json, genus, kingdom);
            // Special fields come from the whole JSON object through the sightings store, not from
            // a single key.
            result.setSpecialFields(SightingsModule.getInstance().getConfig().getSightingsStore().parseList(json));
            result.setSuccess(true);
        }
        return result;
    }

    // Sighting Date Setter
    public void setDate(Date value)
    {
        // A null date is ignored and keeps the current value.
        if(value != null) date = value.getTime();
    }

    // Field Getter/Setters
    private void setSpecialFields(ArrayList value)
    {
        specialFields = value;
    }
    public Photo getPhoto()
    {
        return photo;
    }
    public boolean hasPhoto()
    {
        return (photo != null);
    }
    public ArrayList getSpecialFields()
    {
        if(specialFields == null) specialFields = new ArrayList();
        return specialFields;
    }
    // Update specialField Value based on Key
    public void addSpecialField(KeyValuePair field)
    {
        // A null field is ignored; otherwise the first entry with the same key is removed and the
        // new one appended, so an updated field moves to the end of the list.
        if(field != null)
        {
            KeyValuePair found = null;
            for(KeyValuePair pair : (ArrayList<KeyValuePair>)getSpecialFields())
            {
                if(pair.getKey().equals(field.getKey()))
                {
                    found = pair;
                    break;
                }
            }
            if(found != null) getSpecialFields().remove(found);
            getSpecialFields().add(field);
        }
    }
    public ArrayList getLikes()
    {
        // A fresh empty list is returned each time and not stored, so adding to it doesn't change
        // the sighting.
        if(likes == null) return new ArrayList();
        else return likes;
    }
    public String getLabel()
    {
        return label;
    }
    // Location Setter
    public void setLocation(Double latitude, Double longitude, String formattedAddress)
    {
        // Both coordinates must be non-null or the call is ignored; note the argument order here
        // is latitude first while NmLocation takes longitude first.
        if(longitude != null && latitude != null) location = new NmLocation(longitude, latitude, formattedAddress);
    }
    // Location Getter
    public NmLocation getLocation()
    {
        return location;
    }
    public boolean hasLocation()
    {
        // Coordinates of exactly (0, 0) count as no location.
        return (location != null && location.getLongitude() != null && location.getLatitude() != null && (location.getLongitude() != 0 || location.getLatitude() != 0));
    }
    public String getLocationName()
    {
        return (location != null ? location.getDisplayAddress() : "");
    }
    // Field Getter/Setters
    public String getText()
    {
        return _text;
    }
    public Date getCreatedDate()
    {
        try
        {
            // The stored milliseconds are wrapped in a new Date; null created gives null.
            if(created != null) return new Date(created);
        }
        catch (Exception ex){ ex.printStackTrace(); }
        return null;
    }
    public Date getDate()
    {
        try
        {
            if(date != null) return new Date(date);
        }
        catch (Exception ex) { ex.printStackTrace(); }
        return null;
    }
    public int getCommentCount()
    {
        // Use the larger of the loaded comment list and the reported count
        int result = 0;
        if(comments != null)
        {
            // For example 3 loaded comments with a reported 5 gives 5, and 6 loaded with a
            // reported 5 gives 6.
            if(commentCount != null) result = comments.size() != commentCount ? Math.max(commentCount, comments.size()) : comments.size();
            else result = comments.size();
        }
        else
        {
            if(commentCount != null) result = commentCount;
            else result = 0;
        }
        return result;
    }
    public int getSpeciesId()
    {
        // A null species id reads as 0, but a value of -1 from fromIntent is returned unchanged.
        return (speciesId == null ? 0 : speciesId);
    }
    public String getGenus()
    {
        return genus;
    }
    public String getKingdom()
    {
        return kingdom;
    }
    public void clearSpeciesId()
    {
        speciesId = null;
    }
    public int getLikeCount()
    {
        // Use the larger of the loaded like list and the reported count
        int result = 0;
        if(likes != null)
        {
            // Same reconciliation as getCommentCount: 2 loaded likes and a reported 4 gives 4.
            if(likeCount != null) result = likes.size() != likeCount ? Math.max(likeCount, likes.size()) : likes.size();
            else result = likes.size();
        }
        else
        {
            if(likeCount != null) result = likeCount;
            else result = 0;
        }
        return result;
    }
    public int GetId()
    {
        return id == null ? 0 : id;
    }
    public JSONObject getJson()
    {
        return json;
    }
    public Integer getMemberId()
    {
        // A null member id reads as -1.
        return (memberId == null ? -1 : memberId);
    }
    // Return Comments sorted by created date, newest first
    public ArrayList getSortedComments()
    {
        ArrayList result = null;
        if(comments == null) result = new ArrayList();
        else
        {
            // Sorts the stored list in place, newest first, and returns it, so the sighting's own
            // comment order changes too.
            Collections.sort(comments, new CommentComparator(this));
            result = comments;
        }
        return result;
    }
    public boolean hasBitmap()
    {
        return (bitmap != null);
    }
    public SightingsBitmap getBitmap()
    {
        return bitmap;
    }
    public void setId(int value)
    {
        id = value;
    }
    public Long getLastEdited()
    {
        // A null edit time reads as 0.
        return (lastEdited == null ? 0 : lastEdited);
    }
    public String getMemberPicUrl()
    {
        return memberPicUrl;
    }
    public void setBitmap(SightingsBitmap value)
    {
        bitmap = value;
    }
    public String getUuid()
    {
        return uuid;
    }
    public int getViewCount()
    {
        return viewCount != null ? viewCount : 0;
    }
    public void setSubmissionId(Integer value)
    {
        submissionId = value;
    }
    public Integer getSubmissionId()
    {
        return submissionId;
    }
    public void clearGenusAndKingdom()
    {
        kingdom = null;
        genus = null;
    }
    public void setKingdom(String value)
    {
        kingdom = value;
    }
    public void setGenus(String value)
    {
        genus = value;
    }
    public void setSpeciesId(int value)
    {
        speciesId = value;
    }
    public void clearLocation()
    {
        // After this hasLocation is false and writeToIntent writes no location extras.
        location = null;
    }
}
