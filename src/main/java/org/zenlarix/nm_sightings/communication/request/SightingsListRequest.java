/*
 * Builds a paged GET request for a sightings list at sightings under the sightings base URL. The
 * constructors take a filter, a sort order, a page and an optional member, nm id, genus and
 * kingdom. getBodyParams turns the inputs that are set into parameter names, and getRequestParams
 * copies the result into a new map. Only the WITH_PHOTO filter has any effect, and it is stored as
 * a boolean.
 */
package org.zenlarix.nm_sightings.communication.request;

import java.util.HashMap;

import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.activities.NMSightings_StGv_SightingsListActivity.ListOption_Filter;
import org.zenlarix.nm_sightings.activities.NMSightings_StGv_SightingsListActivity.ListOption_Sort;
import org.zenlarix.nm_sightings.callbacks.PathJoiner;
import org.zenlarix.nm_sightings.communication.request.base.SightingsRequest;
import org.zenlarix.nm_sightings.communication.request.base.Sightings_RequestType;
import org.zenlarix.nm_support.https.HttpMethods;

public class SightingsListRequest extends SightingsRequest {
    private String genus;
    private String kingdom;
    private Integer memberId;
    private Integer nmId;
    private Integer pageNumber;
    private ListOption_Sort sort;
    private boolean withPhotoOnly = false;

    public SightingsListRequest(ListOption_Filter filter, ListOption_Sort sort, int pageNumber, Integer memberId, Integer nmId, String genus, String kingdom) {
        this.pageNumber = pageNumber;
        // Sets withPhotoOnly only when the filter is non-null and equal to WITH_PHOTO; any other
        // filter, or null, leaves it false.
        if (!(filter == null || filter != ListOption_Filter.WITH_PHOTO)) {
            this.withPhotoOnly = true;
        }
        this.sort = sort;
        this.memberId = memberId;
        this.nmId = nmId;
        this.genus = genus;
        this.kingdom = kingdom;
    }

    /**
     * Does the same as the first constructor, with pageNumber moved to the front of the argument
     * list.
     */
    public SightingsListRequest(int pageNumber, ListOption_Filter filter, ListOption_Sort sort, Integer memberId, Integer nmId, String genus, String kingdom) {
        this.pageNumber = pageNumber;
        if (!(filter == null || filter != ListOption_Filter.WITH_PHOTO)) {
            this.withPhotoOnly = true;
        }
        this.sort = sort;
        this.memberId = memberId;
        this.nmId = nmId;
        this.genus = genus;
        this.kingdom = kingdom;
    }

    /**
     * Leaves page, sort, member, genus and kingdom null, so only nm_id and possibly the photo
     * filter are sent.
     */
    public SightingsListRequest(int nmId, boolean withPhotoOnly) {
        this.nmId = nmId;
        this.withPhotoOnly = withPhotoOnly;
    }

    /**
     * A null page, as left by the nm-id constructor, reads as 0.
     */
    public int getPageNumber() {
        if (this.pageNumber == null) {
            return 0;
        }
        return this.pageNumber.intValue();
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
        // nm_id takes precedence: genus and kingdom are sent only when nmId is null and both of
        // them are non-null.
        if (this.nmId != null) {
            ret.put("nm_id", this.nmId);
        } else if (!(this.genus == null || this.kingdom == null)) {
            ret.put("genus", this.genus);
            ret.put("kingdom", this.kingdom);
        }
        // A page of 0 or less is left out; for example, page 0 sends nothing and page 2 sends
        // page_number 2.
        if (!(this.pageNumber == null || this.pageNumber.intValue() <= 0)) {
            ret.put("page_number", this.pageNumber);
        }
        if (this.memberId != null) {
            ret.put("member_id", this.memberId);
        }
        // Maps sort options to order values; for example, LIKE_COUNT becomes likes_count. Any
        // other constant adds no order entry.
        if (this.sort != null) {
            switch (this.sort) {
                case SEEN:
                    ret.put("order", "date");
                    break;
                case LAST_ACTIVITY:
                    ret.put("order", "last_modified");
                    break;
                case LIKE_COUNT:
                    ret.put("order", "likes_count");
                    break;
                default:
                    break;
            }
        }
        if (this.withPhotoOnly) {
            ret.put("filter", "with_photo");
        }
        return ret;
    }

    @Override
    public HttpMethods getMethod() {
        return HttpMethods.GET;
    }

    @Override
    public Sightings_RequestType getRequestType() {
        return Sightings_RequestType.GetSightingsList;
    }

    @Override
    public String getUrl() {
        return PathJoiner.joinPaths(SightingsModule.getInstance().getConfig().getSightingsBaseUrl(), "sightings");
    }
}
