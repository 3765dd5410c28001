/*
 * Base Application for apps that use the support package. It installs a crash handler, keeps
 * itself as a static instance, acts as the bitmap cache and the target store provider, and reads
 * small number settings from asset files. Subclasses supply the app-specific parts through the
 * abstract methods. bitmapCache starts out null, so initBitmapCache must run before put, get or
 * logCacheStats are used.
 */
package org.zenlarix.nm_support.app;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.StrictMode;
import android.util.LruCache;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONObject;

import org.zenlarix.nm_support.interfaces.Tagged;
import org.zenlarix.nm_support.license.TargetStoreProvider;
import org.zenlarix.nm_support.menu.language.LanguageInfo;

public abstract class AppContext extends AppInitializer implements Tagged, org.zenlarix.nm_support.interfaces.BitmapCache, TargetStoreProvider {
    public static boolean debugMode = false;
    private static Logger logger = LogManager.getLogger(AppContext.class);
    private LruCache bitmapCache;
    private  int maxCacheKb;
    private  int cacheSizeKb;
    /**
     * Cached by the first getTargetStore call and shared by the whole process, so the asset is
     * read only once.
     */
    private static TargetStore targetStore;
    private static AppContext instance;
    private Thread.UncaughtExceptionHandler crashHandler;

    public boolean isCrashReportingEnabled() {
        return true;
    }

    public boolean isAnalyticsEnabled() {
        return true;
    }

    public boolean isRemoteConfigEnabled() {
        return true;
    }

    public static AppContext getInstance() {
        if (instance == null) {
            logger.error("Instance is NULL");
            return null;
        }
        return instance;
    }
    public static boolean verboseLogging = false;
    public static boolean currentQualityComplete = false;
    public static boolean appStarted = false;
    public static boolean started = false;
    public static boolean startStateStored = false;

    private static boolean policyReset = false;





    public abstract Drawable getDefaultIcon();
    public abstract LanguageInfo getDefaultLanguage();
    public abstract AppMode getAppMode();
    public abstract Long getLimitFor(AppMode mode, int featureId);
    public abstract Object getSessionData();
    public abstract HashMap getSettingsMap();
    public abstract HashSet getFlagSet();
    public abstract Class getMainActivityClass();
    public abstract void initLibraries(AppContext appContext);
    public abstract String getAppName();

    public AppContext()
    {
        crashHandler = new CrashHandler(this);
        // Replaces the process-wide default handler. The handler in place before this point was
        // already saved in defaultCrashHandler, because Java runs field initialisers before the
        // constructor body.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    /**
     * Must stay a field initialiser. Set after setDefaultUncaughtExceptionHandler, it would
     * capture CrashHandler itself, and CrashReporter would forward each crash into yet another
     * reporter thread.
     */
    Thread.UncaughtExceptionHandler defaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();



    @Override
    public void onCreate()
    {
        super.onCreate();
        // Set after super.onCreate, which stores the AppInitializer instance, so from here on both
        // getInstance methods return this object.
        instance = this;

        AppContext.policyReset = false;
        // permitAll lets this thread do disk and network work without StrictMode reacting to it.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }

    public void logException(Throwable tr, String msg){}

    public void logErrorDetail(Throwable tr, String msg, String detailName, String detailValue) {}

    public void logErrorJson(Throwable tr, String msg, JSONObject jsonObject, String detail)
    {
    }

    @Override
    public TargetStore getTargetStore()
    {
        if (targetStore != null) return targetStore;

        // This default is kept whenever the asset is missing, empty, not a number, or holds an id
        // that no TargetStore has.
        targetStore = TargetStore.GOOGLEPLAY;

        BufferedReader reader = null;

        try {
            reader = new BufferedReader(
                    new InputStreamReader(getAssets().open("target_store"), "UTF-8"));


            String mLine = reader.readLine();
            Integer targetStoreId = null;
            if (mLine != null)
            {
                // The first line must be a plain decimal. For example, "2" gives NMWEBSHOP, "7"
                // fails IsValidTarget and keeps GOOGLEPLAY, and "x" throws NumberFormatException,
                // which is caught below.
                targetStoreId = Integer.parseInt(mLine);
            }

            reader.close();

            if (TargetStore.IsValidTarget(targetStoreId))
            {
                targetStore = TargetStore.GetTargetStore(targetStoreId);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        if (targetStore == null) targetStore = TargetStore.GOOGLEPLAY;
        logger.info("TargetStore: " + targetStore);
        return targetStore;

    }

    /**
     * Returns the first line of the db_version asset as an Integer, or null when the asset is
     * missing, empty or not a number; errors are printed, not thrown.
     */
    public Integer getDbVersion() {
        BufferedReader reader = null;

        try {
            reader = new BufferedReader(
                    new InputStreamReader(getAssets().open("db_version"), "UTF-8"));

            String mLine = reader.readLine();
            if (mLine != null)
            {
                return Integer.parseInt(mLine);
            }

            reader.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Same reading rule as getDbVersion, applied to the binary_version asset.
     */
    public Integer getBinaryVersion() {
        BufferedReader reader = null;

        try {
            reader = new BufferedReader(
                    new InputStreamReader(getAssets().open("binary_version"), "UTF-8"));

            String mLine = reader.readLine();
            if (mLine != null)
            {
                return Integer.parseInt(mLine);
            }

            reader.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return null;
    }



    protected void initBitmapCache()
    {
        // Sizes are in kilobytes to match BitmapCache.sizeInKb. For example, a maxMemory of
        // 268435456 bytes gives 262144 KB, and the cache gets an eighth of that, 32768 KB.
        maxCacheKb = (int)(Runtime.getRuntime().maxMemory() / 1024);
        cacheSizeKb = maxCacheKb / 8;

        bitmapCache = new BitmapCache(this, cacheSizeKb);
        // Runs after the cache exists, so initLibraries may use it. Because clear calls this
        // method too, initLibraries also runs again on every clear.
        this.initLibraries(this);
    }

    public void logCacheStats()
    {
        // Skips building the long message when logging is off.
        if (LogManager.isDisabled()) return;

        logger.info("LruCache: " + bitmapCache.toString() + " - " + bitmapCache.size() + "/" + bitmapCache.maxSize() + " - Puts: " + bitmapCache.putCount() + " - Hits: " + bitmapCache.hitCount() + " - Misses " + bitmapCache.missCount() + " - Creats: " + bitmapCache.createCount() + " - Evictions: " + bitmapCache.evictionCount() + " - MaxMemory: " + maxCacheKb + " - CacheSize: " + cacheSizeKb + " - FreeMemory: " + Runtime.getRuntime().freeMemory() + " - TotalMemory: " + Runtime.getRuntime().totalMemory());
    }

    @Override
    public void put(String key, Bitmap entry)
    {
        Bitmap item = get(key);
        // An existing entry is never replaced, and the lookup through get counts as a hit or a
        // miss in the stats.
        if (item == null) bitmapCache.put(key, entry);
    }

    @Override
    public Bitmap get(String key)
    {
        return (Bitmap) bitmapCache.get(key);
    }

    @Override
    public void clear()
    {
        // Builds a fresh cache; the old one is dropped with its entries, so no eviction callbacks
        // run for them.
        initBitmapCache();
    }

    public String getOverridableKey()
    {
        logger.trace("Need to overwrite if wanted!");
        return "NOT_IMPLEMENTED";
    }



    public boolean isStarted() {
        return started;
    }

    /** The member's notifications (likes, comments, votes, messages) are shown; an app may turn them off. */
    public boolean hasNotificationsAccess() {
        return true;
    }

    /** The member's statistics page is shown; an app may turn it off. */
    public boolean hasStatisticsAccess() {
        return true;
    }

    public boolean isStartStateStored() {
        return startStateStored;
    }

    /**
     * Global ids of the items the licences open (the content filter of the items database).
     */
    public HashSet getAllowedIds() {
        HashSet ids = new HashSet();
        for (Object id : org.zenlarix.nm_settings.SettingsHolder.getInstance().getSettings().getItemsDb().loadAvailableIds())
            ids.add(Integer.valueOf(String.valueOf(id)));
        return ids;
    }

    /**
     * Free bytes on the storage that holds the given folder.
     */
    public long getAvailableBytes(String path, int storageIndex) {
        // Uses File.getUsableSpace, which reports 0 when path does not name an existing location.
        return new java.io.File(path).getUsableSpace();
    }

    public boolean isNetworkConnected() {
        android.net.NetworkInfo network = ((android.net.ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // False both when no network is active and when the active one is not connected.
        return network != null && network.isConnected();
    }

    /**
     * No setting allows requests over mobile data without a connection check.
     */
    public boolean isMobileDataAllowed() {
        return false;
    }
}
