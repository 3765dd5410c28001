/*
 * Keeps the app's sightings state and routes sightings requests through the calling activity. A
 * lazily created singleton shares static state: the module config, the system options, member
 * metadata and, for each activity class, the last cached list. Beside that list it stores the
 * member, species, genus, kingdom, filter and sort it was fetched with. The start, request and
 * page-loading methods remember their query parameters in instance fields and send a request.
 * cacheSightingsList is then expected to run with the response, copying those parameters beside
 * the list so later calls can serve it from the cache. Sightings are also stored in the SQLite
 * table my_sightings through insert, update, delete and read methods, and rows saved with id 0
 * receive a fresh negative id.
 */
package org.zenlarix.nm_sightings;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Pair;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.zenlarix.StringResourceIds;
import org.zenlarix.image_advisor.ImageAdvisorModule;
import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_sightings.activities.NMSightings_BaseCommunicationMenuItemsActivity;
import org.zenlarix.nm_sightings.activities.NMSightings_DetailActivity;
import org.zenlarix.nm_sightings.activities.NMSightings_List_SightingsListActivity;
import org.zenlarix.nm_sightings.activities.NMSightings_StGv_SightingsListActivity;
import org.zenlarix.nm_sightings.activities.NMSightings_StGv_SightingsListActivity.ListOption_Filter;
import org.zenlarix.nm_sightings.activities.NMSightings_StGv_SightingsListActivity.ListOption_Sort;
import org.zenlarix.nm_sightings.communication.models.CachedSightingsList;
import org.zenlarix.nm_sightings.communication.models.ImageAdvisorList;
import org.zenlarix.nm_sightings.communication.models.MemberMetaData;
import org.zenlarix.nm_sightings.communication.models.Options;
import org.zenlarix.nm_sightings.communication.models.Sighting;
import org.zenlarix.nm_sightings.communication.models.SightingsBitmap;
import org.zenlarix.nm_sightings.communication.models.SightingsCountList;
import org.zenlarix.nm_sightings.communication.models.SightingsSearch;
import org.zenlarix.nm_sightings.communication.request.GetMapViewSightingsList_RequestObject;
import org.zenlarix.nm_sightings.communication.request.GetMapViewSightingsList_RequestObject.MapViewRequestFilter_Distance;
import org.zenlarix.nm_sightings.communication.request.GetMapViewSightingsList_RequestObject.MapViewRequestFilter_TimeLine;
import org.zenlarix.nm_sightings.communication.request.LocaleRequest;
import org.zenlarix.nm_sightings.communication.request.MemberInfoRequest;
import org.zenlarix.nm_sightings.communication.request.MemberSightingsRequest;
import org.zenlarix.nm_sightings.communication.request.SightingDetailRequest;
import org.zenlarix.nm_sightings.communication.request.SightingsListRequest;
import org.zenlarix.nm_sightings.communication.request.SpeciesSightingsRequest;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.app.AppInitializer;
import org.zenlarix.nm_support.app.AppModule;
import org.zenlarix.nm_support.helper_classes.JsonGenus;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;
import org.zenlarix.nm_support.helper_classes.KeyValuePair;
import org.zenlarix.nm_support.helper_classes.NmLocation;

public class SightingsModule {
    static Logger _logger = LogManager.getLogger(SightingsModule.class);

    /**
     * One-shot switch: startGetSightingsList bypasses the cache while it is true and then sets it
     * back to false, so it affects a single call.
     */
    public static boolean forceRefresh = false;
    /**
     * Last list per activity class. Lookups go through getCachedSightingsList;
     * getOrCreateCachedList does not put the lists it creates into this map.
     */
    private static HashMap cachedListsByActivity = new HashMap<Class, CachedSightingsList>();
    /**
     * This and the next five maps hold, per activity class, the query values recorded by
     * cacheSightingsList when that activity's list was stored. startGetSightingsList compares new
     * arguments against them to decide whether the cached list still fits; a missing key reads as
     * null.
     */
    private static HashMap memberIdsByActivity = new HashMap<>();
    private static HashMap speciesIdsByActivity = new HashMap<>();
    private static HashMap filterIdsByActivity = new HashMap<>();
    private static HashMap sortIdsByActivity = new HashMap<>();
    private static HashMap genusByActivity = new HashMap<>();
    private static HashMap kingdomsByActivity = new HashMap<>();
    /**
     * Static like the rest of the module state, so every instance shares it; setConfig writes it
     * and getConfig and HasConfig read it.
     */
    private static SightingsConfig config;
    /**
     * Also registered in cachedListsByActivity under NMSightings_List_SightingsListActivity by
     * setStoredSightingsList.
     */
    private static CachedSightingsList storedSightingsList;
    /**
     * Server metadata whose getSightingTimes maps sighting ids to timestamps; loadMemberSightings
     * compares these with local last_edited values. While null, member sightings cannot be synced
     * and a MemberInfoRequest is sent instead.
     */
    private static MemberMetaData memberMetaData;
    /**
     * Parsed from the per-locale JSON in the config, or replaced through setSystemOptions.
     */
    private static Options systemOptions;
    private static SightingsModule instance;
    private static SightingsCountList sightingsCounts;

    public static SightingsCountList getSightingsHandler() {
        return sightingsCounts;
    }

    /**
     * Creates the singleton on first use. instance is assigned before AppInitializer.initModule
     * runs, so a nested getInstance call during initialization gets the same object instead of
     * creating another one.
     */
    public static SightingsModule getInstance() {
        if (instance == null) {
            instance = new SightingsModule();
            AppInitializer.initModule(AppModule.SIGHTINGS);
        }

        return instance;
    }

    /**
     * Requires the singleton to exist as well as a config.
     */
    public static boolean IsConfigured() {
        return instance != null && instance.HasConfig();
    }

    public boolean HasConfig() {
        return config != null;
    }

    /**
     * With no config, logs and asks AppInitializer to initialize the module, then returns config
     * as it stands after that call.
     */
    public SightingsConfig getConfig() {
        if (config == null) {
            _logger.error("You did not configure this module");
            AppInitializer.initModule(AppModule.SIGHTINGS);
        }

        return config;
    }

    /**
     * Order: options are parsed from the new config first, then a SightingsRefreshTask starts on a
     * new thread. Each call starts its own task, so two calls start two tasks.
     */
    public void setConfig(SightingsConfig pConfig) {
        config = pConfig;

        refreshSystemOptionsFromLocal();

        new Thread(new SightingsRefreshTask(this)).start();
    }


    /**
     * Only forces creation of the ImageAdvisorModule singleton; the returned instance is
     * discarded.
     */
    public void prepareImageAdvisor() {
        ImageAdvisorModule.getInstance();
    }

    /**
     * Picks the JSON string stored for the content language's locale and falls back to the entry
     * for Locale("en") when that locale has no key. Any exception, including one from a null
     * config, is logged and leaves systemOptions unchanged.
     */
    public void refreshSystemOptionsFromLocal() {
        try {
            Locale l = SupportModule.getInstance().getConfig().getContentLanguage().getLocale();
            if (config.getLocalSystemOptions().containsKey(l)) {
                systemOptions = Options.fromJson(new JSONObject((String) config.getLocalSystemOptions().get(l)));
            } else
            {
                systemOptions = Options.fromJson(new JSONObject((String) config.getLocalSystemOptions().get(new Locale("en"))));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            _logger.error("Cannot RefreshSystemOptionsFromLocal - get systemOptions from default! " + e.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            _logger.error("Cannot RefreshSystemOptionsFromLocal! " + ex.toString());
        }
    }

    public Options getSystemOptions() {
        return systemOptions;
    }

    /**
     * Sends a LocaleRequest for the content language's language code, disabled through
     * setEnabled(false). createProgressBar is passed on to the activity's send call.
     */
    public void requestSightingsList(NMSightings_BaseCommunicationMenuItemsActivity c, boolean createProgressBar)
    {
        LocaleRequest lr = new LocaleRequest(SupportModule.getInstance().getConfig().getContentLanguage().getLocale().getLanguage());
        lr.setEnabled(false);
        c.sendRequestWithRefresh(lr, createProgressBar);
    }

    /**
     * Same request as requestSightingsList, with the progress flag fixed to false.
     */
    public void requestDefaultSightingsList(NMSightings_BaseCommunicationMenuItemsActivity c)
    {
        LocaleRequest lr = new LocaleRequest(SupportModule.getInstance().getConfig().getContentLanguage().getLocale().getLanguage());
        lr.setEnabled(false);
        c.sendRequestWithRefresh(lr, false);
    }

    /**
     * Returns null for a null activity or for one with no list stored. The map is recreated if it
     * has become null.
     */
    private static CachedSightingsList getCachedSightingsList(Class activity) {
        CachedSightingsList list = null;
        if (cachedListsByActivity == null)
            cachedListsByActivity = new HashMap<>();

        if (activity != null && cachedListsByActivity.containsKey(activity)) {
            list = (CachedSightingsList) cachedListsByActivity.get(activity);
        }

        return list;
    }

    /**
     * Null means nothing was recorded for the class. The next five getters follow the same
     * pattern, each for its own map.
     */
    private static Integer getSpeciesIdForActivity(Class cls) {
        Integer id = null;
        if (speciesIdsByActivity != null && speciesIdsByActivity.containsKey(cls)) {
            id = (Integer) speciesIdsByActivity.get(cls);
        }
        return id;
    }

    private static Integer getMemberIdForActivity(Class cls) {
        Integer id = null;
        if (memberIdsByActivity != null && memberIdsByActivity.containsKey(cls)) {
            id = (Integer) memberIdsByActivity.get(cls);
        }
        return id;
    }

    private static String getGenusForActivity(Class cls) {
        String genus = null;
        if (genusByActivity != null && genusByActivity.containsKey(cls)) {
            genus = (String) genusByActivity.get(cls);
        }
        return genus;
    }

    private static String getKingdomForActivity(Class cls) {
        String kingdom = null;
        if (kingdomsByActivity != null && kingdomsByActivity.containsKey(cls)) {
            kingdom = (String) kingdomsByActivity.get(cls);
        }
        return kingdom;
    }

    private static Integer getFilterIdForActivity(Class cls) {
        Integer id = null;
        if (filterIdsByActivity != null && filterIdsByActivity.containsKey(cls)) {
            id = (Integer) filterIdsByActivity.get(cls);
        }
        return id;
    }

    private static Integer getSortIdForActivity(Class cls) {
        Integer id = null;
        if (sortIdsByActivity != null && sortIdsByActivity.containsKey(cls)) {
            id = (Integer) sortIdsByActivity.get(cls);
        }
        return id;
    }

    /**
     * Serves the activity's cached list only when member, species, genus, kingdom, filter and
     * sort all match the values stored with that list. The list must also be non-empty and
     * forceRefresh must be off. In every other case, page 0 is requested from the server.
     */
    public void startGetSightingsList(NMSightings_BaseCommunicationMenuItemsActivity c, ListOption_Filter filter, ListOption_Sort sort, Integer memberId, Integer speciesId, String genus, String kingdom) {
        // Each flag turns true when the new value and the recorded one differ. Null against
        // non-null counts as a change, while two nulls count as equal. Example: memberId 5 against
        // a recorded null sets memberChanged; memberId 5 against a recorded 5 does not.
        boolean memberChanged = false;
        boolean speciesChanged = false;
        boolean queryChanged = false;

        Integer lastMemberId = getMemberIdForActivity(c.getClass());
        Integer lastSpeciesId = getSpeciesIdForActivity(c.getClass());
        String lastGenus = getGenusForActivity(c.getClass());
        String lastKingdom = getKingdomForActivity(c.getClass());

        if ((memberId != null && lastMemberId == null) ||
            (memberId == null && lastMemberId != null)) {
            memberChanged = true;
        }

        if (memberId != null && lastMemberId != null &&
            !memberId.equals(lastMemberId)) {
            memberChanged = true;
        }

        if ((speciesId != null && lastSpeciesId == null) ||
                (speciesId == null && lastSpeciesId != null)) {
            speciesChanged = true;
        }

        if (speciesId != null && lastSpeciesId != null &&
            !speciesId.equals(lastSpeciesId)) {
            speciesChanged = true;
        }

        // Genus
        if ((genus != null && lastGenus == null) ||
                (genus == null && lastGenus != null)) {
            queryChanged = true;
        }

        if (genus != null && lastGenus != null &&
                !genus.equals(lastGenus)) {
            queryChanged = true;
        }

        // Kingdom
        if ((kingdom != null && lastKingdom == null) ||
                (kingdom == null && lastKingdom != null)) {
            queryChanged = true;
        }

        if (kingdom != null && lastKingdom != null &&
                !kingdom.equals(lastKingdom)) {
            queryChanged = true;
        }

        // Remember this call's parameters in the instance fields. cacheSightingsList copies them
        // into the per-activity maps once the response is stored, so the next call can compare
        // against them.
        this.memberId = memberId;
        onlyThisSpeciesId_ = speciesId;
        this.genus = genus;
        this.kingdom = kingdom;

        // Filter and sort share sortChanged. A class with no recorded filter or sort counts as
        // changed, so an activity that never had its values recorded goes to the server.
        boolean sortChanged = false;
        Integer lastSortId = getSortIdForActivity(c.getClass());
        Integer savedFilterId = getFilterIdForActivity(c.getClass());

        // if last one != current one
        if (savedFilterId == null || savedFilterId != filter.GetId()) {
            sortChanged = true;
        }

        // if last one != current one
        if (lastSortId == null || lastSortId != sort.GetId()) {
            sortChanged = true;
        }

        _logger.trace("StartGetSightingsList! " + memberChanged + " - " + forceRefresh + " - " + sortChanged + " - " + savedFilterId + " vs " + filter + " - " + lastSortId + " vs " + sort + " - OnlyThisSpeciesId: " + onlyThisSpeciesId_);

        // Filter and sort ids join the remembered parameters set above, for cacheSightingsList to
        // record.
        filterId = filter.GetId();
        sortId = sort.GetId();

        CachedSightingsList storedList = getCachedSightingsList(c.getClass());
        if ((!memberChanged && !speciesChanged && !queryChanged && !forceRefresh && !sortChanged && storedList != null && storedList.getSightingsList().size() > 0)) {
            _logger.trace("GetSightings FROM STORED LOCAL LIST!!");
            c.onSightingsListResult(storedList, true);
        } else {
            _logger.trace("GetSightings FROM SERVER!!");
            // Page 0 restarts the list; loadNextSightingsPage asks for the pages after it.
            SightingsListRequest slr = new SightingsListRequest(filter, sort, 0, memberId, speciesId, genus, kingdom);
            c.sendRequestWithRefresh(slr, true);
        }

        // Cleared after either branch, so a forced refresh applies to exactly one call.
        if (forceRefresh) {
            forceRefresh = false;
        }
    }

    /**
     * Parameters of the most recent list request, read by cacheSightingsList.
     * startGetSightingsList and requestSightingsFromServer write all six; loadNextSightingsPage
     * writes all but memberId. The fields belong to the instance, but the maps they feed are
     * static.
     */
    private Integer onlyThisSpeciesId_;
    private String genus;
    private String kingdom;
    private Integer memberId;
    private Integer filterId;
    private Integer sortId;

    /**
     * Skips the cache check of startGetSightingsList: it records the parameters and always
     * requests page 0 from the server with a progress bar.
     */
    public void requestSightingsFromServer(NMSightings_BaseCommunicationMenuItemsActivity c, ListOption_Filter filter, ListOption_Sort sort, Integer memberIdFilter, Integer onlyThisSpeciesId, String genus, String kingdom) {
        memberId     = memberIdFilter;
        onlyThisSpeciesId_ = onlyThisSpeciesId;

        filterId = filter.GetId();
        sortId = sort.GetId();

        this.genus = genus;
        this.kingdom = kingdom;
        SightingsListRequest slr = new SightingsListRequest(filter, sort, 0, memberIdFilter, onlyThisSpeciesId, genus, kingdom);
        c.sendRequestWithRefresh(slr, true);
    }

    public void loadNextSightingsPage(NMSightings_BaseCommunicationMenuItemsActivity c, ListOption_Filter filter, ListOption_Sort sort, Integer memberIdFilter, Integer onlyThisSpeciesId, String genus, String kingdom) {
        // Page and count come from the activity's cached list. Example: a list cached at page 2
        // holding 40 sightings requests page 3 and shows "(40)" after the refresh text. memberId
        // is not reassigned here, so cacheSightingsList records the value left by the previous
        // call.
        int pageId = 1;
        int itemCount  = 20;
        if (getInstance().getOrCreateCachedList(c.getClass()) != null) {
            pageId    = getInstance().getOrCreateCachedList(c.getClass()).getPageNumber() + 1;
            itemCount = getInstance().getOrCreateCachedList(c.getClass()).getSightingsList().size();
        }

        filterId = filter.GetId();
        sortId = sort.GetId();

        onlyThisSpeciesId_ = onlyThisSpeciesId;
        this.genus = genus;
        this.kingdom = kingdom;

        String message = c.getResources().getString(StringResourceIds.nmsightings_dialog_refresh) + " (" + itemCount + ")";
        // This constructor takes the page first, unlike the page-0 requests elsewhere. The request
        // goes out through sendRequestWithMessage together with the built message.
        SightingsListRequest slr = new SightingsListRequest(pageId, filter, sort, memberIdFilter, onlyThisSpeciesId, genus, kingdom);
        c.sendRequestWithMessage(slr, message);
    }

    /**
     * Answers from the local table only: every row when no species is given, otherwise only the
     * rows whose species id matches.
     */
    public void showLocalSightings(NMSightings_BaseCommunicationMenuItemsActivity c, Integer onlyThisSpeciesId) {
        if (onlyThisSpeciesId == null) {
            c.onMemberSightingsListResult(new CachedSightingsList(true, getAllMySightings()));
        } else
        {
            c.onMemberSightingsListResult(new CachedSightingsList(true, getMySightingsOfSpeciesAsMap(onlyThisSpeciesId)));
        }
    }

    /**
     * Chooses between local rows and a sync request. A species filter or a missing login ends with
     * local rows. Missing member metadata triggers a MemberInfoRequest instead. Otherwise the ids
     * that need downloading go out in a MemberSightingsRequest.
     */
    public void loadMemberSightings(NMSightings_BaseCommunicationMenuItemsActivity c, Integer onlyThisSpeciesId) {
        if (onlyThisSpeciesId != null) {
            showLocalSightings(c, onlyThisSpeciesId);
            return;
        }
        // This login check uses the application context; the check before the member info request
        // below uses the activity.
        if (!LoginManager.getInstance().isLoggedIn(AppContext.getInstance())) {
            _logger.trace("User is not logged in, cannot load more!");
            showLocalSightings(c, onlyThisSpeciesId);
            return;
        }
        // Returns after sending the metadata request, so no sightings are requested on this pass.
        if (memberMetaData == null) {
            _logger.warn("Cannot get MemberSightings without memberMetaData, try starting request!");
            if (LoginManager.getInstance().isLoggedIn(c))
                c.sendRequestWithRefresh(new MemberInfoRequest(LoginManager.getInstance().loadData(c).GetId(), true), true);
            else
            {
                _logger.warn("Cannot get MemberSightings without logged in user!");
                showLocalSightings(c, onlyThisSpeciesId);
            }
            return;
        }

        // if got here: has User, has memberMetaData

        // check which Sighting we need to download from Server
        HashSet onlyTheseIds = new HashSet<Integer>();
        HashMap localTimestamps = getLocalSightingTimestamps(true);
        // With no local rows, every id from the metadata is queued, and the limit below does not
        // apply.
        if (localTimestamps == null || localTimestamps.keySet().size() == 0) {
            // no local sightings, load them all!
            onlyTheseIds.addAll(memberMetaData.getSightingTimes().keySet());
        } else {
            for (Object idObject : (Set)memberMetaData.getSightingTimes().keySet()) {
                Integer id = (Integer)idObject;
                if (!localTimestamps.containsKey(id)) {
                    _logger.warn("Didnt have sighting local: " + id);
                    onlyTheseIds.add(id);
                } else {
                    if (id == 92)
                        _logger.warn("MAYBEEE Need to load sighting: " + id + " - " + localTimestamps.get(id) + " vs " + memberMetaData.getSightingTimes().get(id));
                    if ((Long)localTimestamps.get(id) < (Long)memberMetaData.getSightingTimes().get(id)) {
                        _logger.warn("Need to load sighting: " + id + " - " + localTimestamps.get(id) + " vs " + memberMetaData.getSightingTimes().get(id));
                        onlyTheseIds.add(id);
                    }
                }

                // dont load more than 100
                if (onlyTheseIds.size() > 99) {
                    break;
                }
            }
        }

        _logger.warn("Need to download " + onlyTheseIds.size() + " of " + memberMetaData.getSightingTimes().size() + " items!");

        MemberSightingsRequest msr = new MemberSightingsRequest(onlyTheseIds, memberMetaData.getMemberId());
        c.sendRequestWithRefresh(msr, true);
    }

    /**
     * Answers from memory when metadata is already held, passing false as the second argument.
     * Otherwise it requests metadata for the logged-in user, with fetchSightings setting both the
     * request's enabled flag and the progress bar. Without a login, the callback receives null.
     */
    public void fetchMemberMetaData(NMSightings_BaseCommunicationMenuItemsActivity c, boolean fetchSightings) {
        if (memberMetaData != null) {
            c.onMemberMetaDataResult(memberMetaData, false);
            return;
        }

        if (LoginManager.getInstance().isLoggedIn(c)) {
            MemberInfoRequest mir = new MemberInfoRequest(LoginManager.getInstance().loadData(c).GetId());
            mir.setEnabled(fetchSightings);
            c.sendRequestWithRefresh(mir, fetchSightings);
        } else {
            _logger.error("Has no logged in user, cannot get MemberMetaData!");
            c.onMemberMetaDataResult((MemberMetaData) null, false);
        }
    }

    /**
     * Always asks the server, even when metadata is already held. The second MemberInfoRequest
     * argument is true only when the local table is empty. Without a login, the callback gets null
     * with true, where fetchMemberMetaData passes false.
     */
    public void requestMemberMetaData(NMSightings_BaseCommunicationMenuItemsActivity c, boolean loadMemberMetaData, boolean fetchSightings) {
        if (LoginManager.getInstance().isLoggedIn(c)) {
            HashMap localTimestamps = getLocalSightingTimestamps(true);
            boolean fetchSightingsAfterwards = true;
            if (localTimestamps != null && localTimestamps.keySet().size() > 0) {
                fetchSightingsAfterwards = false;
            }

            MemberInfoRequest mir = new MemberInfoRequest(LoginManager.getInstance().loadData(c).GetId(), fetchSightingsAfterwards);
            mir.setEnabled(fetchSightings);
            c.sendRequestWithRefresh(mir, loadMemberMetaData);
        } else {
            _logger.error("Has no logged in user, cannot get MemberMetaData!");
            c.onMemberMetaDataResult((MemberMetaData)null, true);
        }
    }

    public void requestSightingDetail(NMSightings_DetailActivity c, Integer sightingId) {
        SightingDetailRequest sightingDetailRequest = new SightingDetailRequest(sightingId);
        c.sendRequestWithRefresh(sightingDetailRequest, true);
    }

    /**
     * Passes an already known sighting along with its id.
     */
    public void requestSightingDetailWithOptions(NMSightings_DetailActivity c, Integer sightingId, Sighting sighting) {
        SightingDetailRequest sightingDetailRequest = new SightingDetailRequest(sightingId, sighting);
        c.sendRequestWithRefresh(sightingDetailRequest, true);
    }

    /**
     * Lookup order: the cached list of NMSightings_StGv_SightingsListActivity, then rows in the
     * local table, and only then a server request.
     */
    public void showSightingDetail(NMSightings_DetailActivity c, Integer sightingId) {
        // check in default SightingsList
        if (getOrCreateCachedList(NMSightings_StGv_SightingsListActivity.class) != null) {
            if (getOrCreateCachedList(NMSightings_StGv_SightingsListActivity.class).containsSighting(sightingId)) {
                c.onSightingResult(getOrCreateCachedList(NMSightings_StGv_SightingsListActivity.class).getSighting(sightingId));
                return;
            }
        }

        // check local sightings
        if (getOrCreateCachedList(NMSightings_StGv_SightingsListActivity.class) != null) {
            // A row's presence is tested through the id-to-timestamp map before getMySighting
            // reads the full row.
            if (getLocalSightingTimestamps(true).containsKey(sightingId)) {
                c.onSightingResult(getMySighting(sightingId));
                return;
            }
        }

        // request from server
        requestSightingDetail(c, sightingId);
    }

    public void requestSpeciesSightings(NMSightings_BaseCommunicationMenuItemsActivity c, Integer speciesId) {
        SpeciesSightingsRequest speciesSightingsRequest = new SpeciesSightingsRequest(speciesId);
        c.sendRequestWithRefresh(speciesSightingsRequest, true);
    }

    /**
     * Only the distance filter's name goes into the request, and a null filter sends null. The
     * time-line filter and the coordinates are passed as given.
     */
    public void requestMapViewSightings(NMSightings_BaseCommunicationMenuItemsActivity c, MapViewRequestFilter_TimeLine timeLineFilter, MapViewRequestFilter_Distance distanceFilter, Double lat, Double lng) {
        String distanceFilterText = null;
        if (distanceFilter != null) {
            distanceFilterText = distanceFilter.GetFilterName();
        }
        GetMapViewSightingsList_RequestObject req = new GetMapViewSightingsList_RequestObject(timeLineFilter, distanceFilterText, lat, lng);
        c.sendRequestWithRefresh(req, true);
    }

    /**
     * Creates an empty list for the class on first use, then adds the sighting to whichever list
     * is stored. The remove and put leave the same list object under the key.
     */
    public void addSightingToCachedList(Sighting s, Class forActivity) {
        CachedSightingsList cachedList = new CachedSightingsList(false, new LinkedHashMap<>());

        if (!cachedListsByActivity.containsKey(forActivity))
        {
            cachedListsByActivity.put(forActivity, cachedList);
        }

        cachedList = (CachedSightingsList)cachedListsByActivity.get(forActivity);

        // get or create CachedSightingsList for this Activity

        cachedList.addSighting(s);

        cachedListsByActivity.remove(forActivity);
        cachedListsByActivity.put(forActivity, cachedList);
        _logger.trace("PutCachedSightingsList: " + forActivity + " - " + cachedList);
    }

    /**
     * Replaces the activity's list. A null filter or sort does not clear the value stored earlier,
     * so the stored values can mix parameters from different requests.
     */
    public void cacheSightingsList(CachedSightingsList list, Class forActivity) {
        // Stores the given list object under the class, replacing any earlier one.
        if (cachedListsByActivity.containsKey(forActivity)) {
            // remove the old one
            cachedListsByActivity.remove(forActivity);
        }

        cachedListsByActivity.put(forActivity, list);
        _logger.trace("PutCachedSightingsList: " + forActivity + " - " + list);

        // The recorded values come from the instance fields set by the last start, request or page
        // call, not from the list. Member, species, genus and kingdom entries are removed when
        // their field is null.
        if (memberId != null) {
            if (memberIdsByActivity.containsKey(forActivity)) {
                memberIdsByActivity.remove(forActivity);
            }
            memberIdsByActivity.put(forActivity, memberId);
        } else {
            memberIdsByActivity.remove(forActivity);
        }

        if (onlyThisSpeciesId_ != null) {
            if (speciesIdsByActivity.containsKey(forActivity)) {
                speciesIdsByActivity.remove(forActivity);
            }
            speciesIdsByActivity.put(forActivity, onlyThisSpeciesId_);
        } else {
            speciesIdsByActivity.remove(forActivity);
        }

        if (filterId != null) {
            if (filterIdsByActivity.containsKey(forActivity)) {
                filterIdsByActivity.remove(forActivity);
            }
            filterIdsByActivity.put(forActivity, filterId);
        }

        if (sortId != null) {
            if (sortIdsByActivity.containsKey(forActivity)) {
                sortIdsByActivity.remove(forActivity);
            }
            sortIdsByActivity.put(forActivity, sortId);
        }

        if (genus != null) {
            if (genusByActivity.containsKey(forActivity)) {
                genusByActivity.remove(forActivity);
            }
            genusByActivity.put(forActivity, genus);
        } else {
            genusByActivity.remove(forActivity);
        }

        if (kingdom != null) {
            if (kingdomsByActivity.containsKey(forActivity)) {
                kingdomsByActivity.remove(forActivity);
            }
            kingdomsByActivity.put(forActivity, kingdom);
        } else {
            kingdomsByActivity.remove(forActivity);
        }
    }

    /**
     * getOrCreateCachedList does not store the list it creates, so the sighting only lands in a
     * list already cached for the class.
     */
    public void updateSightingInCachedList(Sighting s, Class forActivity) {
        if (s != null) {
            getOrCreateCachedList(forActivity).addSighting(s);
        }
    }

    /**
     * Merges a further page: the page number and last-page flag come from l, and its sightings are
     * added to the cached map. As in updateSightingInCachedList, nothing is kept when no list is
     * cached for the class.
     */
    public void updateCachedList(CachedSightingsList l, Class forActivity) {
        if (l != null) {
            getOrCreateCachedList(forActivity).setPageNumber(l.getPageNumber());
            getOrCreateCachedList(forActivity).setLastPage(l.isLastPage());
        }

        if (l != null && l.getSightingsMap() != null) {
            getOrCreateCachedList(forActivity).addAllSightings(l.getSightingsMap());
        }
    }

    public ImageAdvisorList getImageAdvisorList() {
        return buildImageAdvisorList(null);
    }

    /**
     * Makes sure the image advisor module exists before loading submissions. onlyWithRandomId is
     * passed through, and getImageAdvisorList passes null. Any exception yields an empty list
     * instead of propagating.
     */
    public ImageAdvisorList buildImageAdvisorList(HashSet onlyWithRandomId) {
        try {
            ImageAdvisorModule.getInstance();

            return new ImageAdvisorList(null, AdvisorState.loadSubmissions(onlyWithRandomId));
        } catch (Exception ex) {
            return new ImageAdvisorList(null, new ArrayList<>());
        }
    }

    /**
     * Same guard as buildImageAdvisorList: species come from AdvisorState, or the search is empty
     * on any exception.
     */
    public SightingsSearch getImageAdvisorSightings() {
        try {
            ImageAdvisorModule.getInstance();

            return new SightingsSearch(null, AdvisorState.getSpeciesList());
        } catch (Exception ex) {
            return new SightingsSearch(null, new ArrayList<>());
        }
    }

    /**
     * Linear search of the species list by id, rebuilding the list on each call. Returns null when
     * the list is empty or nothing matches.
     */
    public JsonSpecies findImageAdvisorItemById(int speciesId) {
        ImageAdvisorList list = getImageAdvisorList();
        if (list == null || list.getSpeciesList() == null || list.getSpeciesList().size() <= 0)
            return null;

        for (Object o : list.getSpeciesList()) {
            JsonSpecies species = (JsonSpecies) o;

            if (species.GetId() == speciesId)
                return species;
        }

        return null;
    }











    /**
     * Results of HelperPreloadTask, keyed by a Pair of latin name and kingdom and read by
     * findHelperItemByNames. Null until preloadHelperItems first runs.
     */
    static HashMap preloadedHelperItems = null;
    public void preloadHelperItems() {
        // Returns early only when the map already holds entries. Otherwise it installs an empty
        // map and starts HelperPreloadTask on a new thread, so lookups made before the task fills
        // the map find nothing there.
        if (preloadedHelperItems != null && preloadedHelperItems.keySet().size() > 0) {
            _logger.trace("Dont need to preload, already have them! " + preloadedHelperItems.size());
            return;
        }

        preloadedHelperItems = new HashMap();

        new Thread(new HelperPreloadTask(this)).start();
    }

    /**
     * Search order: the settings store, then the preloaded items under the exact name and kingdom
     * pair, then the image advisor's entries. Null or empty input returns null before any preload
     * starts. A match in either list needs an equal latin name and an equal kingdom.
     */
    public JsonGenus findHelperItemByNames(String enteredLatinName, String enteredKingdom) {
        if (enteredLatinName == null || enteredLatinName.equals("") || enteredKingdom == null || enteredKingdom.equals("")) {
            return null;
        }

        preloadHelperItems();

        JsonGenus foundItem = SettingsHolder.getInstance().getSettings().getSettingsStore().getGenus(enteredLatinName, enteredKingdom);

        if (foundItem != null)
            return foundItem;

        SightingsSearch imageAdvisorSearch = getImageAdvisorSightings();
        // android.util.Pair compares both members, so only the same name and kingdom share a key.
        Pair searchKey = new Pair(enteredLatinName, enteredKingdom);
        if (preloadedHelperItems.containsKey(searchKey)) {
            ArrayList preloaded = (ArrayList) preloadedHelperItems.get(searchKey);
            for (Object genObj : preloaded) {
                JsonGenus g = (JsonGenus)genObj;
                if (g.getLatinName().equals(enteredLatinName) && g.getKingdom().equals(enteredKingdom)) {
                    return g;
                }
            }
        }

        if (imageAdvisorSearch != null && imageAdvisorSearch.getEntries() != null && imageAdvisorSearch.getEntries().size() > 0) {
            for (Object genObj : imageAdvisorSearch.getEntries()) {
                JsonGenus g = (JsonGenus)genObj;
                if (g.getLatinName().equals(enteredLatinName) && g.getKingdom().equals(enteredKingdom)) {
                    return g;
                }
            }
        }

        return null;
    }

    /**
     * Rewrites every column of the row with the sighting's id. A parameter left unbound is NULL in
     * SQLite, so any value the sighting lacks clears its column. Returns the id on success and
     * null on failure; an id of 0 goes to saveSighting instead, which inserts.
     */
    public Integer updateMySighting(Sighting mySighting) {
        Integer updatedSightingId = null;
        SQLiteDatabase writableDatabase = SettingsHolder.getInstance().getSettings().getSettingsStore().getDatabase();
        if (mySighting == null) {
            _logger.error("Cannot SaveSighting with NULL Sighting!");
            return null;
        } else if (mySighting.GetId() == 0) {
            _logger.warn("Id is 0, cannot update, create now!");
            return saveSighting(mySighting);
        }

        try {

            // Parameter numbers 1 to 20 follow the column order of this SET list. The id is
            // concatenated into the WHERE clause, not bound.
            String updateString = "UPDATE my_sightings SET " +
                    "nm_species_id = ?, " +
                    "longitude = ?, " +
                    "latitude = ?, " +
                    "formatted_address = ?, " +
                    "node = ?, " +
                    "special_fields = ?, " +
                    "date = ?, " +
                    "imagepath = ?, " +
                    "last_edited = ?, " +
                    "small_url = ?, " +
                    "thumb_url = ?, " +
                    "large_url = ?, " +
                    "member_id = ?, " +
                    "created_date = ?, " +
                    "like_count = ?, " +
                    "comment_count = ?, " +
                    "uuid = ?, " +
                    "submission_id = ?, " +
                    "genus = ?, " +
                    "kingdom = ? " +
                    "WHERE id = " + mySighting.GetId() + ";";

            writableDatabase.beginTransaction();

            SQLiteStatement stmt = writableDatabase.compileStatement(updateString);
            // Species ids of 0 or below stay unbound and are written as NULL.
            if (mySighting.getSpeciesId() > 0) {
                stmt.bindLong(1, mySighting.getSpeciesId());
            }

            // Longitude and latitude are bound only when a formatted address exists as well;
            // without an address all three columns become NULL.
            if (mySighting.hasLocation()) {
                if (mySighting.getLocation().getFormattedAddress() != null) {
                    stmt.bindDouble(2, mySighting.getLocation().getLongitude());
                }

                if (mySighting.getLocation().getFormattedAddress() != null) {
                    stmt.bindDouble(3, mySighting.getLocation().getLatitude());
                }

                if (mySighting.getLocation().getFormattedAddress() != null) {
                    stmt.bindString(4, mySighting.getLocation().getFormattedAddress());
                }
            }

            if (mySighting.getText() != null && !mySighting.getText().equals("")) {
                stmt.bindString(5, mySighting.getText());
            }

            // Special fields are packed into one string: key, "-----", value, then "_____" as
            // terminator. Each run of five underscores in a value is first shortened to one.
            // Example: key a with value x_____y gives a-----x_y_____, which getMySighting splits
            // back into its pair.
            if (mySighting.getSpecialFields() != null && mySighting.getSpecialFields().size() > 0) {
                String fieldStr = "";
                for (Object fieldObj : mySighting.getSpecialFields()) {
                    KeyValuePair field = (KeyValuePair) fieldObj;
                    fieldStr += field.getKey() + "-----" + field.getValue().replaceAll("_____", "_") + "_____";
                }
                if (!fieldStr.equals("")) {
                    stmt.bindString(6, fieldStr);
                }
            }

            if (mySighting.getDate() != null) {
                stmt.bindLong(7, mySighting.getDate().getTime());
            }

            if (mySighting.getBitmap() != null) {
                stmt.bindString(8, mySighting.getBitmap().getPath());
            }

            // last_edited is always the save time; loadMemberSightings compares this value with
            // the server's times.
            stmt.bindLong(9, new Date().getTime());

            // All three photo URLs are bound together when a photo exists; otherwise all three
            // become NULL.
            if (mySighting.hasPhoto()) {
                stmt.bindString(10, mySighting.getPhoto().getSmallUrl());
                stmt.bindString(11, mySighting.getPhoto().getThumbnailUrl());
                stmt.bindString(12, mySighting.getPhoto().getLargeUrl());
            }

            // member_id is bound unconditionally, unlike most columns.
            stmt.bindLong(13, mySighting.getMemberId());
            if (mySighting.getCreatedDate() != null) {
                stmt.bindLong(14, mySighting.getCreatedDate().getTime());
            }

            if (mySighting.hasLikes()) {
                stmt.bindLong(15, mySighting.getLikeCount());
            }

            if (mySighting.hasComments()) {
                stmt.bindLong(16, mySighting.getCommentCount());
            }

            if (mySighting.getUuid() != null) {
                stmt.bindString(17, mySighting.getUuid());
            }

            if (mySighting.getSubmissionId() != null) {
                stmt.bindLong(18, mySighting.getSubmissionId());
            }

            if (mySighting.getGenus() != null) {
                stmt.bindString(19, mySighting.getGenus());
            }

            if (mySighting.getKingdom() != null) {
                stmt.bindString(20, mySighting.getKingdom());
            }

            stmt.execute();
            stmt.clearBindings();

            // Marking success before endTransaction commits. The catch path ends the transaction
            // without that mark, which rolls the update back.
            writableDatabase.setTransactionSuccessful();
            writableDatabase.endTransaction();

            updatedSightingId = mySighting.GetId();
            _logger.trace("Update My Sighting successful: " + mySighting);
        } catch (Exception e) {
            _logger.error("Cannot UpdateMySighting " + e.toString());
            e.printStackTrace();

            writableDatabase.endTransaction();
        }

        return updatedSightingId;
    }


    /**
     * Maps any id to its non-positive form: 3 and -3 both give -3.
     */
    public static int toNegativeId(int currentSightingId) {
        return -Math.abs(currentSightingId);
    }
    /**
     * Inserts, or updates when the sighting's nonzero id already has a row.
     */
    public Integer saveSighting(Sighting mySighting) {
        return insertOrUpdateSighting(mySighting, false);
    }

    /**
     * A nonzero id that already has a row goes to updateMySighting. An id of 0 first receives a
     * fresh negative id, which is written back into the sighting passed in, and then the row is
     * inserted. Returns the id used, or null on failure.
     */
    public Integer insertOrUpdateSighting(Sighting mySighting, boolean alwaysInsert) {
        SQLiteDatabase writableDatabase = SettingsHolder.getInstance().getSettings().getSettingsStore().getDatabase();
        Integer newSightingId = null;
        if (mySighting == null) {
            _logger.error("Cannot SaveSighting with NULL Sighting!");
            return null;
        }

        _logger.debug("Save Sighting: " + mySighting);

        if (mySighting.GetId() != 0 && getLocalSightingTimestamps(false).containsKey(mySighting.GetId())) {
            _logger.warn("Sighting is already in DB, update it!!");
            return updateMySighting(mySighting);
        }

        // Example: with rows 1 and -2, where the cursor returns -2 last, getNextSightingId yields
        // -3, and toNegativeId keeps it at -3.
        if (mySighting.GetId() == 0) {
            int currentSightingId = getNextSightingId();
            currentSightingId = toNegativeId(currentSightingId);
            mySighting.setId(currentSightingId);
            _logger.trace("GetNextSightingId: " + currentSightingId);
        }

        try {
            writableDatabase.beginTransaction();

            // Parameter numbers are one higher than in updateMySighting because id comes first
            // here.
            SQLiteStatement stmt = writableDatabase.compileStatement("INSERT INTO my_sightings (id, nm_species_id, longitude, latitude, formatted_address, node, special_fields, date, imagepath, last_edited, small_url, thumb_url, large_url, member_id, created_date, like_count, comment_count, uuid, submission_id, genus, kingdom) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

            if (mySighting.GetId() == 0) {
                _logger.error("Should never save a sighting with ID 0!!!");
                return null;
            } else {
                stmt.bindLong(1, mySighting.GetId());
                if (mySighting.getSpeciesId() > 0) {
                    stmt.bindLong(2, mySighting.getSpeciesId());
                }

                if (mySighting.getLocation() != null && mySighting.hasLocation()) {
                    if (mySighting.getLocation().getFormattedAddress() != null) {
                        stmt.bindDouble(3, mySighting.getLocation().getLongitude());
                    }

                    if (mySighting.getLocation().getFormattedAddress() != null) {
                        stmt.bindDouble(4, mySighting.getLocation().getLatitude());
                    }

                    if (mySighting.getLocation().getFormattedAddress() != null) {
                        stmt.bindString(5, mySighting.getLocation().getFormattedAddress());
                    }
                }

                if (mySighting.getText() != null && !mySighting.getText().equals("")) {
                    stmt.bindString(6, mySighting.getText());
                }

                if (mySighting.getSpecialFields() != null && mySighting.getSpecialFields().size() > 0) {
                    String fieldStr = "";
                    for (Object fieldObj : mySighting.getSpecialFields()) {
                        KeyValuePair field = (KeyValuePair) fieldObj;
                        fieldStr += field.getKey() + "-----" + field.getValue().replaceAll("_____", "_") + "_____";
                    }
                    if (!fieldStr.equals("")) {
                        stmt.bindString(7, fieldStr);
                    }
                }

                if (mySighting.getDate() != null) {
                    stmt.bindLong(8, mySighting.getDate().getTime());
                }

                if (mySighting.getBitmap() != null) {
                    stmt.bindString(9, mySighting.getBitmap().getPath());
                }
                stmt.bindLong(10, new Date().getTime());

                if (mySighting.hasPhoto()) {
                    stmt.bindString(11, mySighting.getPhoto().getSmallUrl());
                    stmt.bindString(12, mySighting.getPhoto().getThumbnailUrl());
                    stmt.bindString(13, mySighting.getPhoto().getLargeUrl());
                }

                stmt.bindLong(14, mySighting.getMemberId());

                // created_date falls back to the insert time, while updateMySighting leaves it
                // NULL when absent.
                Long createdDate = new Date().getTime();
                if (mySighting.getCreatedDate() != null) {
                    createdDate = mySighting.getCreatedDate().getTime();
                }
                stmt.bindLong(15, createdDate);

                if (mySighting.hasLikes()) {
                    stmt.bindLong(16, mySighting.getLikeCount());
                }

                if (mySighting.hasComments()) {
                    stmt.bindLong(17, mySighting.getCommentCount());
                }

                if (mySighting.getUuid() != null) {
                    stmt.bindString(18, mySighting.getUuid());
                }

                if (mySighting.getSubmissionId() != null) {
                    stmt.bindLong(19, mySighting.getSubmissionId());
                }

                if (mySighting.getGenus() != null) {
                    stmt.bindString(20, mySighting.getGenus());
                }

                if (mySighting.getKingdom() != null) {
                    stmt.bindString(21, mySighting.getKingdom());
                }

                stmt.execute();
                stmt.clearBindings();

                writableDatabase.setTransactionSuccessful();
                writableDatabase.endTransaction();

                newSightingId = mySighting.GetId();
                _logger.trace("Create My Sighting successful: " + mySighting);
            }
        } catch (Exception e) {
            _logger.error("Cannot SaveSighting " + e.toString() + " " + mySighting);
            e.printStackTrace();

            writableDatabase.endTransaction();
        }

        return newSightingId;
    }

    /**
     * Removes every row of the member. True means no exception was thrown, even when no row
     * matched; the row count is only logged.
     */
    public boolean deleteMySightingsOfMember(int memberId) {
        SQLiteDatabase writableDatabase = SettingsHolder.getInstance().getSettings().getSettingsStore().getDatabase();
        try {
            int numRowsAffected = writableDatabase.delete("my_sightings", "member_id = " + memberId, null);
            _logger.trace("Deleted my sightings of memberid: " + memberId + " - Count: " + numRowsAffected);

            return true;
        } catch (Exception ex) {
            _logger.error("Cannot delete of memberid: " + memberId);
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Returns true even if no row had the id.
     */
    public boolean deleteMySighting(int sightingId) {
        SQLiteDatabase writableDatabase = SettingsHolder.getInstance().getSettings().getSettingsStore().getDatabase();

        try {
            writableDatabase.delete("my_sightings", "id = " + sightingId, null);
            _logger.trace("Deleted my sighting: " + sightingId);

            return true;
        } catch (Exception ex) {
            _logger.error("Cannot delete mySighting: " + sightingId);
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Reads the row with this id and rebuilds a Sighting, or returns null when no row matches or
     * the read fails. Nullable columns are checked with isNull so they come back as null rather
     * than a default.
     */
    public Sighting getMySighting(int sightingId) {
        Sighting sighting = null;
        SQLiteDatabase writableDatabase = SettingsHolder.getInstance().getSettings().getSettingsStore().getDatabase();
        String[] columns = {
                "id",
                "nm_species_id",
                "longitude",
                "latitude",
                "formatted_address",
                "node",
                "special_fields",
                "date",
                "imagepath",
                "last_edited",
                "small_url",
                "thumb_url",
                "large_url",
                "member_id",
                "created_date",
                "like_count",
                "comment_count",
                "uuid",
                "submission_id",
                "genus",
                "kingdom"
        };
        Cursor cursor = null;
        try {
            cursor = writableDatabase.query(
                    "my_sightings",
                    columns,
                    "id = " + sightingId,
                    null,
                    null,
                    null,
                    null
            );

            // Only the first matching row is used.
            if (cursor.moveToNext()) {
                Integer id = cursor.getInt(0);
                Integer species_id = cursor.getInt(1);

                Double lng = null;
                Double lat = null;
                if (!cursor.isNull(2)) {
                    lng = cursor.getDouble(2);
                }
                if (!cursor.isNull(3)) {
                    lat = cursor.getDouble(3);
                }

                String address = null;
                if (!cursor.isNull(4)) {
                    address = cursor.getString(4);
                }

                String node = cursor.getString(5);
                String specialFieldsText = cursor.getString(6);

                Long date = null;
                if (!cursor.isNull(7)) {
                    date = cursor.getLong(7);
                }

                String imagePath = cursor.getString(8);
                Long last_edited = cursor.getLong(9);

                String small_url = cursor.getString(10);
                String thumb_url = cursor.getString(11);
                String large_url = cursor.getString(12);

                Integer member_id = cursor.getInt(13);

                Long created_date = null;
                if (!cursor.isNull(14)) {
                    created_date = cursor.getLong(14);
                }

                Integer like_count = null;
                if (!cursor.isNull(15)) {
                    like_count = cursor.getInt(15);
                }

                Integer comment_count = null;
                if (!cursor.isNull(16)) {
                    comment_count = cursor.getInt(16);
                }

                String uuid = null;
                if (!cursor.isNull(17)) {
                    uuid = cursor.getString(17);
                }

                NmLocation location = null;
                // A location is built when any of longitude, latitude or address is present, so it
                // can hold partial data.
                if (lng != null || lat != null || address != null) {
                    location = new NmLocation(lng, lat, address);
                }

                SightingsBitmap image = null;
                // An empty image path counts as no image.
                if (imagePath != null && !imagePath.equals("")) {
                    image = new SightingsBitmap(imagePath);
                }

                // Reverses the packing in updateMySighting: split on "_____", then cut each piece
                // at its first "-----". Example: a-----x_____b-----y yields a=x and b=y. Pieces
                // without "-----" are dropped, and a parse error keeps the pairs read so far.
                ArrayList<KeyValuePair> specialFields = new ArrayList<KeyValuePair>();
                try {
                    if (specialFieldsText != null && !specialFieldsText.equals("")) {
                        String[] fieldValuePairs = specialFieldsText.split("_____");
                        if (fieldValuePairs != null && fieldValuePairs.length > 0) {
                            for (String fullFieldValuePair : fieldValuePairs) {
                                if (fullFieldValuePair.contains("-----")) {
                                    String field   = fullFieldValuePair.substring(0, fullFieldValuePair.indexOf("-----"));
                                    String content = fullFieldValuePair.substring(fullFieldValuePair.indexOf("-----") + "-----".length(), fullFieldValuePair.length());
                                    specialFields.add(new KeyValuePair(field, content));
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    _logger.error("Cannot get SpecialFields from DB! " + specialFieldsText);
                    ex.printStackTrace();
                }

                Integer submissionId = null;
                if (!cursor.isNull(18)) {
                    submissionId = cursor.getInt(18);
                }

                String genus = null;
                if (!cursor.isNull(19)) {
                    genus = cursor.getString(19);
                }
                String kingdom = null;
                if (!cursor.isNull(20)) {
                    kingdom = cursor.getString(20);
                }

                sighting = new Sighting(uuid, submissionId, id, node, location, member_id, date, specialFields, false, image, species_id, true,
                                                last_edited, small_url, thumb_url, large_url,
                                                created_date, like_count, comment_count, genus, kingdom);
            }

            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return sighting;
    }

    /**
     * Picks an id not yet used with either sign. It starts from the id of the last row the cursor
     * returns, or -1 for an empty table, and counts down while the absolute value is taken.
     * Because 0 is seeded into the set, the result is never 0. Example: a single row with id 1
     * makes 1, 0 and -1 taken, so the result is -2.
     */
    public int getNextSightingId() {
        int nextId = -1;

        SQLiteDatabase writableDatabase = SettingsHolder.getInstance().getSettings().getSettingsStore().getDatabase();
        String[] columns = {
                "id"
        };
        Cursor cursor = null;

        HashSet ids = new HashSet();
        ids.add(0);

        try {
            cursor = writableDatabase.query(
                    "my_sightings",
                    columns,
                    null,
                    null,
                    null,
                    null,
                    null
            );

            while (cursor.moveToNext()) {
                Integer id = cursor.getInt(0);
                nextId = id;

                ids.add(Math.abs(id));
            }

            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        while (ids.contains(Math.abs(nextId))) {
            nextId--;
        }
        return nextId;
    }

    /**
     * Every row becomes a Sighting keyed by id, in the order the cursor returns them, with the
     * same column handling as getMySighting. If reading fails midway, the rows read so far are
     * returned.
     */
    public LinkedHashMap getAllMySightings() {
        LinkedHashMap mySightings = new LinkedHashMap();

        SQLiteDatabase writableDatabase = SettingsHolder.getInstance().getSettings().getSettingsStore().getDatabase();
        String[] columns = {
                "id",
                "nm_species_id",
                "longitude",
                "latitude",
                "formatted_address",
                "node",
                "special_fields",
                "date",
                "imagepath",
                "last_edited",
                "small_url",
                "thumb_url",
                "large_url",
                "member_id",
                "created_date",
                "like_count",
                "comment_count",
                "uuid",
                "submission_id",
                "genus",
                "kingdom"
        };
        Cursor cursor = null;
        try {
            cursor = writableDatabase.query(
                    "my_sightings",
                    columns,
                    null,
                    null,
                    null,
                    null,
                    null
            );

            while (cursor.moveToNext()) {
                Integer id = cursor.getInt(0);
                Integer species_id = cursor.getInt(1);

                Double lng = null;
                Double lat = null;
                if (!cursor.isNull(2)) {
                    lng = cursor.getDouble(2);
                }
                if (!cursor.isNull(3)) {
                    lat = cursor.getDouble(3);
                }

                String address = null;
                if (!cursor.isNull(4)) {
                    address = cursor.getString(4);
                }

                String node = cursor.getString(5);
                String specialFieldsText = cursor.getString(6);

                Long date = null;
                if (!cursor.isNull(7)) {
                    date = cursor.getLong(7);
                }

                String imagePath = cursor.getString(8);
                Long last_edited = cursor.getLong(9);

                String small_url = cursor.getString(10);
                String thumb_url = cursor.getString(11);
                String large_url = cursor.getString(12);

                Integer member_id = cursor.getInt(13);

                Long created_date = null;
                if (!cursor.isNull(14)) {
                    created_date = cursor.getLong(14);
                }

                Integer like_count = null;
                if (!cursor.isNull(15)) {
                    like_count = cursor.getInt(15);
                }

                Integer comment_count = null;
                if (!cursor.isNull(16)) {
                    comment_count = cursor.getInt(16);
                }

                String uuid = null;
                if (!cursor.isNull(17)) {
                    uuid = cursor.getString(17);
                }

                NmLocation location = null;
                if (lng != null || lat != null || address != null) {
                    location = new NmLocation(lng, lat, address);
                }

                SightingsBitmap image = null;
                if (imagePath != null && !imagePath.equals("")) {
                    image = new SightingsBitmap(imagePath);
                }

                ArrayList<KeyValuePair> specialFields = new ArrayList<KeyValuePair>();
                try {
                    if (specialFieldsText != null && !specialFieldsText.equals("")) {
                        String[] fieldValuePairs = specialFieldsText.split("_____");
                        if (fieldValuePairs != null && fieldValuePairs.length > 0) {
                            for (String fullFieldValuePair : fieldValuePairs) {
                                if (fullFieldValuePair.contains("-----")) {
                                    String field   = fullFieldValuePair.substring(0, fullFieldValuePair.indexOf("-----"));
                                    String content = fullFieldValuePair.substring(fullFieldValuePair.indexOf("-----") + "-----".length(), fullFieldValuePair.length());
                                    specialFields.add(new KeyValuePair(field, content));
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    _logger.error("Cannot get SpecialFields from DB! " + specialFieldsText);
                    ex.printStackTrace();
                }

                Integer submissionId = null;
                if (!cursor.isNull(18)) {
                    submissionId = cursor.getInt(18);
                }

                String genus = null;
                if (!cursor.isNull(19)) {
                    genus = cursor.getString(19);
                }

                String kingdom = null;
                if (!cursor.isNull(20)) {
                    kingdom = cursor.getString(20);
                }

                mySightings.put(id, new Sighting(uuid, submissionId, id, node, location, member_id, date, specialFields, false, image, species_id, true,
                                                last_edited, small_url, thumb_url, large_url,
                                                created_date, like_count, comment_count, genus, kingdom));
            }

            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return mySightings;
    }

    /**
     * Filters the whole table in memory and keys the matches by id, keeping their order.
     */
    public LinkedHashMap getMySightingsOfSpeciesAsMap(int speciesId) {
        LinkedHashMap onlyThisSpeciesSightings = new LinkedHashMap();

        ArrayList onlySpeciesSightings = getMySightingsOfSpecies(speciesId);

        for (Object sightingObj : onlySpeciesSightings) {
            Sighting s = (Sighting) sightingObj;

            onlyThisSpeciesSightings.put(s.GetId(), s);
        }

        _logger.trace("GetMySightings_OfSpecies_AsHashMap " + onlyThisSpeciesSightings.keySet().size());
        return onlyThisSpeciesSightings;
    }

    /**
     * Loads the whole table on each call and keeps the sightings whose species id equals the
     * argument.
     */
    public ArrayList getMySightingsOfSpecies(int speciesId) {
        ArrayList onlySpeciesSightings = new ArrayList();

        LinkedHashMap allMySightings = getAllMySightings();
        for (Object sightingIdObj : allMySightings.keySet()) {
            Integer key = (Integer) sightingIdObj;
            Sighting sighting = (Sighting)allMySightings.get(key);

            if (sighting.getSpeciesId() == speciesId)
                onlySpeciesSightings.add(sighting);
        }

        return onlySpeciesSightings;
    }

    /**
     * Maps each row's id to its last_edited value. Callers test the key set to see whether a
     * sighting exists locally and compare the values with server times. Returns an empty map when
     * the query fails.
     */
    public HashMap getLocalSightingTimestamps(boolean onlyWithMemberId) {
        HashMap localSightings = new HashMap<Integer, Long>();

        SQLiteDatabase writableDatabase = SettingsHolder.getInstance().getSettings().getSettingsStore().getDatabase();
        String[] columns = {
                "id",
                "last_edited",
                "member_id"
        };
        Cursor cursor = null;
        try {
            cursor = writableDatabase.query(
                    "my_sightings",
                    columns,
                    null,
                    null,
                    null,
                    null,
                    null
            );

            while (cursor.moveToNext()) {
                Integer id = cursor.getInt(0);
                Long last_edited = cursor.getLong(1);

                Integer member_id = null;
                if (!cursor.isNull(2)) {
                    member_id = cursor.getInt(2);
                }

                localSightings.put(id, last_edited);
            }

            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return localSightings;
    }


    public void setMemberMetaData(MemberMetaData mmd) {
        memberMetaData = mmd;
    }
    public MemberMetaData getMemberMetaData() {
        return memberMetaData;
    }

    /**
     * Writes a downloaded list into the table: ids that already have a row are updated, and the
     * rest are inserted. Null or empty input is only logged.
     */
    public void addSightingsList(CachedSightingsList sightingsList) {
        if (sightingsList == null || sightingsList.getSightingsMap() == null || sightingsList.getSightingsMap().size() == 0) {
            _logger.error("Cannot add null or empty sightings! " + sightingsList);
            return;
        }

        HashMap alreadyDownloadedSightings = getLocalSightingTimestamps(false);

        for (Object idObject : sightingsList.getSightingsMap().keySet()) {
            Integer id = (Integer)idObject;
            Sighting sighting = (Sighting) sightingsList.getSighting(id);
            if (alreadyDownloadedSightings.containsKey(id)) {
                updateMySighting(sighting);
            } else {
                insertOrUpdateSighting(sighting, true);
            }
        }
    }

    /**
     * Hands the sighting to addSighting of each cached list that already contains its id. Lists
     * without it are left alone, so this never adds the sighting to a list that lacked it.
     */
    public void updateCachedSighting(Sighting updatedOrCreatedSighting) {
        for (Object reqId : cachedListsByActivity.keySet()) {
            CachedSightingsList sightingsList = (CachedSightingsList) cachedListsByActivity.get(reqId);
            if (sightingsList.containsSighting(updatedOrCreatedSighting.GetId())) {
                sightingsList.addSighting(updatedOrCreatedSighting);
            }
        }
    }

    /**
     * The list created here is not put into cachedListsByActivity, so changes to it are lost
     * unless the caller stores it.
     */
    public CachedSightingsList getOrCreateCachedList(Class cls) {
        CachedSightingsList cl = getCachedSightingsList(cls);
        if (cl != null) {
            return cl;
        }

        return new CachedSightingsList(false, new LinkedHashMap<>());
    }

    /**
     * Searches the cached lists in HashMap order, which is unspecified. A list whose copy of the
     * sighting has neither photo nor bitmap does not end the search, so a later list may still
     * supply one.
     */
    public Sighting findSightingWithPhoto(Integer sightingId) {
        if (cachedListsByActivity == null || cachedListsByActivity.keySet() == null || cachedListsByActivity.keySet().size() == 0)
            return null;

        for (Object reqId : cachedListsByActivity.keySet()) {
            CachedSightingsList cachedList = getCachedSightingsList((Class)reqId);
            if (cachedList != null && cachedList.getSightingsMap() != null && cachedList.getSightingsMap().size() > 0) {
                if (cachedList.containsSighting(sightingId)) {
                    _logger.trace("Got Sighting from: " + reqId);

                    Sighting s = cachedList.getSighting(sightingId);
                    if (s != null && (s.hasPhoto() || s.hasBitmap()))
                        return s;
                }
            }
        }

        _logger.warn("Doesnt have any sighting with photo in all list! " + sightingId);
        return null;
    }

    /**
     * Returns the copy from the first list that contains the id, in the map's unspecified order,
     * with or without a photo.
     */
    public Sighting findSighting(Integer sightingId) {
        if (cachedListsByActivity == null || cachedListsByActivity.keySet() == null || cachedListsByActivity.keySet().size() == 0)
            return null;

        for (Object reqId : cachedListsByActivity.keySet()) {
            CachedSightingsList cachedList = getCachedSightingsList((Class)reqId);
            if (cachedList != null && cachedList.getSightingsMap() != null && cachedList.getSightingsMap().size() > 0) {
                if (cachedList.containsSighting(sightingId)) {
                    _logger.trace("Got Sighting from: " + reqId);

                    return cachedList.getSighting(sightingId);
                }
            }
        }

        _logger.warn("Doesnt have any sighting in all list! " + sightingId);
        return null;
    }

    /**
     * Assigns the static field through this. A non-null list also becomes the cached list of
     * NMSightings_List_SightingsListActivity, while null leaves that entry as it was.
     */
    public void setStoredSightingsList(CachedSightingsList storedSightingsList) {
        this.storedSightingsList = storedSightingsList;

        if (this.storedSightingsList != null) {
            cachedListsByActivity.put(NMSightings_List_SightingsListActivity.class, this.storedSightingsList);
        }
        _logger.trace("PutCachedSightingsList: " + NMSightings_List_SightingsListActivity.class + " - " + this.storedSightingsList);
    }

    public CachedSightingsList getStoredSightingsList() {
        return storedSightingsList;
    }

    /**
     * Null is ignored, so the options parsed from the config stay.
     */
    public void setSystemOptions(Options pOptions) {
        if (pOptions != null)
            systemOptions = pOptions;
    }

    /**
     * Static and independent of the singleton.
     */
    public static void setSightingsHandler(SightingsCountList sightingsCountList) {
        sightingsCounts = sightingsCountList;
    }
}
