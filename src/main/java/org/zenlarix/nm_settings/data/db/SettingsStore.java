/*
 * Keeps the app's settings as string key/value rows in a general_settings table of one SQLite
 * database. The same database holds species and genus tables that cache catalog entries, and an
 * android_binary table that records which files of each quality have been downloaded. openDatabase
 * builds a DatabaseHelper, which reports opening, upgrading and creation back through the
 * DatabaseEventListener callbacks here; these are only recorded during getWritableDatabase and are
 * forwarded once the database is assigned. Most typed getters and setters are thin wrappers over
 * getSetting, hasSetting, putSetting and removeSetting, which store every value as text, so a
 * missing or unparsable value falls back to a default. Apart from getDatabase and the two find
 * methods, every method uses the database field directly, so openDatabase must have succeeded
 * first.
 */
package org.zenlarix.nm_settings.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;
import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_settings.enums.BinaryQuality;
import org.zenlarix.nm_settings.listeners.RatingSettings;
import org.zenlarix.nm_settings.listeners.SettingsListener;
import org.zenlarix.nm_settings.model.config.SettingsConfig;
import org.zenlarix.nm_settings.events.DownloadPublisher;
import org.zenlarix.nm_settings.events.QualityPublisher;
import org.zenlarix.nm_settings.util.BinaryKey;
import org.zenlarix.nm_settings.util.ImageLoader;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.database.DatabaseEventListener;
import org.zenlarix.nm_support.helper_classes.JsonGenus;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;
import org.zenlarix.nm_support.license.LicenseListener;
import org.zenlarix.nm_support.menu.helper.SortMode;
import org.zenlarix.nm_support.menu.helper.Toggleable;
import org.zenlarix.nm_support.menu.language.LanguageInfo;

public class SettingsStore implements RatingSettings, DatabaseEventListener, Toggleable, SettingsConfig {

    /**
     * Null until openDatabase succeeds. Almost every query below dereferences this field without a
     * null check, so calling them earlier throws instead of returning a default. getDatabase is
     * the only lazy-opening path.
     */
    public SQLiteDatabase database;
    /**
     * File name handed to DatabaseHelper each time openDatabase builds a helper.
     */
    private final String databaseName = "settings.mp3";
    private SettingsListener listener;
    private static Logger logger = LogManager.getLogger(SettingsStore.class);
    /**
     * Checked by DatabaseHelper.verifyVersion in the constructor and passed to every helper that
     * openDatabase creates.
     */
    private int databaseVersion;
    private Context context;

    /**
     * The three pending fields are set by the helper callbacks while getWritableDatabase runs.
     * They are cleared only by dispatchPendingEvents, so events from a failed open stay queued
     * until a later open succeeds.
     */
    private boolean pendingOpened;
    private boolean pendingClosed;
    /**
     * Holds the resolution and object table from the latest onUpgraded call. A second upgrade
     * before dispatch overwrites the first.
     */
    private BinaryKey pendingSizeChange;
    /**
     * Set to true by onOpened and never set back to false here.
     */
    private boolean initialized = false;

    /**
     * Only stores the context and validates the version. No database is opened here, so
     * openDatabase or getDatabase must run before the settings methods.
     */
    public SettingsStore(Context context, int databaseVersion) {
        this.context = context;
        this.databaseVersion = databaseVersion;
        DatabaseHelper.verifyVersion(databaseVersion);
        logger.info("Created instance of "+getClass().getSimpleName());
    }

    /**
     * Static, so it is shared by every SettingsStore in the process. getFavorites reads it only
     * when no favorites row exists yet.
     */
    private static int[] defaultFavorites;

    public static void setDefaultFavorites(int[] defaultFavs) {
        defaultFavorites = defaultFavs;
    }
    public static int[] getDefaultFavorites() { return defaultFavorites; }

    /**
     * Rating thresholds compared with the stored counters in userShouldBeRated. They start as
     * null, and until all three setters have run, userShouldBeRated logs an error and always
     * returns false.
     */
    private static Integer rateCountSeenSpecies;
    private static Integer rateCountQuizAnswers;
    private static Integer rateCountConsultPoints;

    public static void setRateCountSeenSpecies(int counter) { rateCountSeenSpecies = counter; }
    public static void setRateCountConsultPoints(int counter) { rateCountConsultPoints = counter; }
    public static void setRateCountQuizAnswers(int counter) { rateCountQuizAnswers = counter; }

    /**
     * Process-wide and static. isVisible sets it to true the first time it returns true, and
     * nothing in this class sets it back, so isVisible reports true at most once per process.
     */
    private static boolean rateRequestShown = false;

    /**
     * Only records the event. Forwarding happens in dispatchPendingEvents after
     * getWritableDatabase has returned and the database field is set.
     */
    @Override
    public void onOpened(DatabaseEventListener callback) {
        pendingOpened = true;
        initialized = true;
    }

    /**
     * Packs both upgrade values into a BinaryKey so they can be replayed later as one
     * onPendingSizeChange call.
     */
    @Override
    public void onUpgraded(DatabaseEventListener callback, int resolution, int objectTable) {
        pendingSizeChange = new BinaryKey(resolution, objectTable);
    }

    /**
     * Creation is recorded in pendingClosed and is later forwarded as onPendingClosed.
     */
    @Override
    public void onCreated(DatabaseEventListener callback) {
        pendingClosed = true;
    }

    // Forwards the events collected while the database was being opened
    private void dispatchPendingEvents() {
        // Fixed order: opened first, then the size change, then the closed event. Each flag is
        // cleared even when no listener is set, so a later open does not replay old events.
        if (pendingOpened) {
            if (listener != null) listener.onPendingOpened(this);
            pendingOpened = false;
        }
        if (pendingSizeChange != null) {
            if (listener != null) listener.onPendingSizeChange(this, pendingSizeChange.getResolution(), pendingSizeChange.getObjectTable());
            pendingSizeChange = null;
        }
        if (pendingClosed) {
            if (listener != null) listener.onPendingClosed(this);
            pendingClosed = false;
        }
    }

    /**
     * Does nothing while the current database is open. A fresh helper is built on every real open,
     * and its callbacks fill the pending fields during getWritableDatabase. On failure the
     * exception is only logged: database keeps its previous value (null or closed) and the pending
     * events remain queued.
     */
    public void openDatabase() {
        if (database == null || !database.isOpen()) {
            DatabaseHelper dbHelper = new DatabaseHelper(context, databaseName, databaseVersion, this);

            try {
                database = dbHelper.getWritableDatabase();
                dispatchPendingEvents();
            } catch (Exception ex) {
                logger.error("Couldnt open SettingsDB: " + ex.toString());
                logger.error("Save DB Copy to externalStorageDirectory, delete the file and retry open!");
            }
        }
    }

    /**
     * Marks each given download as done in android_binary, keyed by quality, object table and
     * object id. All updates share one transaction, so any failure rolls back the whole batch.
     * Example: with three items where the third is not a DownloadItem, the cast throws and none of
     * the three is marked. The method is synchronized on this instance.
     */
    public synchronized void markDownloadsSuccessful(ArrayList donedownloads) {

        ArrayList<DownloadItem> downloadsCopy = new ArrayList<>();
        // Iterates over a shallow copy, so the loop only sees the elements present when the call
        // began.
        downloadsCopy.addAll(donedownloads);

        try {
            database.beginTransaction();
            SQLiteStatement statement = this.database.compileStatement("UPDATE android_binary SET downloaded_successful = 1 WHERE resolution = ? AND object_table = ? AND object_id = ?");

            DownloadItem download;
            // The update part of the for header runs clearBindings after each execute, so the
            // single compiled statement is rebound for every item.
            for (Iterator iterator = downloadsCopy.iterator(); iterator.hasNext(); statement.clearBindings()) {
                download = (DownloadItem) iterator.next();
                statement.bindLong(1, download.getQuality().GetInt());
                statement.bindLong(2, download.getObjectTable().GetInt());
                statement.bindLong(3, download.getObjectId());
                statement.execute();
            }
            database.setTransactionSuccessful();
            // Reached only when every update succeeded. The catch ends the transaction without
            // marking it successful, which makes SQLite roll back.
            database.endTransaction();
        } catch (Exception ex) {
            logger.error("Cannot AddQuestions_Unanswered " + ex.toString());
            ex.printStackTrace();
            database.endTransaction();
        }
    }

    /**
     * Reads the counter (0 when missing or unparsable), stores the value plus one as text, then
     * asks tryRateRequest. Example: stored "4" with a threshold of 5 becomes "5", and the method
     * returns true if the user has not rated yet.
     */
    public boolean incrementSeenSpecies() {
        boolean requestShown = false;
        try {
            Integer newSeenSpeciesCounter = (getSeenSpecies() + 1);
            putSetting("ratecounter_seenspecies", ""+newSeenSpeciesCounter);
            logger.trace("Changed IncRateCounter_SeenSpecies to " + newSeenSpeciesCounter);
            requestShown = tryRateRequest();
        } catch (Exception e) {
            e.printStackTrace();
            logger.warn("Cannot IncRateCounter_SeenSpecies " + e.toString());
        }
        return requestShown;
    }

    public boolean incrementQuizAnswers() {
        boolean requestShown = false;
        try {
            Integer newCorrectQuizanswerCounter = getQuizAnswers() + 1;
            putSetting("ratecounter_correctquizanswers", ""+newCorrectQuizanswerCounter);
            logger.trace("Changed IncRateCounter_CorrectQuizAnswers to " + newCorrectQuizanswerCounter);
            requestShown = tryRateRequest();
        } catch (Exception e) {
            e.printStackTrace();
            logger.warn("Cannot IncRateCounter_CorrectQuizAnswers " + e.toString());
        }
        return requestShown;
    }

    /**
     * Overwrites the counter with the given value instead of adding to it. The return value comes
     * from tryRateRequest, as in the increment methods.
     */
    @Override
    public boolean setConsultPointsCounter(int newOnlineConsultPoints) {
        boolean requestShown = false;
        try {
            putSetting("ratecounter_onlineconsult_points", ""+newOnlineConsultPoints);
            logger.trace("Changed SetRateCounter_OnlineConsultPoints to " + newOnlineConsultPoints);
            requestShown = tryRateRequest();
        } catch (Exception e) {
            e.printStackTrace();
            logger.warn("Cannot SetRateCounter_OnlineConsultPoints " + e.toString());
        }
        return requestShown;
    }

    /**
     * Clears the rated flag and zeroes all three counters before re-checking. With zero counters,
     * tryRateRequest can only succeed when some threshold is 0 or below. Its result is discarded.
     */
    public void resetRateCounters() {
        setVisible(false);
        resetQuizAnswers();
        resetSeenSpecies();
        resetConsultPoints();
        tryRateRequest();
    }

    private void resetSeenSpecies() {
        try {
            putSetting("ratecounter_seenspecies", "0");
            logger.trace("Resetted ResetRateCounter_SeenSpecies to 0");
        } catch (Exception e) {
            e.printStackTrace();
            logger.warn("Cannot ResetRateCounter_SeenSpecies " + e.toString());
        }
    }

    private void resetQuizAnswers() {
        try {
            putSetting("ratecounter_correctquizanswers", "0");
            logger.trace("Resetted ResetRateCounter_CorrectQuizAnswers to 0");
        } catch (Exception e) {
            e.printStackTrace();
            logger.warn("Cannot ResetRateCounter_CorrectQuizAnswers " + e.toString());
        }
    }

    private void resetConsultPoints() {
        try {
            putSetting("ratecounter_onlineconsult_points", "0");
            logger.trace("Resetted ResetRateCounter_OnlineConsult_Points to 0");
        } catch (Exception e) {
            e.printStackTrace();
            logger.warn("Cannot ResetRateCounter_OnlineConsult_Points " + e.toString());
        }
    }

    /**
     * Short-circuits on the static flag, so after the first true result no database reads happen.
     * Reading this method has a side effect: a true result flips rateRequestShown, and every later
     * call in the process returns false.
     */
    @Override
    public boolean isVisible() {

        if (rateRequestShown== true || (isUserAlreadyRated() ||  userShouldBeRated() == false))
            return false;

        rateRequestShown = true;
        return true;
    }

    /**
     * Returns true when the user has not rated and some counter has reached its threshold. In that
     * case it also rewrites user_already_rated as "false"; rateRequestShown is left unchanged.
     */
    private boolean tryRateRequest() {
        boolean requestShown = false;
        if (isUserAlreadyRated() == false && userShouldBeRated() == true) {
            setVisible(false);
            requestShown = true;
        }
        return requestShown;
    }

    /**
     * getSetting yields "" for a missing key, and parseInt("") throws. A counter that was never
     * written therefore reads as 0, with a logged warning. The two getters below behave the same.
     */
    private Integer getSeenSpecies() {
        String seenSpeciesCounter = getSetting("ratecounter_seenspecies");
        Integer parsedValue;
        try {
            parsedValue = Integer.parseInt(seenSpeciesCounter);
        } catch (Exception e) {
            e.printStackTrace();
            logger.warn("Cannot GetRateCounter_SeenSpecies " + e.toString());
            parsedValue = 0;
        }
        return parsedValue;
    }

    private Integer getQuizAnswers() {
        String CorrectQuizAnswersCounter = getSetting("ratecounter_correctquizanswers");
        Integer parsedValue;
        try {
            parsedValue = Integer.parseInt(CorrectQuizAnswersCounter);
        } catch (Exception e) {
            e.printStackTrace();
            logger.warn("Cannot GetRateCounter_CorrectQuizAnswers " + e.toString());
            parsedValue = 0;
        }
        return parsedValue;
    }

    private Integer getConsultPoints() {
        String OnlineConsultPoints = getSetting("ratecounter_onlineconsult_points");
        Integer parsedValue;
        try {
            parsedValue = Integer.parseInt(OnlineConsultPoints);
        } catch (Exception e) {
            e.printStackTrace();
            logger.warn("Cannot GetRateCounter_OnlineConsult_Points " + e.toString());
            parsedValue = 0;
        }
        return parsedValue;
    }

    /**
     * Any one counter at or above its threshold is enough. The else-if chain only decides which
     * match gets logged. Example: thresholds 10, 5 and 3 with counters 2, 5 and 0 give true
     * through the quiz counter.
     */
    @Override
    public boolean userShouldBeRated() {

        Integer currSeenSpeciesCounter = getSeenSpecies();
        Integer currQuizAnswersCounter = getQuizAnswers();
        Integer currConsultPointsCounter = getConsultPoints();
        boolean rateRequest = false;

        if ( rateCountSeenSpecies != null &&  rateCountQuizAnswers != null && rateCountConsultPoints != null) {


            if (currSeenSpeciesCounter >= rateCountSeenSpecies) {
                rateRequest = true;
                logger.trace("User has SeenSpecies larger than RateCount: Curr: " + currSeenSpeciesCounter + " - RateCount: " + rateCountSeenSpecies);
            } else if (currQuizAnswersCounter >= rateCountQuizAnswers) {
                rateRequest = true;
                logger.trace("User has CorrectQuizAnswersCounter larger than RateCount: Curr: " + currQuizAnswersCounter + " - RateCount: " + rateCountQuizAnswers);
            } else if (currConsultPointsCounter >= rateCountConsultPoints) {
                rateRequest = true;
                logger.trace("User has OnlineConsultPoints larger than RateCount: Curr: " + currConsultPointsCounter + " - RateCount: " + rateCountConsultPoints);
            }
        } else {
            logger.error("You havent set the RateCounts!!!");
        }
        return rateRequest;
    }

    /**
     * Writes the boolean as text into user_already_rated, so setVisible(true) makes
     * isUserAlreadyRated return true and setVisible(false) clears it.
     */
    @Override
    public void setVisible(boolean state) {
        putSetting("user_already_rated", "" + state);
    }

    @Override
    public boolean isSelected() {
        return isUserAlreadyRated();
    }

    /**
     * Boolean.parseBoolean does not throw; it returns true only for "true" in any letter case and
     * false for anything else, including null. A missing key also gives false.
     */
    public boolean isUserAlreadyRated() {
        boolean userAlreadyRated = false;
        if (hasSetting("user_already_rated")) {
            String storedValue = getSetting("user_already_rated");
            try {
                userAlreadyRated = Boolean.parseBoolean(storedValue);
            } catch (Exception e) {
                e.printStackTrace();
                logger.warn("Cannot parse String for GetUserAlreadyRated: " + storedValue + " - Return FALSE");
                userAlreadyRated = false;
            }
        }
        return userAlreadyRated;
    }

    /**
     * The flag is the presence of the row: true stores it and false deletes it.
     */
    public void setDontShowDownloadPopup(boolean dontShowDownloadPopup) {
        if (dontShowDownloadPopup == true)
            putSetting("dont_show_download_popup_again", "" + dontShowDownloadPopup);
        else
            removeSetting("dont_show_download_popup_again");
    }

    public void setSkipFullscreenIntro() {
        putSetting("skip_fullscreen_intro", "true");
    }

    /**
     * A missing key comes back from getSetting as "", which parses to false.
     */
    public boolean isSkipFullscreenIntro() {

        boolean skip = false;
        String storedValue = getSetting("skip_fullscreen_intro");
        try {
            skip = Boolean.parseBoolean(storedValue);
        } catch (Exception e) {
            e.printStackTrace();
            logger.warn("Cannot parse String for ShouldSkipFullscreenIntro: " + storedValue + " - Return FALSE");
            skip = false;
        }
        return skip;
    }

    /**
     * The key embeds the quality's integer, so each quality has its own flag. Example: a quality
     * whose GetInt is 2 uses has_all_files_for_quality_2. q must not be null.
     */
    public void setAllFilesForQuality(BinaryQuality q) {
        putSetting("has_all_files_for_quality_" + q.GetInt(), "true");
    }

    /**
     * Removes the flag for every BinaryQuality constant, one delete per value.
     */
    public void clearAllFilesFlags() {
        for (BinaryQuality q : BinaryQuality.values()) {
            clearAllFilesForQuality(q);
        }
    }

    public void clearAllFilesForQuality(BinaryQuality q) {
        if (q == null) {
            logger.warn("Cannot clear Flag for quality that is NULL " + q);
            return;
        }
        removeSetting("has_all_files_for_quality_" + q.GetInt());
    }

    /**
     * Null quality gives false without a query. A missing row reads as "" and parses to false.
     */
    public boolean hasAllFilesForQuality(BinaryQuality q) {
        boolean hasAllFiles = false;

        if (q == null) {
            logger.error("Cannot Check Flag for quality that is NULL " + q);
            return false;
        }

        String storedValue = getSetting("has_all_files_for_quality_" + q.GetInt());

        try {
            hasAllFiles = Boolean.parseBoolean(storedValue);
        } catch (Exception e) {
            e.printStackTrace();
            logger.warn("Cannot parse String for HasAllFilesForQuality: " + storedValue + " - Return FALSE");
            hasAllFiles = false;
        }

        return hasAllFiles;
    }

    /**
     * The key embeds the quality's integer, so q must not be null here, unlike the getter.
     */
    public void setLastDownloadedTarget(BinaryQuality q, String download_target) {
        putSetting("last_downloaded_fully_for_quality_" + q.GetInt() + "_to_target", download_target);
    }

    public String getLastDownloadedTarget(BinaryQuality q) {
        String lastDownloadedToTarget = "";

        if (q == null) {
            logger.error("Cannot Get Last Downloaded Fully To Target for quality that is NULL " + q);
            return "";
        }

        // A missing key already comes back as "". null only appears when the stored value column
        // is SQL NULL.
        lastDownloadedToTarget = getSetting("last_downloaded_fully_for_quality_" + q.GetInt() + "_to_target");
        if (lastDownloadedToTarget == null) {
            logger.debug("Was never downloaded correctly!");
            lastDownloadedToTarget = "";
        }

        return lastDownloadedToTarget;
    }

    /**
     * Rejects null and non-positive quality integers without storing anything. The value is
     * written before publishing, so a subscriber that reads getChosenQuality from within the
     * publish call sees the new quality. The image memory cache is emptied afterwards when one
     * exists.
     */
    public void setChosenQuality(BinaryQuality q) {
        if (q == null) {
            logger.error("Cannot set NULL Chosen Quality!");
            return;
        }
        int intQ = q.GetInt();
        if (intQ <= 0) {
            logger.error("Wrong Quality!!! How can this be!??? " + intQ);
            return;
        }

        putSetting("chosen_quality", "" + intQ);

        QualityPublisher.getInstance().publishQuality(q);

        if (ImageLoader.getMemoryCache() != null)
            ImageLoader.getMemoryCache().clear();
    }

    /**
     * Without forceSet, the folder must pass isValidTargetFolder, which may create and remove
     * directories or a probe file. On failure nothing is stored and no one is notified. Forced or
     * valid paths are stored, and DownloadPublisher subscribers are notified.
     */
    public boolean setTargetFolder(String newTarget, boolean forceSet) {

        logger.debug("SetTargetFolder: " + newTarget);

        if (forceSet == false && isValidTargetFolder(newTarget) == false) {
            logger.warn("Error in SetTargetFolder! Try Force setting folder! " + newTarget);
            return false;
        }

        putSetting("target_folder", newTarget);


        DownloadPublisher.getInstance().notifySubscribers();

        return true;
    }

    /**
     * Never returns null. A missing key ("" fails parseInt) and an integer that TryDecode_FromInt
     * does not recognise both fall back to Medium.
     */
    public BinaryQuality getChosenQuality() {
        BinaryQuality quality = BinaryQuality.Medium;
        String qualityText = getSetting("chosen_quality");

        try {
            quality = BinaryQuality.TryDecode_FromInt(Integer.parseInt(qualityText));
            if (quality == null)
                logger.warn("Fails by parsing saved int of BinaryQuality with TryDecode_FromInt: " + qualityText);
            quality = ( quality != null) ? quality : BinaryQuality.Medium;
        } catch (Exception ex) {
            logger.warn("Fails by parsing saved int of BinaryQuality: " + qualityText + " - Return Medium");
            return BinaryQuality.Medium;
        }

        return quality;
    }

    public void setFavorites(String commaseperated) {

        putSetting("favorites", commaseperated);

        logger.debug("Set Favorites to: " + commaseperated);
    }

    /**
     * Without a stored row, the static defaults are joined with a trailing comma and persisted, so
     * later calls read the stored string. Example: defaults {3, 7} become "3,7,". With no
     * defaults, "" is returned and nothing is written.
     */
    public String getFavorites() {

        if (hasSetting("favorites")) {
            return getSetting("favorites");
        } else if (defaultFavorites != null) {
            String str = "";
            for (int val : defaultFavorites) {
                str += val + ",";
            }
            setFavorites(str);
            return str;
        } else {
            logger.warn("There are no default favorites!");
        }
        return "";
    }

    public void setDownloadServer(String server) {
        putSetting("download_server", server);
        logger.debug("Set Server Adress to: " + server);
    }

    /**
     * Only the language code is kept, so the country is dropped. Example: a German-Austria locale
     * is stored as "de". locale must not be null.
     */
    public void setContentLanguage(Locale locale) {
        putSetting("chosen_lang_content", locale.getLanguage());
        logger.debug("Set Chosen Language Content to: " + locale.getLanguage());
    }

    public boolean hasContentLanguage() {
        return hasSetting("chosen_lang_content");
    }

    /**
     * Returns null when no language was stored, so callers should check hasContentLanguage first.
     * The names-language getter below behaves the same way.
     */
    public Locale getContentLanguage() {
        if (hasSetting("chosen_lang_content")) {
            return new Locale(getSetting("chosen_lang_content"));
        } else logger.error("There is no ChosenLanguage_Content!");

        return null;
    }

    public void setNamesLanguage(Locale locale) {
        putSetting("chosen_lang_names", locale.getLanguage());
        logger.debug("Set Chosen Language Names to: " + locale.getLanguage());
    }

    public boolean hasNamesLanguage() {
        return hasSetting("chosen_lang_names");
    }

    public Locale getNamesLanguage() {
        if (hasSetting("chosen_lang_names"))
            return new Locale(getSetting("chosen_lang_names"));
        else logger.error("There is no ChosenLanguage_Names!");

        return null;
    }

    /**
     * null rather than "" when unset, unlike most getters here.
     */
    public String getDownloadServer() {

        if (hasSetting("download_server")) {
            return getSetting("download_server");
        } else logger.error("There is no default download server! There is something really damaged!");
        return null;
    }

    public boolean hasDownloadServer() {
        return hasSetting("download_server");
    }

    /**
     * True for one or more matching rows; duplicates only add an error log. Unlike getSetting, a
     * query failure is not caught here and reaches the caller.
     */
    public boolean hasSetting(String key) {

        String[] colsToGet = new String[1];
        colsToGet[0] = "key";
        Cursor c = this.database.query("general_settings", colsToGet, "key = '" + key + "'", null, null, null, (String) null, (String) null);
        boolean exactlyOne = false;
        int count = 0;
        while (c.moveToNext()) {
            count++;
        }
        if (count == 0) {
            exactlyOne = false;
            c.close();
        } else if (count == 1) {
            exactlyOne = true;
            c.close();
        } else {
            exactlyOne = true;
            c.close();
            logger.error("There are more than 1 GeneralSetting with Key: " + key);
        }
        return exactlyOne;
    }

    /**
     * The delete removes every row with the key, including duplicates. Failures are logged and not
     * rethrown.
     */
    public void removeSetting(String key) {
        try {
            this.database.delete("general_settings", "key = '" + key + "'", null);
        } catch (Exception ex) {
            logger.error("Couldnt remove GeneralSettingsKey: " + key);
            ex.printStackTrace();
        }
    }

    /**
     * Works as an upsert: update every row with the key, and insert only when no row changed. If
     * the update throws, the count stays 0 and an insert is attempted.
     */
    public void putSetting(String key, String value) {

        ContentValues cv = new ContentValues();
        cv.put("key", key);
        cv.put("value", value);
        int rowsAffected = 0;

        try {
            rowsAffected = this.database.update("general_settings", cv, "key = '" + key + "'", null);
        } catch (Exception ex) {

        }

        if (rowsAffected == 0) {
            database.insert("general_settings", null, cv);
            logger.trace("Inserted " + key + " with: " + cv.getAsString("value"));
        } else {
            logger.trace("Updated " + key + " with: " + cv.getAsString("value"));
        }
    }

    /**
     * "" when no folder was stored, which both folder checks below treat as invalid.
     */
    public String getTargetFolder() {

        return getSetting("target_folder");
    }

    /**
     * The strict check: the folder must accept a new probe file, or must be creatable when it does
     * not exist yet.
     */
    public boolean hasTargetFolder() {
        return isValidTargetFolder(getTargetFolder());
    }

    /**
     * The lenient check: an existing path passes without any write test.
     */
    public boolean isTargetFolderWritable() {
        return isValidDirectory(getTargetFolder());
    }

    /**
     * A path made only of spaces is rejected; only spaces are stripped. For a missing path, mkdirs
     * proves it can be created and then only the last directory is deleted, so any parents created
     * along the way remain. For an existing path, creating t.txt must succeed. An existing t.txt
     * makes createNewFile return false, and a path that is a regular file makes it throw, so both
     * cases return false.
     */
    public boolean isValidTargetFolder(String folder) {

        if (folder == null || folder.replace(" ", "").equals("")) {
            return false;
        }

        File f = new File(folder);
        logger.debug("IsValidTargetFolder " + folder);

        if (f.exists() == false) {
            boolean createDirSuccess = f.mkdirs();
            if (createDirSuccess == true) {
                logger.debug("IsValidTargetFolder mkdirs success " + folder);
                f.delete();
                return true;
            } else {
                logger.debug("IsValidTargetFolder mkdirs NO success " + folder);
                return false;
            }
        } else {
            File testfile = new File(folder, "t.txt");
            try {
                boolean testfileCreateSuccess = testfile.createNewFile();
                if (testfileCreateSuccess == true) {
                    testfile.delete();
                    return true;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            logger.debug("IsValidTargetFolder testfileCreate NO success " + testfile);
            return false;
        }
    }

    /**
     * Same creation test as isValidTargetFolder for missing paths. Any existing path returns true,
     * even a regular file.
     */
    public boolean isValidDirectory(String folder) {

        if (folder == null || folder.replace(" ", "").equals("")) {
            return false;
        }

        File f = new File(folder);

        if (f.exists() == false) {
            boolean createDirSuccess = f.mkdirs();
            if (createDirSuccess == true) {
                f.delete();
                return true;
            } else
                return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the value of the first row when a key is duplicated. A missing key returns "" and a
     * SQL NULL value returns null. A failed query is printed and also returns "", with a warning.
     * The finally block closes the cursor on both paths.
     */
    public String getSetting(String key) {

        String setting = "";

        Cursor cursor = null;
        String[] colsToGet = new String[2];
        colsToGet[0] = "key";
        colsToGet[1] = "value";
        try {

            cursor = this.database.query("general_settings", colsToGet, "key = '" + key + "'", null, null, null, (String) null);
            int count = 0;
            while (cursor.moveToNext()) {
                if (count == 0) {
                    setting = cursor.getString(1);
                }
                count++;
            }
            if (count > 1) {
                logger.error("Has more than 1 value with this key " + key);
            }
            return setting;
        } catch (Exception ex) {
            ex.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
        }
        logger.warn("Has invalid GeneralSetting for key: " + key);
        return "";
    }


    /**
     * Counts rows of the chosen quality whose downloaded_successful is 1, using bound arguments.
     * Any failure returns 0.
     */
    public long getDownloadedItemsCount() {

        BinaryQuality currQual = getChosenQuality();
        long itemsToDownloadCount = 0;

        if (currQual == null) {
            logger.error("CurrentQuality is NULL - cannot GetAlreadyDownloadedItemsCount of current quality for NULL Quality!");
            return itemsToDownloadCount;
        }

        try {
            itemsToDownloadCount = DatabaseUtils.queryNumEntries(database, "android_binary", "resolution = ? AND downloaded_successful = ?", new String[]{"" + currQual.GetInt(), "1"});

            logger.info("RES: " + itemsToDownloadCount);
            return itemsToDownloadCount;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    /**
     * Sums size_in_bytes (cursor index 4) over downloaded rows of the chosen quality. If reading
     * fails partway, the catch keeps the running total, so a partial sum is returned.
     */
    public long getTotalDownloadedSize() {

        String cols[] = new String[6];
        cols[0] = "resolution";
        cols[1] = "object_table";
        cols[2] = "object_id";
        cols[3] = "hash";
        cols[4] = "size_in_bytes";
        cols[5] = "downloaded_successful";

        BinaryQuality currQual = getChosenQuality();
        long totalSize = 0;

        if (currQual == null) {
            logger.error("CurrentQuality is NULL - cannot get all items to download of current quality for NULL Quality!");
            return totalSize;
        }

        Cursor cursor = null;

        try {
            cursor = this.database.query("android_binary", cols, "resolution = " + currQual.GetInt() + " AND downloaded_successful = 1", null, null, null, null);

            while (cursor.moveToNext()) {
                totalSize += cursor.getLong(4);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return totalSize;

    }

    /**
     * Builds one DownloadItem per undownloaded row of the chosen quality, passing the six columns
     * in the order of cols. If reading fails partway, the items collected so far are returned.
     */
    public ArrayList getItemsToDownload() {

        String cols[] = new String[6];
        cols[0] = "resolution";
        cols[1] = "object_table";
        cols[2] = "object_id";
        cols[3] = "hash";
        cols[4] = "size_in_bytes";
        cols[5] = "downloaded_successful";

        ArrayList itemsToDownload = new ArrayList();
        BinaryQuality currQual = getChosenQuality();


        if (currQual == null) {
            logger.error("CurrentQuality is NULL - cannot get all items to download of current quality for NULL Quality!");
            return itemsToDownload;
        }

        Cursor cursor = null;

        try {

            cursor = this.database.query("android_binary", cols, "resolution = " + currQual.GetInt() + " AND downloaded_successful = 0", null, null, null, null);


            while (cursor.moveToNext()) {
                itemsToDownload.add(new DownloadItem(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getString(3), cursor.getInt(4), false));
            }

            logger.trace("Need to download: " + itemsToDownload.size() + " Files");

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }

        return itemsToDownload;
    }

    /**
     * The genus readers below read cursor columns by position in this order, so reordering the
     * array changes what each index means.
     */
    public String[] getGenusColumns() {
        String[] columns = new String[5];
        columns[0] = "namelat";
        columns[1] = "kingdom";
        columns[2] = "nameloc";
        columns[3] = "json";
        columns[4] = "according_species_globalids";
        return columns;
    }

    /**
     * The species readers use fixed indexes 0 to 6 into this array, so reordering it changes what
     * each index means.
     */
    public String[] getSpeciesColumns() {
        String[] columns = new String[7];
        columns[0] = "nm_id";
        columns[1] = "namelat";
        columns[2] = "nameloc";
        columns[3] = "genus";
        columns[4] = "kingdom";
        columns[5] = "json_names";
        columns[6] = "uuid";
        return columns;
    }

    /**
     * Inserts every JsonSpecies in one transaction and adds to existing rows; clearSpeciesAndGenus
     * must run first to replace them. A null json string or uuid leaves that parameter unbound,
     * and after clearBindings it is stored as NULL. Any insert error rolls back everything and
     * returns false. Progress goes to the callback every 100 rows, so 250 items report 100/250 and
     * 200/250.
     */
    public boolean storeSpecies(ArrayList itemsToDownload, LicenseListener callback) {
        boolean success;

        try {
            this.database.beginTransaction();
            SQLiteStatement statement = this.database.compileStatement("INSERT INTO species (nm_id, namelat, nameloc, genus, kingdom, json_names, uuid) VALUES (?, ?, ?, ?, ?, ?, ?)");

            int currentItem = 0;
            int maxItems = itemsToDownload.size();

            JsonSpecies species;
            for (Iterator iterator = itemsToDownload.iterator(); iterator.hasNext(); statement.clearBindings()) {

                species = (JsonSpecies) iterator.next();

                currentItem++;

                statement.bindLong(1, species.GetId());
                statement.bindString(2, species.getLatinName());

                statement.bindString(3, species.GetName());
                statement.bindString(4, species.getGenus());
                statement.bindString(5, species.getKingdom());

                if (species.getJsonString() != null)
                    statement.bindString(6, species.getJsonString());

                if (species.getUuid() != null)
                    statement.bindString(7, species.getUuid().toString());

                statement.execute();

                if (currentItem % 100 == 0) {
                    if (callback != null) {
                        // Errors from the progress callback are swallowed here, so they never roll
                        // back the insert transaction.
                        try {
                            callback.onSuccess(AppContext.getInstance().getString(StringResourceIds.nm_loading_store_species) + ": " + currentItem + "/" + maxItems);
                        } catch (Exception ex) {
                        }
                    }
                }
            }
            database.setTransactionSuccessful();
            database.endTransaction();
            success = true;
        } catch (Exception ex) {
            database.endTransaction();
            success = false;
        }
        logger.trace("Success " + success + " in setting all species " + itemsToDownload.size());
        return success;

    }

    /**
     * Each table delete has its own try, so a failure on genus still lets species be cleared. The
     * two deletes are not in one transaction.
     */
    public void clearSpeciesAndGenus() {
        try {
            this.database.delete("genus", null, null);
        } catch (Exception ex) {
        }
        try {
            this.database.delete("species", null, null);
        } catch (Exception ex) {
        }
    }

    /**
     * Same transaction, rollback and progress rules as storeSpecies. The species ids are joined
     * with a trailing comma in HashSet iteration order, for example {4, 9} can become "4,9,". A
     * null or empty set leaves the column NULL.
     */
    public boolean storeGenus(ArrayList itemsToDownload, LicenseListener callback) {
        boolean success;

        try {
            this.database.beginTransaction();
            SQLiteStatement statement = this.database.compileStatement("INSERT INTO genus (namelat, kingdom, nameloc, json, according_species_globalids) VALUES (?, ?, ?, ?, ?)");

            int currentItem = 0;
            int maxItems = itemsToDownload.size();

            JsonGenus genus;
            for (Iterator iterator = itemsToDownload.iterator(); iterator.hasNext(); statement.clearBindings()) {

                genus = (JsonGenus) iterator.next();

                currentItem++;

                statement.bindString(1, genus.getLatinName());
                statement.bindString(2, genus.getKingdom());
                statement.bindString(3, genus.getLocalizedName());

                if (genus.getJsonString() != null)
                    statement.bindString(4, genus.getJsonString());

                if (genus.getSpeciesIds() != null && genus.getSpeciesIds().size() > 0) {
                    String val = "";
                    for (int spid : (HashSet<Integer>) genus.getSpeciesIds()) {
                        val += spid + ",";
                    }
                    statement.bindString(5, val);
                }

                statement.execute();

                if (currentItem % 100 == 0) {
                    if (callback != null) {
                        try {
                            callback.onSuccess(AppContext.getInstance().getString(StringResourceIds.nm_loading_store_genus) + ": " + currentItem + "/" + maxItems);
                        } catch (Exception ex) {
                        }
                    }
                }
            }
            database.setTransactionSuccessful();
            database.endTransaction();
            success = true;
        } catch (Exception ex) {
            database.endTransaction();
            success = false;
        }
        logger.trace("Success " + success + " in setting all genus " + itemsToDownload.size());
        return success;
    }

    /**
     * Strictly greater than count; an equal count or a failed query gives false.
     */
    public boolean hasMoreSpeciesThan(int count) {
        try {
            SQLiteStatement ssq = this.database.compileStatement("SELECT count(*) FROM species;");
            long size = ssq.simpleQueryForLong();
            if (size > count) return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * A null or empty id set produces no where clause, so every species is returned. Sets of more
     * than 200 ids are split into chunks of 200, and each chunk goes through this method again,
     * where it takes the single-query branch. Example: 450 ids give chunks of 200, 200 and 50, and
     * exactly 200 ids are queried in one go. Result order follows HashSet iteration and is not
     * defined.
     */
    public ArrayList getSpeciesByIds(HashSet<Integer> guideShown) {
        Cursor cursor = null;
        ArrayList<JsonSpecies> species = new ArrayList<>();

        ArrayList<HashSet<Integer>> chunkedPlants = new ArrayList<>();

        int MAX_ALLOWED_IDS = 200;

        // Large id sets are queried in chunks to keep the where clause short
        if (guideShown != null && guideShown.size() > MAX_ALLOWED_IDS) {
            int chunkIndex = 0;
            int maxAllowedIds = MAX_ALLOWED_IDS;
            int currItem = 0;
            for (int gid : guideShown) {
                if (chunkedPlants.size() == chunkIndex)
                    chunkedPlants.add(new HashSet<>());
                chunkedPlants.get(chunkIndex).add(gid);
                currItem++;

                if (currItem >= maxAllowedIds) {
                    chunkIndex++;
                    currItem = 0;
                }
            }
        }

        if (chunkedPlants != null && chunkedPlants.size() > 0) {
            for (HashSet<Integer> pset : chunkedPlants) {
                species.addAll(getSpeciesByIds(pset));
            }
        } else {
            String[] cols = getSpeciesColumns();

            try {
                String whereClause = null;
                if (guideShown != null && guideShown.size() > 0) {
                    // Builds an OR list of integer comparisons. Example: {3, 8} becomes (nm_id = 3
                    // OR nm_id = 8); the trailing " OR " is cut before the parenthesis closes.
                    whereClause = "(";

                    for (int gid : guideShown) {
                        whereClause += "nm_id = " + gid + " OR ";
                    }

                    if (whereClause.endsWith(" OR "))
                        whereClause = whereClause.substring(0, whereClause.length() - 4);
                    whereClause += ")";
                }

                cursor = this.database.query("species", cols, whereClause, null, null, null, null);

                while (cursor.moveToNext()) {
                    Integer id = cursor.getInt(0);
                    String namelat = cursor.getString(1);
                    String nameloc = cursor.getString(2);
                    String genus = cursor.getString(3);
                    String kingdom = cursor.getString(4);
                    // Empty genus or kingdom strings are turned into null, which matches what the
                    // other species readers do.
                    if (genus != null && genus.equals("")) genus = null;
                    if (kingdom != null && kingdom.equals("")) kingdom = null;
                    String jsonString = cursor.getString(5);
                    String suuid = cursor.getString(6);

                    JSONObject json = null;
                    try {
                        // Invalid or null JSON leaves json as null instead of dropping the row.
                        json = new JSONObject(jsonString);
                    } catch (Exception ex) {

                    }

                    UUID uuid;

                    try {
                        uuid = UUID.fromString(suuid);
                    } catch (Exception ex) {
                        // Rows whose uuid does not parse are skipped entirely.
                        continue;
                    }

                    if (id != null && namelat != null) {
                        JsonSpecies ji = new JsonSpecies(namelat, id, uuid, nameloc, json, genus, kingdom);
                        species.add(ji);
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) cursor.close();
            }
        }
        return species;
    }

    /**
     * Filters by exact genus and kingdom with bound arguments. Row conversion follows the same
     * rules as getSpeciesByIds, but skipped rows are logged at trace level.
     */
    public ArrayList getSpeciesByGenus(String genusFilter, String kingdomFilter) {
        Cursor cursor = null;
        ArrayList<JsonSpecies> species = new ArrayList<>();

        String[] cols = getSpeciesColumns();

        try {
            cursor = this.database.query("species", cols, "genus = ? AND kingdom = ?", new String[]{genusFilter, kingdomFilter}, null, null, null);

            while (cursor.moveToNext()) {
                Integer id = cursor.getInt(0);
                String namelat = cursor.getString(1);
                String nameloc = cursor.getString(2);
                String genus = cursor.getString(3);
                String kingdom = cursor.getString(4);
                if (genus != null && genus.equals("")) genus = null;
                if (kingdom != null && kingdom.equals("")) kingdom = null;
                String jsonString = cursor.getString(5);
                String suuid = cursor.getString(6);

                JSONObject json = null;
                try {
                    json = new JSONObject(jsonString);
                } catch (Exception ex) {

                }

                UUID uuid;

                try {
                    uuid = UUID.fromString(suuid);
                } catch (Exception ex) {
                    logger.trace("uuid is wrong: " + suuid);
                    continue;
                }

                if (id != null && namelat != null) {
                    JsonSpecies ji = new JsonSpecies(namelat, id, uuid, nameloc, json, genus, kingdom);
                    species.add(ji);
                } else
                    logger.trace("nmid or namelat is NULL namelat: " + namelat + " - id: " + id);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return species;
    }

    /**
     * Returns the first row that has a parseable uuid and a Latin name. Rows that fail these
     * checks are skipped in favour of later ones, and null is returned when none remain.
     */
    public JsonSpecies getSpeciesById(int id) {
        Cursor cursor = null;

        String[] cols = getSpeciesColumns();

        try {
            cursor = this.database.query("species", cols, "nm_id = " + id, null, null, null, null);

            while (cursor.moveToNext()) {
                Integer nmid = cursor.getInt(0);
                String namelat = cursor.getString(1);
                String nameloc = cursor.getString(2);
                String genus = cursor.getString(3);
                String kingdom = cursor.getString(4);
                if (genus != null && genus.equals("")) genus = null;
                if (kingdom != null && kingdom.equals("")) kingdom = null;
                String jsonString = cursor.getString(5);
                String suuid = cursor.getString(6);

                JSONObject json = null;
                try {
                    json = new JSONObject(jsonString);
                } catch (Exception ex) {

                }

                UUID uuid;

                try {
                    uuid = UUID.fromString(suuid);
                } catch (Exception ex) {
                    logger.trace("uuid is wrong: " + suuid);
                    continue;
                }

                if (nmid != null && namelat != null) {
                    JsonSpecies ji = new JsonSpecies(namelat, nmid, uuid, nameloc, json, genus, kingdom);
                    return ji;
                } else
                    logger.trace("nmid or namelat is NULL namelat: " + namelat + " - id: " + nmid);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (cursor != null) cursor.close();
            } catch (Exception closeEx) {

            }
        }
        return null;
    }

    /** The cached species whose latin or local name contains the text, ordered by one of the species columns. */
    public ArrayList search(String searchString, String order) {
        ArrayList<JsonSpecies> species = new ArrayList<>();
        // Only a species column name is accepted as the sort key. Anything else, including null,
        // leaves the order to SQLite.
        String orderBy = java.util.Arrays.asList(getSpeciesColumns()).contains(order) ? order : null;
        // Characters % and _ in searchString act as LIKE wildcards. SQLite's LIKE ignores case
        // only for ASCII letters.
        String like = "%" + searchString + "%";
        Cursor cursor = null;
        try {
            cursor = this.database.query("species", new String[] {"nm_id"}, "namelat LIKE ? OR nameloc LIKE ?", new String[] {like, like}, null, null, orderBy);
            while (cursor.moveToNext()) {
                // Each hit is reloaded through getSpeciesById, one extra query per row, and hits
                // that method rejects are left out.
                JsonSpecies found = getSpeciesById(cursor.getInt(0));
                if (found != null) species.add(found);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return species;
    }

    /**
     * Rows without a Latin name are skipped. The stored species id string is passed to JsonGenus
     * as is, trailing comma included.
     */
    public ArrayList<JsonGenus> getAllGenus() {
        ArrayList<JsonGenus> genusList = new ArrayList<>();

        String[] cols = getGenusColumns();
        Cursor cursor = null;
        try {
            cursor = this.database.query("genus", cols, null, null, null, null, null);

            while (cursor.moveToNext()) {
                String namelat = cursor.getString(0);
                String kingdom = cursor.getString(1);
                String nameloc = cursor.getString(2);
                String jsonString = cursor.getString(3);
                String genusids = cursor.getString(4);

                JSONObject json = null;
                try {
                    json = new JSONObject(jsonString);
                } catch (Exception ex) {

                }

                if (namelat != null) {
                    JsonGenus ji = new JsonGenus(namelat, nameloc, kingdom, json, genusids);
                    genusList.add(ji);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        logger.trace("Get all genus returns " + genusList.size());
        return genusList;
    }

    /**
     * A null or empty name or kingdom returns null without a query. Otherwise the first matching
     * row with a Latin name is returned.
     */
    public JsonGenus getGenus(String namelat, String kingdom) {
        Cursor cursor = null;
        if (namelat == null || namelat.equals("") || kingdom == null || kingdom.equals(""))
            return null;

        String[] cols = getGenusColumns();

        try {
            cursor = this.database.query("genus", cols, "namelat = ? AND kingdom = ?", new String[]{namelat, kingdom}, null, null, null);

            while (cursor.moveToNext()) {
                namelat = cursor.getString(0);
                kingdom = cursor.getString(1);
                String nameloc = cursor.getString(2);
                String jsonString = cursor.getString(3);
                String genusids = cursor.getString(4);

                JSONObject json = null;
                try {
                    json = new JSONObject(jsonString);
                } catch (Exception ex) {

                }

                if (namelat != null) {
                    JsonGenus ji = new JsonGenus(namelat, nameloc, kingdom, json, genusids);
                    return ji;
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }


    /**
     * Only checks whether the first row exists; the selected columns are not read.
     */
    public boolean hasSpecies() {
        String[] cols = getSpeciesColumns();
        Cursor cursor = null;
        try {
            cursor = this.database.query("species", cols, null, null, null, null, null);

            if (cursor.moveToNext()) return true;

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (cursor != null) cursor.close();
            } catch (Exception ex) {
            }
        }
        return false;
    }

    /**
     * Opens only when the field is null. A closed but non-null database is returned unchanged, and
     * after a failed open the result is still null.
     */
    public SQLiteDatabase getDatabase() {
        if (this.database == null) openDatabase();
        return this.database;
    }

    /**
     * -1 when no version was stored or the stored text does not parse. The for-download variant
     * below uses the same rules under its own key.
     */
    public int getItemsDbVersion() {
        int dbVersion=-1;
        if (hasSetting("items_db_version")) {
            try{
                dbVersion=Integer.valueOf(Integer.parseInt(getSetting("items_db_version")));
            }
            catch(Exception e){
                logger.error("Could not get current version, even though settings told it had one");
            }
        }
        return dbVersion;
    }

    public void setItemsDbVersion(int version) {
        this.putSetting("items_db_version", ""+version);
    }

    public int getItemsDbVersionForDownload() {
        int dbVersion=-1;
        if (hasSetting("items_db_version_for_download")) {
            try{
                dbVersion=Integer.valueOf(Integer.parseInt(getSetting("items_db_version_for_download")));
            }
            catch(Exception e){
                logger.error("Could not get current version for download decision, even though settings told it had one");
            }
        }
        return dbVersion;
    }

    public void setItemsDbVersionForDownload(int version) {
        this.putSetting("items_db_version_for_download", ""+version);
    }

    public boolean hasOtherNamesLanguages() {return hasSetting("chosen_lang_othernames"); }

    /**
     * Joins language codes with commas and drops the final comma. Example: German and English give
     * "de,en" in HashSet order. An empty set stores "", so hasOtherNamesLanguages becomes true
     * while the getter returns an empty set.
     */
    public void setOtherNamesLanguages(HashSet<LanguageInfo> languages) {
        Iterator start = languages.iterator();
        String str = "";
        while (start.hasNext()) {
            Locale loc =
                    ((LanguageInfo)start.next()).getLocale();
            str += loc.getLanguage()+",";
        }
        if (str.endsWith(",")) str = str.substring(0, str.length()-1);
        putSetting("chosen_lang_othernames", str);
    }

    /**
     * Blank pieces from the split are skipped, and repeated codes collapse in the HashSet.
     */
    public HashSet<Locale> getOtherNamesLanguages() {
        HashSet<Locale> locales = new HashSet<>();
        if (hasSetting("chosen_lang_othernames") == false) {
            logger.trace("Has no defined chosen langs!");
            return locales;
        }

        String settings = getSetting("chosen_lang_othernames");
        String[] langs = settings.split(",");

        for (String lang : langs) {
            if (lang != null && lang.replace(" ","").equals("") == false && lang.length()>0) {
                logger.warn("Add Locale: "+new Locale(lang).getLanguage());
                locales.add(new Locale(lang));
            }
        }
        return locales;
    }

    /**
     * The flag key uses only the simple class name, so two classes with the same simple name in
     * different packages share one flag.
     */
    public void clearInitialHelpSeen(Class c)
    {
        removeSetting("has_seen_initial_help_from_"+c.getSimpleName());
    }

    public boolean hasNotSeenInitialHelp(Class c)
    {
        return hasSetting("has_seen_initial_help_from_"+c.getSimpleName()) == false;
    }


    public void markInitialHelpSeen(Class c)
    {
        putSetting("has_seen_initial_help_from_"+c.getSimpleName(), "true");
    }

    /**
     * The flag is the presence of the row, so isShowHelpAlways ignores the stored value.
     */
    public void setShowHelpAlways() {
        putSetting("should_show_help_always", "true");
    }

    public boolean isShowHelpAlways() {
        return hasSetting("should_show_help_always");
    }

    public void clearShowHelpAlways() {
        removeSetting("should_show_help_always");
    }

    public String getLastVersionName() {
        if (hasSetting("last_version_name")) {
            return getSetting("last_version_name");
        }
        return "";
    }

    public void setLastVersionName(String newName) {
        putSetting("last_version_name", newName);
    }

    /**
     * A missing key reads as "", which fails parseInt. That case and an id with no matching
     * SortMode both fall back to LOCALIZEDNAME.
     */
    public SortMode getGuideSortMode() {

        String sortmodestring = getSetting("guide_sortmode");


        if (sortmodestring != null) {

            try {
                int sortid = Integer.parseInt(sortmodestring);

                for (SortMode sortmode : SortMode.values()) {
                    if (sortmode.GetId() == sortid)
                        return sortmode;
                }

            } catch (Exception ex) {

            }

        }

        return SortMode.LOCALIZEDNAME;
    }

    public void setGuideSortMode(SortMode sort) {
        this.putSetting("guide_sortmode", "" + sort.GetId());
    }

    // The download job list's view of the settings (SettingsConfig).
    public boolean hasValidTargetFolder() {
        return isTargetFolderWritable();
    }

    /**
     * Maps to the strict check with a probe file.
     */
    public boolean hasAlmostValidTargetFolder() {
        return hasTargetFolder();
    }

    public String getServerAddress() {
        return getDownloadServer();
    }

    public ArrayList getItems() {
        return getItemsToDownload();
    }

    /**
     * nm_id of the stored species with this Latin name, null when there is none.
     */
    public Integer findSpeciesIdByLatinName(String latinName) {
        Integer id = null;
        try {
            Cursor cursor = getDatabase().query("species", new String[]{"nm_id"}, "namelat = ?", new String[]{latinName}, null, null, null);
            if (cursor.moveToNext())
                id = cursor.getInt(0);
            cursor.close();
        } catch (Exception e) {
            logger.warn("Cannot find species " + latinName + " - " + e.toString());
        }
        return id;
    }

    /**
     * nm_ids of the stored species of one genus.
     */
    public ArrayList findSpeciesIdsForGenus(String genus, String kingdom) {
        ArrayList ids = new ArrayList();
        try {
            Cursor cursor = getDatabase().query("species", new String[]{"nm_id"}, "genus = ? AND kingdom = ?", new String[]{genus, kingdom}, null, null, null);
            while (cursor.moveToNext())
                ids.add(cursor.getInt(0));
            cursor.close();
        } catch (Exception e) {
            logger.warn("Cannot find species of genus " + genus + " - " + e.toString());
        }
        return ids;
    }
}
