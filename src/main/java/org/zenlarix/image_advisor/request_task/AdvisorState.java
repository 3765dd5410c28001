/*
 * Keeps process-wide static state for the image advisor: sync timestamps and flags, cached species
 * and genus lists read from the settings store, the list of known submissions and the help and
 * info notices. The cached lists are filled lazily on first read. When the store returns nothing,
 * AppContext is asked to update the species list and the empty result is kept, so the next read
 * queries the store again. Lookups by UUID or id search the cached species, then the user-defined
 * species of every submission, then the sightings module list, and return the first match or null.
 */
package org.zenlarix.image_advisor.request_task;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.StringResourceIds;
import org.zenlarix.base.activities.NMBase_SplashActivity;
import org.zenlarix.image_advisor.AppContext;
import org.zenlarix.image_advisor.model.HelpData;
import org.zenlarix.image_advisor.model.HelperList;
import org.zenlarix.image_advisor.model.Notice;
import org.zenlarix.image_advisor.model.SpeciesList;
import org.zenlarix.image_advisor.model.SpeciesResponse;
import org.zenlarix.image_advisor.model.Submission;
import org.zenlarix.image_advisor.model.SubmissionList;
import org.zenlarix.image_advisor.model.UserProfile;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.app.AppInitializer;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;

public class AdvisorState
{
    private static Logger _logger = LogManager.getLogger(AdvisorState.class);

    public static Long lastSyncStamp = 0L;
    public static Long lastUpdateStamp = 0L;

    public static boolean syncing = false;
    /**
     * Fixed set of four two-letter language codes, filled once in the static block below and not
     * changed afterwards.
     */
    private static final HashSet supportedLanguages;

    static
    {
        supportedLanguages = new HashSet();
        supportedLanguages.add("en");
        supportedLanguages.add("de");
        supportedLanguages.add("fr");
        supportedLanguages.add("es");
    }

    /**
     * Unfiltered species list from the settings store; loadSubmissions refills it whenever it is
     * null or empty, and filtered loads never overwrite it.
     */
    private static SpeciesList submissionCache = new SpeciesList();
    /**
     * All genus entries from the settings store, cached by getSpeciesList and reloaded while
     * empty.
     */
    private static HelperList speciesList = new HelperList();
    public static SubmissionList submissionList = new SubmissionList();
    /**
     * initInfoItems and getInfoItems build defaults only while this field is null; as initialized
     * here it is an empty, non-null HelpData.
     */
    private static HelpData infoItems = new HelpData(new ArrayList(), new ArrayList());
    public static boolean statusFlag = false;

    public static HashMap speciesMap;
    public static Long optionsLastModified = 0L;
    public static Long speciesLastModified = 0L;
    public static boolean helpLoaded = false;
    public static UserProfile sightingFilter;

    public static SpeciesList getSubmissions()
    {
        return loadSubmissions(null);
    }

    /**
     * Returns species from the settings store, either filtered by selectedOnes or the full list,
     * and never returns null. The store is read when a non-empty id set is given or when the cache
     * is null or empty; otherwise the cached list object itself is returned. Example: {3, 7}
     * always reads the store and leaves the cache as it was, while null with a filled cache
     * returns that cache unchanged.
     */
    public static SpeciesList loadSubmissions(HashSet selectedOnes)
    {
        SpeciesList speciesToCategorize = null;

        if ((selectedOnes != null && selectedOnes.size() > 0)
                || (submissionCache == null || submissionCache.size() <= 0))
        {
            ArrayList filteredCacheList = SettingsHolder.getInstance().getSettings().getSettingsStore().getSpeciesByIds(selectedOnes);

            // A missing or empty store result asks AppContext for a species update, but the store
            // is not read again in this call, so the caller still gets an empty list and new data
            // appears only on a later call.
            if (filteredCacheList == null || filteredCacheList.size() <= 0)
            {
                AppContext.getInstance().updateSpeciesList();
            }

            speciesToCategorize = new SpeciesList();
            // A null store result becomes an empty list, so callers can iterate without a null
            // check.
            if (filteredCacheList != null)
            {
                speciesToCategorize.addAll(filteredCacheList);
            }

            // Only the unfiltered result is cached
            if (selectedOnes == null || selectedOnes.size() <= 0)
            {
                submissionCache = speciesToCategorize;
            }
        }
        else
        {
            speciesToCategorize = submissionCache;
        }

        return speciesToCategorize;
    }

    /**
     * Returns the genus cache, loading it from the store's getAllGenus when it is null or empty.
     * The loaded list replaces the cache even when empty, so the next call tries the store again.
     * As in loadSubmissions, an empty store triggers a species update without the store being
     * re-read afterwards.
     */
    public static HelperList getSpeciesList()
    {
        HelperList returnList = null;

        if (speciesList != null && speciesList.size() > 0)
        {
            returnList = speciesList;
        }
        else
        {
            ArrayList cacheList = SettingsHolder.getInstance().getSettings().getSettingsStore().getAllGenus();

            if (cacheList == null || cacheList.size() <= 0)
            {
                AppContext.getInstance().updateSpeciesList();
            }

            HelperList fullSpecieList = new HelperList();
            if (cacheList != null)
            {
                fullSpecieList.addAll(cacheList);
            }
            speciesList = fullSpecieList;
            returnList = speciesList;
        }

        return returnList;
    }

    /**
     * Persists entry.species through the settings store, using the splash activity instance as
     * context; submissionCache is not touched, so a non-empty cache keeps its earlier contents.
     */
    public static void addSubmissionEntry(SpeciesResponse entry)
    {
        SettingsHolder.getInstance().getSettings().getSettingsStore().storeSpecies(entry.species, NMBase_SplashActivity.getInstance());
    }

    /**
     * Writes entryToRemove.genera through storeGenus; the speciesList cache is left as it is.
     */
    public static void removeSubmissionEntry(SpeciesResponse entryToRemove)
    {
        SettingsHolder.getInstance().getSettings().getSettingsStore().storeGenus(entryToRemove.genera, NMBase_SplashActivity.getInstance());
    }

    /**
     * Builds the five default notices from string resources, each tagged with the language of the
     * chosen content locale, and adds them in order: online help, participation, competition, more
     * info, warning. Does nothing while infoItems is non-null.
     */
    public static void initInfoItems(Context context)
    {
        if (infoItems == null)
        {
            infoItems = new HelpData(new ArrayList(), new ArrayList());

            Notice onlineHelpLink = new Notice(context.getResources().getString(StringResourceIds.nmia_info_onlinehelp_label),
                                               context.getResources().getString(StringResourceIds.nmia_info_onlinehelp_value),
                                               SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale().getLanguage());

            Notice participationInfo = new Notice(context.getResources().getString(StringResourceIds.nmia_info_participitioninfos_label),
                                                  context.getResources().getString(StringResourceIds.nmia_info_participitioninfos_value),
                                                  SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale().getLanguage());

            Notice competitionInfo = new Notice(context.getResources().getString(StringResourceIds.nmia_info_competition_label),
                                                context.getResources().getString(StringResourceIds.nmia_info_competition_value),
                                                SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale().getLanguage());

            Notice moreInfoLink = new Notice(context.getResources().getString(StringResourceIds.nmia_info_moreinfo_label),
                                             context.getResources().getString(StringResourceIds.nmia_info_moreinfo_value),
                                             SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale().getLanguage());

            Notice warningText = new Notice(context.getResources().getString(StringResourceIds.nmia_prop_warning_label),
                                            context.getResources().getString(StringResourceIds.nmia_prop_warning_value),
                                            SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale().getLanguage());

            infoItems.addSubmission(onlineHelpLink);
            infoItems.addSubmission(participationInfo);
            infoItems.addSubmission(competitionInfo);
            infoItems.addSubmission(moreInfoLink);
            infoItems.addSubmission(warningText);
        }
    }

    /**
     * Tries to build the defaults with the application instance when infoItems is null, then falls
     * back to an empty HelpData, so this never returns null.
     */
    public static HelpData getInfoItems()
    {
        if (infoItems == null)
        {
            initInfoItems(AppInitializer.getInstance());
        }
        if (infoItems == null)
        {
            infoItems = new HelpData(new ArrayList(), new ArrayList());
        }
        return infoItems;
    }

    /**
     * Makes newInfoItems the current info items and appends a warning notice to that same object,
     * so the caller's HelpData gains the entry as well. A null argument leaves the current items
     * unchanged.
     */
    public static void setInfoItems(HelpData newInfoItems)
    {
        Notice warningText = null;
        // Any exception while building the notice in the chosen language triggers the fallback
        // below; if that also fails, warningText stays null and the new items are stored without a
        // warning.
        try
        {
            warningText = new Notice(AppInitializer.getInstance().getResources().getString(StringResourceIds.nmia_prop_warning_label),
                                     AppInitializer.getInstance().getResources().getString(StringResourceIds.nmia_prop_warning_value),
                                     SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale().getLanguage(),
                                     true);
        }
        catch (Exception e)
        {
            // Fall back to English when the current language is not available
            try
            {
                warningText = new Notice(AppInitializer.getInstance().getResources().getString(StringResourceIds.nmia_prop_warning_label),
                                         AppInitializer.getInstance().getResources().getString(StringResourceIds.nmia_prop_warning_value),
                                         "en", true);
            }
            catch (Exception ee) { }
        }

        if (newInfoItems != null)
        {
            infoItems = newInfoItems;
            if (warningText != null)
            {
                infoItems.addSubmission(warningText);
            }
        }
    }

    /**
     * Returns -1 when LoginManager reports no login, otherwise the id from the stored login data;
     * isLoggedIn relies on the -1 by testing for a non-negative id.
     */
    public static int getUserId(Context context)
    {
        int returnUserId = -1;

        if (!LoginManager.getInstance().isLoggedIn(context))
        {
            _logger.trace("User is not logged in --> return -1");
        }
        else
        {
            returnUserId = LoginManager.getInstance().loadData(context).GetId();
        }

        return returnUserId;
    }

    /**
     * Returns the first species whose UUID equals the given one, searching in this order: the
     * unfiltered cached species, the user-defined species of each entry in submissionList, then
     * the image advisor list from SightingsModule. Logs an error and returns null when none
     * matches.
     */
    public static JsonSpecies findSpeciesByUuid(UUID uuid)
    {
        // getSubmissions may read the settings store, or request a species update, when the cache
        // is empty.
        for (Object acObject : getSubmissions())
        {
            JsonSpecies acItem = (JsonSpecies) acObject;
            if (acItem.getUuid().equals(uuid))
            {
                return acItem;
            }
        }

        for (Object submissionObject : submissionList.submissions)
        {
            Submission submission = (Submission) submissionObject;
            for (Object tabObject : submission.getUserDefinedSpecies())
            {
                JsonSpecies tabItem = (JsonSpecies) tabObject;
                if (tabItem.getUuid().equals(uuid))
                {
                    return tabItem;
                }
            }
        }

        // Any exception from the sightings module lookup is swallowed, so a missing list counts as
        // no match and the search falls through to null.
        try
        {
            for (Object hlObject : SightingsModule.getInstance().getImageAdvisorList().getSpeciesList())
            {
                JsonSpecies hlItem = (JsonSpecies) hlObject;
                if (hlItem.getUuid().equals(uuid))
                {
                    return hlItem;
                }
            }
        }
        catch (Exception e) {}

        _logger.error("Didnt found Species with UUID " + uuid.toString());
        return null;
    }

    /**
     * All loaded species with this Latin name (case-insensitive) and kingdom.
     */
    public static ArrayList findSpecies(String latinName, String kingdom)
    {
        ArrayList found = new ArrayList();
        // Only the unfiltered cached species are searched. Latin names match ignoring case and
        // kingdoms match exactly; a null kingdom accepts any, and a null latinName matches
        // nothing. Example: ("Bufo bufo", null) finds "BUFO BUFO" in every kingdom, while adding
        // "Animalia" also requires that exact kingdom string. With no match the result is empty,
        // not null.
        for (Object o : loadSubmissions(null))
        {
            JsonSpecies species = (JsonSpecies) o;
            if (species.getLatinName() != null && species.getLatinName().equalsIgnoreCase(latinName)
                    && (kingdom == null || kingdom.equals(species.getKingdom())))
            {
                found.add(species);
            }
        }
        return found;
    }

    /**
     * Same three-source search as findSpeciesByUuid, but comparing the numeric GetId() with ==;
     * the first entry with that id wins and null is returned when none has it.
     */
    public static JsonSpecies findSpeciesById(int id)
    {
        for (Object acObject : getSubmissions())
        {
            JsonSpecies acItem = (JsonSpecies) acObject;
            if (acItem.GetId() == id)
            {
                return acItem;
            }
        }

        for (Object submissionObject : submissionList.submissions)
        {
            Submission submission = (Submission) submissionObject;
            for (Object tabObject : submission.getUserDefinedSpecies())
            {
                JsonSpecies tabItem = (JsonSpecies) tabObject;
                if (tabItem.GetId() == id)
                {
                    return tabItem;
                }
            }
        }

        try
        {
            for (Object hlObject : SightingsModule.getInstance().getImageAdvisorList().getSpeciesList())
            {
                JsonSpecies hlItem = (JsonSpecies) hlObject;
                if (hlItem.GetId() == id)
                {
                    return hlItem;
                }
            }
        }
        catch (Exception e) {}

        _logger.error("Didnt found Species with UUID " + id);
        return null;
    }


    /**
     * Linear search of the given list only; every element is cast to JsonSpecies, and null is
     * returned with an error log when no UUID matches.
     */
    public static JsonSpecies findSpeciesByUuidIn(UUID uuid, ArrayList list)
    {
        for (Object itemObject : list)
        {
            JsonSpecies item = (JsonSpecies) itemObject;
            if (item.getUuid().equals(uuid))
            {
                return item;
            }
        }
        _logger.error("Didnt found Species with UUID in List" + uuid.toString());
        return null;
    }

    /**
     * Searches submissionList only, comparing ids with equals so boxed ids match by value; null is
     * returned and an error logged when absent.
     */
    public static Submission findSubmissionById(Integer serverId)
    {
        for (Object submissionObject : submissionList.submissions)
        {
            Submission submission = (Submission) submissionObject;
            if (submission.getSubmissionId().equals(serverId))
            {
                return submission;
            }
        }

        _logger.error("Didnt found Submission with id " + serverId);
        return null;
    }

    public static boolean isLoggedIn(Context context)
    {
        return getUserId(context) >= 0;
    }

    /**
     * Replaces the first submission with the same id in place, keeping its position, or appends it
     * when no id matches; always returns true. Example: ids [5, 9, 12] and an update for 9 replace
     * index 1, while an update for 20 becomes the fourth entry.
     */
    public static boolean updateSubmission(Submission submission)
    {
        int index = 0;
        boolean isExisting = false;

        for (Object itObject : submissionList.submissions)
        {
            Submission itSubmission = (Submission) itObject;
            if (itSubmission.getSubmissionId().equals(submission.getSubmissionId()))
            {
                isExisting = true;
                break;
            }
            // index grows only past non-matching entries, so after the break it points at the
            // match.
            index++;
        }

        if (isExisting)
        {
            submissionList.submissions.set(index, submission);
        }
        else
        {
            submissionList.submissions.add(submission);
            _logger.debug("Didnt found NewSubmission in SubmissionList_All, add it! " + submission);
        }

        return true;
    }

}
