/*
 * Application base class that serves as the process-wide singleton host for the app's modules.
 * onCreate publishes the instance, runs the subclass hooks initConfig and initLicenses in that
 * order, and hands a language-mode refresher to the publisher. Other modules call back into it for
 * request headers, the FREE or PRO mode, filter and detail configuration, and login setup. The
 * mode is derived from the modules in the licensing database that startLicenseCheck installs in
 * ServiceLocator, and any failure reading it leaves the mode FREE. A family of helpers reads the
 * binaries_pro or binaries_free asset line by line and splits each record at "---" into file maps,
 * per-quality folder sizes, per-version sizes and a file count.
 */
package org.zenlarix.base.application;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.daldato.library.identity.shared.DeviceIdentity;
import com.daldato.library.identity.shared.Identifier;
import com.daldato.library.identity.shared.IdentifierRecord;
import com.daldato.library.identity.shared.MarketIdentifier;
import com.daldato.library.identity.shared.UuidHolder;
import com.daldato.library.identity.shared.UuidHolderImpl;
import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

import org.zenlarix.StringResourceIds;
import org.zenlarix.licensing.LicensingConfiguration;
import org.zenlarix.licensing.ServiceLocator;
import org.zenlarix.base.activities.NMBase_SplashActivity;
import org.zenlarix.download.activities.NMDownload_MultiplePacksActivity;
import org.zenlarix.download.helper.BinarySizeHelper;
import org.zenlarix.image_advisor.activities.ProfileActivity;
import org.zenlarix.image_advisor.activities.SubmissionDetailRefreshActivity;
import org.zenlarix.image_advisor.model.BaseResponse;
import org.zenlarix.image_advisor.request_helper.ApiRequest;
import org.zenlarix.image_advisor.request_task.ResponseHandler;
import org.zenlarix.license.check.ModuleListSource;
import org.zenlarix.license.check.googleplay.GooglePlayLicense;
import org.zenlarix.license.check.real.RealLicense;
import org.zenlarix.licensedb.LicenseDatabase;
import org.zenlarix.nm_filter.FilterModule;
import org.zenlarix.nm_filter.helper.NMFilter_DataProvider;
import org.zenlarix.nm_list.publish.ListPublisher;
import org.zenlarix.nm_login.NMLogin_Configuration;
import org.zenlarix.nm_login.data.NMUser;
import org.zenlarix.nm_settings.api.AppHost;
import org.zenlarix.nm_settings.items.ItemsDatabase;
import org.zenlarix.nm_settings.enums.BinaryQuality;
import org.zenlarix.nm_settings.util.AssetDecryptor;
import org.zenlarix.nm_sightings.activities.NMSightings_DetailActivity;
import org.zenlarix.nm_sightings.interfaces.StringLookup;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.app.AppMode;
import org.zenlarix.nm_support.app.TargetStore;
import org.zenlarix.nm_support.license.CountListener;
import org.zenlarix.nm_support.license.LicenseType;
import org.zenlarix.nm_support.license.ModuleInfo;
import org.zenlarix.nm_support.license.NMModule;
import org.zenlarix.nm_support.license.NMModuleType;
import org.zenlarix.nm_support.menu.publish.LanguageModePublisher;

public abstract class BaseApplication extends AppContext implements ResponseHandler, AppHost, org.zenlarix.nm_support.api.AppInfoSource {

    /**
     * Set in onCreate, so it is null until the platform has created the application object.
     */
    private static BaseApplication instance;

    static Logger _logger = LogManager.getLogger(BaseApplication.class);

    /**
     * Base default; subclasses override it to report a debug build.
     */
    public boolean isDebugBuild() {
        return false;
    }

    public static boolean firstStartDone = false;

    /**
     * Per-mode caches filled by getFolderSizes, keyed by BinaryQuality with Long sizes; each stays
     * null until that mode is first read.
     */
    private HashMap freeBinarySizes, proBinarySizes;

    /** Returns the singleton instance */
    public static BaseApplication getInstance() {
        // Only logs when called before onCreate; the caller still receives null and has to cope
        // with it.
        if (instance == null) Log.e("log_tag", "Instance is NULL");
        return instance;
    }

    public boolean isAdsEnabled() {
        return false;
    }

    public boolean isSplashEnabled() {
        return true;
    }

    public BinarySizeHelper getBinaryHelper() {
        // A new adapter on each call; it forwards the download module's size queries to the
        // singleton's asset parsers.
        return new BinaryDataSource(this);
    }

    /**
     * Handed to LanguageModePublisher.subscribe in onCreate.
     */
    private Runnable startupTask = new LanguageModeRefresher(this);

    /**
     * Returns the asset's text, or null when opening, reading or decoding fails. With decoded
     * false the file is read as UTF-8 in 1024-char chunks. With decoded true the raw bytes go
     * through AssetDecryptor.decrypt and are then decoded as UTF-8.
     */
    public String readAssetString(String sFile, boolean decoded) {
        String text = null;
        try {
            InputStream stream = getAssets().open(sFile);
            if (!decoded) {
                StringBuffer fileContent = new StringBuffer();
                InputStream is = AppContext.getInstance().getAssets().open(sFile);
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));

                char[] buffer = new char[1024];
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    fileContent.append(String.valueOf(buffer, 0, n));
                }
                reader.close();
                is.close();

                text = fileContent.toString();
            } else {
                int size = stream.available();
                byte[] buffer = new byte[size];
                stream.read(buffer);
                stream.close();

                byte[] clearTextData = AssetDecryptor.decrypt(buffer);
                // newDecoder reports malformed input instead of replacing it, so bad UTF-8 after
                // decryption throws a CharacterCodingException, which is an IOException, and the
                // method returns null.
                CharBuffer decodedContent = Charset.forName("UTF-8").newDecoder().decode(ByteBuffer.wrap(clearTextData));

                text = (new StringBuilder(decodedContent)).toString();
                stream.close();
            }
        } catch (IOException e) {
            _logger.error("GetJSONStringFromFile " + e.toString());
        }

        return text;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Published before any hook runs, so initConfig, initLicenses and the subclass logger can
        // already use getInstance().
        instance = this;

        initConfig();

        // getLogger is abstract and is called only after initConfig, so a subclass may build its
        // logger from the configuration.
        getLogger().info("Created instance");

        LanguageModePublisher.getInstance().subscribe(startupTask);

        // Runs after initConfig, so license setup can rely on the configuration being in place.
        initLicenses();

        // Marks the next action-bar screen as reached from a fresh start.
        org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity.CAME_FROM_FIRST_START = true;
    }

    /**
     * Called first in onCreate, before logging, the language subscription and license setup.
     */
    public abstract void initConfig();

    /** Sets up the licensing module at the start of the app. */
    public abstract void initLicenses();

    /** The app mode the edition was built as (FREE or PRO). */
    public abstract AppMode getOriginalAppMode();

    /** The pack version the binaries asset lines are read for. */
    public abstract int getMaxBinaryVersion_Helper();

    public abstract void prepareDatabase();
    public abstract void refreshData();

    public abstract GooglePlayLicense createModule(NMModuleType type, String uuid);

    @Override
    public void onResponse(ApiRequest request, BaseResponse res) {
        // Ignores the request and the response and only traces completion.
        _logger.trace("Finished loading Help!");
    }


    @Override
    public void initLibraries(AppContext context) {
        org.zenlarix.nm_settings.util.ImageLoader.init(context);
    }

    private UuidHolder identity = null;

    /**
     * Built on the first call from the device's DeviceIdentity UUID and reused for the rest of the
     * process.
     */
    public UuidHolder getIdentity() {
        if (identity == null) {
            DeviceIdentity id = new DeviceIdentity(getApplicationContext());
            identity = new UuidHolderImpl(id.getUuid());
        }

        return identity;
    }

    public String getDeviceUuid() {
        // The same value is sent as the Device-Id request header.
        return getIdentity().getUuid().toString();
    }

    private Identifier marketIdentity = null;

    /**
     * Built lazily. The version code falls back to -1 when the package lookup fails. Only
     * GOOGLEPLAY and NMWEBSHOP produce a record, so for any other store this returns null and the
     * build is tried again on the next call.
     */
    public Identifier getMarketIdentity() {
        if (marketIdentity == null) {
            int releaseBuild = -1;
            // Any exception is swallowed, which keeps -1 as the release build.
            try { releaseBuild = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode; }
            catch (Exception e) { }

            switch (getTargetStore()) {
                case GOOGLEPLAY:
                    marketIdentity = new IdentifierRecord(getPackageName(), MarketIdentifier.GooglePlay.name(), releaseBuild);
                    break;
                case NMWEBSHOP:
                    marketIdentity = new IdentifierRecord(getPackageName(), MarketIdentifier.ZenlaRix.name(), releaseBuild);
                    break;
            }
        }

        return marketIdentity;
    }


    /**
     * Derives FREE or PRO from the modules in the licensing database and stores the result in
     * appMode. A module counts when its type name equals the module manager's module type or when
     * it is permanent; on NMWEBSHOP, modules with a GooglePlay license type are skipped first. On
     * GOOGLEPLAY a counted module yields PRO only if it is not permanent, while on NMWEBSHOP any
     * counted module yields PRO. A null list, no match or any exception gives FREE.
     */
    @Override
    public AppMode getAppMode() {
        AppMode mode = null;

        try {
            ArrayList<NMModule> moduleList = ServiceLocator.getInstance().getConfig().getDatabase().getAllModules();
            if (moduleList != null) {
                for (NMModule g: moduleList) {
                    if (getTargetStore() == TargetStore.NMWEBSHOP
                            && g.getLicenseType() == LicenseType.GooglePlay) continue;

                    if (g.getType().equals(ServiceLocator.getInstance().getConfig().getModuleManager().getModuleType().GetName()) || g.isPermanent()) {

                        switch (getTargetStore()) {
                            case GOOGLEPLAY:

                                // For example, on GOOGLEPLAY a permanent module matches but leaves
                                // mode null, so the loop moves on to the next module.
                                if (!g.isPermanent()) {
                                    mode = AppMode.PRO;
                                }

                                break;
                            case NMWEBSHOP:

                                if (g.isPermanent()) {

                                }

                                mode = AppMode.PRO;
                                break;
                        }
                    }

                    // Inside the loop mode is only ever set to PRO, so the first PRO ends the
                    // search.
                    if (mode != null) break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (mode == null) mode = AppMode.FREE;


        // Warns whenever the new mode differs from the stored one; the first call after start
        // compares against the field's FREE initial value.
        if (appMode == null || appMode != mode) {
            getLogger().warn("AppMode has CHANGED from " + appMode + " TO " + mode + " - Clear Flag for all files downloaded correctly!");
        }
        // Stored so that the next call can detect a change.
        this.appMode = mode;

        return mode;
    }


    /**
     * Headers that stay fixed for the run; getRequestHeaders builds them when the map is null or
     * empty and reuses them afterwards.
     */
    private HashMap requestHeaders = null;

    /** Get all headers to add to each request */
    @Override
    public HashMap getRequestHeaders() {
        HashMap hash = new HashMap();

        hash.put("Content-Bundle", getContentBundle());


        if (requestHeaders == null || requestHeaders.keySet().size() <= 0) { // Initialize
            requestHeaders = new HashMap();

            // Requires getMarketIdentity to be non-null, which holds for the GOOGLEPLAY and
            // NMWEBSHOP stores.
            requestHeaders.put("Namespace", getMarketIdentity().getIdentifier());
            requestHeaders.put("Device-Id", getIdentity().getUuid().toString());

            switch (getTargetStore()) {
                case GOOGLEPLAY:
                    requestHeaders.put("Market", "GooglePlay");
                    break;
                case NMWEBSHOP:
                    requestHeaders.put("Market", "nm_android");
                    break;
            }
            requestHeaders.put("Api-Version", "2");

            String version = "1";
            int releaseBuild = 1;
            try {
                // Looks up the package named by the market identifier, which is this app's package
                // name; if the lookup fails, the defaults "1" and 1 remain.
                PackageInfo pInfo = getPackageManager().getPackageInfo(getMarketIdentity().getIdentifier(), 0);
                version = pInfo.versionName;
                releaseBuild = pInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            requestHeaders.put("Release-Version", version);
            requestHeaders.put("Release-Build", releaseBuild);

            // getOffset returns milliseconds and includes daylight saving for the current instant,
            // so dividing by 1000 sends seconds; for example, UTC+2 gives 7200000 ms and a header
            // value of 7200.
            int tzOffset = java.util.TimeZone.getDefault().getOffset(new Date().getTime());
            tzOffset = tzOffset/1000;
            requestHeaders.put("Device-Timezone", tzOffset);

            requestHeaders.put("Device-Language", Locale.getDefault().getLanguage());
            requestHeaders.put("Device-Locale", Locale.getDefault().toString());
            requestHeaders.put("Device-System-Version", Build.VERSION.SDK_INT);
            requestHeaders.put("Device-Platform-Hardware", Build.BRAND);
            requestHeaders.put("Device-Platform-Manufacturer", Build.MANUFACTURER);
            requestHeaders.put("Device-Platform-Name", Build.MODEL);
        }

        hash.putAll(requestHeaders);

        try {
            // Read from the app settings store. A null or blank key is logged as an error, and
            // both branches put the value under Api-Key.
            String apiKey = org.zenlarix.nm_settings.SettingsHolder.getInstance().getSettings().getItemsDb().getAppSetting("api_key");

            if (apiKey == null || apiKey.replaceAll(" ", "").equals("")) {
                _logger.error("ApiKey is NULL or Empty!!!");
                hash.put("Api-Key", apiKey);
            } else {
                hash.put("Api-Key", apiKey);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // The login and language lookups share one try, so a failure in the login part also
            // skips the two language headers, and nothing is logged.
            if (org.zenlarix.nm_login.LoginManager.getInstance().isLoggedIn(getApplicationContext())) {
                NMUser user = org.zenlarix.nm_login.LoginManager.getInstance().loadData(getApplicationContext());
                if (!user.isFacebookUser()) {
                    // Joins username and password as username:password, turns them into bytes with
                    // the default charset and encodes them as Base64 without line wraps, the form
                    // HTTP Basic expects; for example, user:pw becomes "Basic dXNlcjpwdw==". Users
                    // of the other login kind send their stored cookie instead.
                    hash.put("Authorization", "Basic " +
                            Base64.encodeToString((user.getUsername() + ":" + user.getPassword()).getBytes(),
                                    Base64.NO_WRAP));
                } else {
                    hash.put("Cookie", user.getCookie());
                }
            }

            hash.put("Release-Language", org.zenlarix.nm_support.SupportModule.getInstance().getConfig().getContentLanguage().getLocale().getLanguage());
            hash.put("Release-Language-Names", org.zenlarix.nm_support.SupportModule.getInstance().getConfig().getNamesLanguage().getLocale().getLanguage());
        }catch(Exception ex) {

        }


        return hash;
    }



    @Override
    public int getListCount() {
        return ListPublisher.getInstance().getItems().size();
    }


    @Override
    public HashSet getFilters() {
        return NMFilter_DataProvider.getInstance().getSelectedFilters();
    }

    /** Provide custom values  for filter configuration */
    public static void configureFilters() {
        // Requires the support module's content language and this class's singleton to be set,
        // because both are read here.
        FilterModule.getInstance().getConfig().setCurrentLocale(org.zenlarix.nm_support.SupportModule.getInstance().getConfig().getContentLanguage().getLocale());

        FilterModule.getInstance().getConfig().setAllowedHosts(getAllowedHosts());

        FilterModule.getInstance().getConfig().setPackages(getInstance().getFilterPackages());

        // Runs last, so the reload sees the locale, hosts and packages set just above.
        NMFilter_DataProvider.getInstance().reloadData();
    }

    public abstract String getContentBundle();


    public abstract String[] getFilterPackages();

    public abstract String[] getDetailPackages();
    /**
     * Pushes the current detail token and the subclass's detail packages into the detail module's
     * configuration.
     */
    public void configureDetailData() {
        org.zenlarix.detail.DetailAppHolder.getInstance().getConfig().setToken(getDetailToken());
        org.zenlarix.detail.DetailAppHolder.getInstance().getConfig().setPackages(getDetailPackages());
    }

    public abstract Logger getLogger();

    /**
     * Uses the content language's token when it is non-null, otherwise the default language's
     * token. getDefaultLanguage must return a non-null entry, because its token is read first.
     */
    public String getDetailToken() {
        String rootToken = getDefaultLanguage().getToken();

        if (org.zenlarix.nm_support.SupportModule.getInstance().getConfig().getContentLanguage().getToken() != null) {
            rootToken = org.zenlarix.nm_support.SupportModule.getInstance().getConfig().getContentLanguage().getToken();
        }

        return rootToken;
    }

    /**
     * Collects the distinct non-null primary and secondary hosts of every configured language and
     * of the names language. The array has one slot more than the number of hosts. When the list
     * module has an additional text search, slot 0 holds its column name and the hosts follow;
     * otherwise the hosts start at 0 and the last slot stays null. For example, with hosts a and b
     * this gives [column, a, b] or [a, b, null].
     */
    public static String[] getAllowedHosts() {
        HashSet<String> subHosts = new HashSet<String>();

        // The unchecked cast relies on getLanguages returning a set of LanguageEntry.
        for (org.zenlarix.nm_support.menu.model.LanguageEntry s : (HashSet<org.zenlarix.nm_support.menu.model.LanguageEntry>) org.zenlarix.nm_support.SupportModule.getInstance().getConfig().getLanguages()) {
            if (s.getPrimaryHost() != null) subHosts.add(s.getPrimaryHost());
            if (s.getSecondaryHost() != null) subHosts.add(s.getSecondaryHost());
        }

        if (org.zenlarix.nm_support.SupportModule.getInstance().getConfig().getNamesLanguage().getPrimaryHost() != null) subHosts.add(org.zenlarix.nm_support.SupportModule.getInstance().getConfig().getNamesLanguage().getPrimaryHost());
        if (org.zenlarix.nm_support.SupportModule.getInstance().getConfig().getNamesLanguage().getSecondaryHost() != null) subHosts.add(org.zenlarix.nm_support.SupportModule.getInstance().getConfig().getNamesLanguage().getSecondaryHost());

        String[] allowedHosts = new String[subHosts.size() + 1];

        int i = 0;

        if (org.zenlarix.nm_list.ListModule.getInstance().getConfig().hasAdditionalTextSearch()) {
            allowedHosts[0] = org.zenlarix.nm_list.ListModule.getInstance().getConfig().getAdditionalTextSearchColumnName();
            i++;
        }

        for (String host: subHosts) {
            allowedHosts[i] = host;
            i++;
        }

        return allowedHosts;
    }

    protected RealLicense createHelper() {
        return new RealLicense();
    }

    /**
     * The last mode computed by getAppMode; it starts as FREE.
     */
    private AppMode appMode = AppMode.FREE;

    /**
     * Sets up the licensing ServiceLocator once; if it is already configured, only the splash flag
     * is set. Otherwise it opens the license database, inserts a module record for the subclass's
     * license info when the edition was built as PRO, chooses the module list source by original
     * mode, and installs a LicensingConfiguration. Run this before anything reads ServiceLocator's
     * configuration, such as getAppMode.
     */
    public void startLicenseCheck(Context c, String packageName, String baseModuleUuid) {
        if (!ServiceLocator.IsConfigured()) {
            AppMode originalAppMode = getInstance().getOriginalAppMode();

            LicenseDatabase db = new LicenseDatabase(c, 1);
            db.openDatabase();

            ModuleInfo info = getInstance().getLicense();

            getInstance().getLogger().trace("Started as AppMode: " + originalAppMode);

            if (getInstance().getOriginalAppMode() == AppMode.PRO) {
                // This should give us a valid PRO License in our DB...
                getInstance().getLogger().error("OriginalAppMode: " + getInstance().getOriginalAppMode());

                NMModule module = null;
                // The license type of the inserted record follows the target store, so a later
                // getAppMode on NMWEBSHOP does not skip it as a GooglePlay module.
                switch (getInstance().getTargetStore()) {
                    case GOOGLEPLAY:
                        module = new NMModule(info.getModuleType().GetName(), info.getIdentifier(), true, LicenseType.GooglePlay);
                        break;
                    case NMWEBSHOP:
                        module = new NMModule(info.getModuleType().GetName(), info.getIdentifier(), true, LicenseType.ZenlaRixReal);
                        break;
                }
                db.insertModule(module);
            }

            ModuleListSource moduleListSource = null;
            // Only PRO and FREE pick a source; for any other mode null is passed on to the
            // configuration.
            switch (originalAppMode) {
                case PRO:
                    moduleListSource = new StoreItemsProvider(this, info);
                    break;
                case FREE:
                    moduleListSource = new DefaultItemsProvider(this);
                    break;
            }

            SettingsMapProvider mapProvider = new SettingsMapProvider(this);

            // The paths are appended to getServerUrl directly, so it must end with a slash; for
            // example, a base of host/ gives host/api/licences/nm/.
            String nmLicenseSubDomain = getServerUrl() +
                    "api/licences/nm/";
            SettingsSyncRunnable syncCallback = new SettingsSyncRunnable(this);

            String googleLicenseSubDomain = getServerUrl() + "api/licences/google/v2/";

            // The argument order follows LicensingConfiguration's constructor: each license kind
            // gets a server-derived URL followed by a fixed one, and this application is passed as
            // host.
            ServiceLocator.getInstance().setConfig(new LicensingConfiguration(db
                    ,
                    getOperationMode(),
                    nmLicenseSubDomain,
                    "https://services.vendor.example/api/licences/nm/", packageName, baseModuleUuid,
                    googleLicenseSubDomain,
                    "https://services.vendor.example/api/licences/google/v2/",

                    org.zenlarix.download.activities.NMDownload_MultiplePacksActivity.class,
                    moduleListSource,
                    getLicenseCallback(),
                    mapProvider,
                    info,
                    getInstance(),
                    syncCallback
            ));

        } else {
            // When configuration already exists nothing is rebuilt; the splash screen is only told
            // that licensing is configured.
            NMBase_SplashActivity.licenseConfigured = true;
        }
    }

    public abstract CountListener getLicenseCallback();
    public abstract ModuleInfo getLicense();



    /**
     * Configures the login manager with the given credentials, the operation mode, a header
     * provider, a sync runnable and the three activity classes passed along.
     */
    public void startLogin(String email, String username, String password) {
        HeaderMapProvider mapProvider = new HeaderMapProvider(this);

        SightingsSyncRunnable syncCallback = new SightingsSyncRunnable(this);

        org.zenlarix.nm_login.LoginManager.getInstance().configure(new NMLogin_Configuration(mapProvider, getOperationMode(), email, username, password,

                NMSightings_DetailActivity.class,

                SubmissionDetailRefreshActivity.class,

                ProfileActivity.class,
        syncCallback));

    }


    /** @param quality The device's best available quality
     * @param mode The current App Mode
     * @return A map with the binary files for this quality and version as well as their file sizes
     * key: The binary file path.<br/>
     * value: The file size of the binary file.<br/>
     */
    public HashMap getBinarySizeMap(BinaryQuality quality, AppMode mode) {
        String assetFile = "binaries";
        String kind = "LITE";
        switch (mode) {
            case PRO:
                assetFile += "_pro";
                kind = "PRO";
                break;
            case FREE:
                assetFile += "_free";
                kind = "LITE";
                break;
        }
        ArrayList lines = readAssetLines(assetFile);

        HashMap map = new HashMap();
        for(Object l: lines) {
            // Filter for allowed mode
            String searchString = kind + "_v" + getMaxBinaryVersion_Helper() + "_q" + quality.GetInt();

            if (((String) l).contains(searchString)) {
                // "LITE_Package_v17_q1---7122299" > Filename - Binary Version - Quality - Filesize
                int start = 0;

                String filename = ((String)l).substring(start, ((String)l).indexOf("---") );

                String filesize = ((String)l).substring(((String)l).indexOf("---") + 3, ((String)l).length());

                try {
                    String folder = org.zenlarix.nm_settings.SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder();

                    // A failure in the folder lookup or in parsing the size drops only this line.
                    map.put(folder + "/" + filename, Long.parseLong(filesize));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        return map;
    }

    /** Sizes per binary version for the given quality and mode */
    public HashMap getBinarySizes(BinaryQuality quality, AppMode mode) {
        // Only reorders the arguments for getBinaryVersionSizes.
        return getBinaryVersionSizes(mode, quality);
    }

    /** Get the size of the quality folder (image folder) */
    public long getQualityFolderSize(BinaryQuality quality, AppMode mode) {
        // Reads the per-mode folder sizes, which are cached after the first read; a quality
        // missing from them is logged and counts as 0.
        HashMap sizes = getFolderSizes(mode);
        long size = 0;

        if (!sizes.containsKey(quality)) {
            _logger.error("Quality Folder Size not present! " + quality);
        } else {
            size = (Long) sizes.get(quality);
        }

        return size;
    }

    /** Number of files listed in the binaries asset */
    public int getFileCount(AppMode mode) {

        String assetFile = "binaries";
        switch (mode) {
            case PRO:
                assetFile += "_pro";
                break;
            case FREE:
                assetFile += "_free";
                break;
        }

        ArrayList alLines = readAssetLines(assetFile);
        int total = 0;

        for (Object row: alLines) {
            if (!((String) row).startsWith("Filecount")) continue;

            int begin = ((String) row).indexOf("---") + 3;
            int end = ((String) row).length();

            String count = (((String) row).substring(begin, end));

            int countInt = 0;
            try {
                countInt = Integer.parseInt(count);
                total = countInt;
                break;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return total;
    }

    /** Highest binary version for the given quality
     * @param mode
     *
     * 0u8---539
     * */
    public int getMaxBinaryVersion(BinaryQuality quality, AppMode mode) {
        String assetFile = "binaries";
        switch (mode) {
            case PRO:
                assetFile += "_pro";
                break;
            case FREE:
                assetFile += "_free";
                break;
        }

        ArrayList alLines = readAssetLines(assetFile);

        int maxVersion = 0;
        for (Object row: alLines) {
            if (!((String) row).startsWith(quality.GetInt() + "u")) continue;

            try {
                int v = Integer.parseInt(((String) row).substring(((String) row).indexOf("u") + 1, ((String) row).indexOf("---")));

                if (v > maxVersion) maxVersion = v;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return maxVersion;
    }

    /**
     * Returns per-quality base sizes from lines of the form <digit>---<size> whose first character
     * is the Small, Medium or Large code. PRO and FREE results are cached in their fields and
     * never cleared here, and the cached map itself is returned, so a caller that changes it
     * changes later results. Any other mode is parsed on every call.
     */
    public HashMap getFolderSizes(AppMode mode) {
        String assetFile = "binaries";
        switch (mode) {
            case PRO:
                if (proBinarySizes != null) return proBinarySizes;
                assetFile += "_pro";
                break;
            case FREE:
                if (freeBinarySizes != null) return freeBinarySizes;
                assetFile += "_free";
                break;
        }

        ArrayList alLines = readAssetLines(assetFile);

        HashMap map = new HashMap();
        for (Object l: alLines) {
            // Version lines ("0u8---539") also start with the quality digit; they are skipped
            // by the "u" check below.
            if (!((String)l).startsWith(BinaryQuality.Small.GetInt() + "") && !((String)l).startsWith(BinaryQuality.Medium.GetInt() + "") && !((String)l).startsWith(BinaryQuality.Large.GetInt() + "")) continue;
            if (((String) l).startsWith("u", 1)) continue;

            try {

                // Only the first character is taken as the quality, so the codes have to be single
                // digits; for example, 2---5000 maps quality 2 to 5000.
                String quality = ((String) l).substring(0, 1);

                BinaryQuality q = BinaryQuality.TryDecode_FromInt(Integer.parseInt(quality));

                String sizeString = ((String) l).substring(((String) l).indexOf("---") + 3, ((String) l).length());

                long size = Long.parseLong(sizeString);

                map.put(q, size);

            } catch(Exception ex) {
                ex.printStackTrace();
            }

        }
        switch (mode){
            case PRO:
                proBinarySizes = new HashMap();
                proBinarySizes.putAll(map);
                return proBinarySizes;
            case FREE:
                freeBinarySizes = new HashMap();
                freeBinarySizes.putAll(map);
                return freeBinarySizes;
            default: return map;
        }
    }


    /** Sizes per binary version for the given quality; version 0 holds the base size */
    public HashMap getBinaryVersionSizes(AppMode mode, BinaryQuality quality) {
        String assetFile = "binaries";
        switch (mode) {
            case PRO:
                assetFile += "_pro";
                break;
            case FREE:
                assetFile += "_free";
                break;
        }

        ArrayList alLines = readAssetLines(assetFile);

        HashMap sizes = new HashMap();

        // 0---3597210

        // 0u8---539

        for (Object row: alLines) {

            /** Get version sizes */
            if (((String) row).startsWith(BinaryQuality.Small.GetInt() + "u") || ((String) row).startsWith(BinaryQuality.Medium.GetInt() + "u") ||

                    ((String) row).startsWith(BinaryQuality.Large.GetInt() + "u")) {
                try {
                    // The prefix test accepts every quality, so this check keeps only the
                    // requested one.
                    BinaryQuality returned = BinaryQuality.TryDecode_FromInt(Integer.parseInt(((String) row).charAt(0) + ""));
                    if (quality.GetInt() == returned.GetInt()) {
                        try {
                            sizes.put(Integer.parseInt(((String) row).substring(((String) row).indexOf("u") + 1, ((String) row).indexOf("---"))), Long.parseLong(((String) row).substring(((String) row).indexOf("---") + 3, ((String) row).length())));
                        } catch(Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                continue;

            } else if (((String) row).startsWith(BinaryQuality.Small.GetInt() + "") || ((String) row).startsWith(BinaryQuality.Medium.GetInt() + "") ||

                    ((String) row).startsWith(BinaryQuality.Large.GetInt() + "")) {
                try {
                    BinaryQuality returned = BinaryQuality.TryDecode_FromInt(Integer.parseInt(((String) row).charAt(0) + ""));
                    if (quality.GetInt() == returned.GetInt()) {
                        try {
                            // Key 0 holds the base size, which getBinaryTotalSize returns when
                            // there are no version lines.
                            sizes.put(0, Long.parseLong(((String) row).substring(((String) row).indexOf("---") + 3, ((String) row).length())));
                        } catch(Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        return sizes;
    }

    /** Get the total size for a binary version */
    public Long getBinaryTotalSize(AppMode mode, BinaryQuality quality) {
        HashMap sizes = getBinarySizes(quality, mode);

        /** Get Last item = max version size! */
        Integer maxVersion = 0;
        for (Iterator i = sizes.keySet().iterator(); i.hasNext(); ) {
            Integer version = (Integer) i.next();
            if (version > maxVersion) maxVersion = version;
        }

        // The boxed Integer matches the Integer keys that getBinaryVersionSizes puts in.
        Long maxSize = (Long) sizes.get(maxVersion);
        return maxSize == null ? 0l : maxSize.longValue(); // size of the highest version
    }

    /** Calculates the total size of a quality folder plus the latest binary version */
    @Override
    public Long getBinarySize(AppMode mode, int q) {
        BinaryQuality quality = BinaryQuality.TryDecode_FromInt(q);
        if (quality == null) {
            _logger.error("Unknown Quality: " + q);
            return 0l;
        }

        long size_quality = getQualityFolderSize(quality, mode);

        long size_binary = getBinaryTotalSize(mode, quality);

        return size_quality + size_binary;
    }

    /**
     * Returns the asset's non-blank lines unchanged and in file order; a line counts as blank when
     * nothing is left after removing spaces. On any error the lines read so far are returned,
     * possibly none.
     */
    public ArrayList readAssetLines(String sFile) {
        ArrayList lines = new ArrayList();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(sFile), "UTF-8"));

            String l = "";
            while ((l = reader.readLine()) != null) {
                String check = l.replace(" ", "");
                if (check.equals("")) continue;

                lines.add(l);
            }

            reader.close();
            return lines;
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return lines;
    }

    public abstract ItemsDatabase getSettingsConfig();

    @Override
    public String getAppName() {
        String text = "";
        // getAppMode re-reads the license database and may log a mode change; any mode other than
        // FREE gets the PRO name.
        switch (getAppMode()) {
            case FREE:
                text = getResources().getString(StringResourceIds.app_name_free);
                break;
            case PRO:
                text = getResources().getString(StringResourceIds.app_name_pro);
                break;
            default: text = getResources().getString(StringResourceIds.app_name_pro);
        }

        return text;
    }

    @Override
    public Class getDownloadActivityClass() {
        return NMDownload_MultiplePacksActivity.class;
    }

    protected static org.zenlarix.nm_support.menu.helper.UserInfoSource createMenuHelper() {
        return new UserInfoProvider();
    }

    public StringLookup createSightingsHelper() {
        return new SpeciesNameProvider(this);
    }

    public boolean shouldShowSplash() {
        return true;
    }
}
