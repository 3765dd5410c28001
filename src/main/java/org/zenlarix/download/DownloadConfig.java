/*
 * Keeps the download module's shared settings: database, UI colors, main activity class, size
 * helper, the three pack maps and the per-quality texts. It caches the DownloadBatch built by
 * DownloadJobFactory from the current settings store. That cache stays valid until clearJobList
 * runs, which the constructor arranges for every quality or download-setting event. Free space is
 * read fresh on each call from the settings' target folder.
 */
package org.zenlarix.download;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.HashMap;

import net.sqlcipher.database.SQLiteDatabase;

import org.zenlarix.download.helper.BinarySizeHelper;
import org.zenlarix.download.job.DownloadBatch;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.events.DownloadPublisher;
import org.zenlarix.nm_settings.events.QualityPublisher;
import org.zenlarix.nm_settings.model.config.SettingsConfig;
import org.zenlarix.nm_support.app.AppContext;

/**
 * Holds download settings and bookkeeping maps, and builds the job list from settings only when
 * first asked.
 */
public class DownloadConfig {
    private static Logger _logger = LogManager.getLogger(DownloadConfig.class);
    private final SQLiteDatabase database;
    /**
     * Pack maps per quality, keyed by strings that the deletion dialog turns into zip file names
     * through fileNameFromUrl.
     */
    private HashMap<String, Long> smallPacks;
    private HashMap<String, Long> mediumPacks;
    private HashMap<String, Long> largePacks;
    /**
     * Cached job list; null means the next getJobList rebuilds it.
     */
    private DownloadBatch jobList;
    private int textColor;
    private int pressedColor;
    private int normalColor;
    private int backgroundColor;
    private int contentBackgroundColor;
    private Class mainActivityClass;
    private BinarySizeHelper helper;
    /**
     * Quality descriptions, fixed at construction.
     */
    private String smallQualityInfo;
    private String mediumQualityInfo;
    private String largeQualityInfo;
    /**
     * FAQ links and extra texts stay null until setFaqTexts is called.
     */
    private String smallQualityLink;
    private String mediumQualityLink;
    private String largeQualityLink;
    private String smallAdditionalInfo;
    private String mediumAdditionalInfo;
    private String largeAdditionalInfo;
    private Runnable onQualityChange;
    private Runnable onFolderChange;

    /**
     * The pack maps are stored by reference, so later changes by the caller show up here and
     * through getSmallPacks and its siblings.
     */
    public DownloadConfig(SQLiteDatabase database, int pressedColor, int normalColor,
                            int textColor, int backgroundColor, int contentBackgroundColor, HashMap<String, Long> smallPacks,
                            HashMap<String, Long> mediumPacks, HashMap<String, Long> largePacks, Class mainActivityClass,
                            BinarySizeHelper helper, String smallQualityInfo, String mediumQualityInfo,
                            String largeQualityInfo) {
        this.database = database;
        this.pressedColor = pressedColor;
        this.normalColor = normalColor;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.contentBackgroundColor = contentBackgroundColor;
        this.mainActivityClass = mainActivityClass;
        this.helper = helper;
        this.smallPacks = smallPacks;
        this.mediumPacks = mediumPacks;
        this.largePacks = largePacks;
        this.smallQualityInfo = smallQualityInfo;
        this.mediumQualityInfo = mediumQualityInfo;
        this.largeQualityInfo = largeQualityInfo;

        // Both runnables only drop the cached job list, so a quality or download-setting change
        // makes the next getJobList rebuild it. The manager stays subscribed as long as the
        // publishers hold these runnables.
        onQualityChange = new JobListClearRunnable(this);
        QualityPublisher.getInstance().subscribe(onQualityChange);
        onFolderChange = new JobListClearRunnable(this);
        DownloadPublisher.getInstance().subscribe(onFolderChange);
    }

    public BinarySizeHelper getHelper() {
        return helper;
    }

    public Class getMainActivityClass() {
        return mainActivityClass;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public String getSmallQualityInfo() {
        return smallQualityInfo;
    }

    public String getMediumQualityInfo() {
        return mediumQualityInfo;
    }

    public String getLargeQualityInfo() {
        return largeQualityInfo;
    }

    public String getSmallQualityLink() {
        return smallQualityLink;
    }

    public String getMediumQualityLink() {
        return mediumQualityLink;
    }

    public String getLargeQualityLink() {
        return largeQualityLink;
    }

    public String getSmallAdditionalInfo() {
        return smallAdditionalInfo;
    }

    public String getMediumAdditionalInfo() {
        return mediumAdditionalInfo;
    }

    public String getLargeAdditionalInfo() {
        return largeAdditionalInfo;
    }

    /** The manual-download links and texts of the FAQ screen, per quality. */
    public void setFaqTexts(String smallQualityLink, String mediumQualityLink, String largeQualityLink,
                            String smallAdditionalInfo, String mediumAdditionalInfo, String largeAdditionalInfo) {
        this.smallQualityLink = smallQualityLink;
        this.mediumQualityLink = mediumQualityLink;
        this.largeQualityLink = largeQualityLink;
        this.smallAdditionalInfo = smallAdditionalInfo;
        this.mediumAdditionalInfo = mediumAdditionalInfo;
        this.largeAdditionalInfo = largeAdditionalInfo;
    }

    /**
     * Returns the stored map itself, so callers share it with this object.
     */
    public HashMap<String, Long> getSmallPacks() {
        return smallPacks;
    }

    public HashMap<String, Long> getMediumPacks() {
        return mediumPacks;
    }

    public HashMap<String, Long> getLargePacks() {
        return largePacks;
    }

    /**
     * Only drops the cache; the next getJobList builds a new batch from whatever the settings hold
     * then.
     */
    public void clearJobList() {
        jobList = null;
    }

    /**
     * An empty batch is cached like any other and is not rebuilt until clearJobList runs.
     */
    public DownloadBatch getJobList() {
        // Built from the settings store as it is at the first call after a clear; settings changes
        // that raise no event are not picked up until something clears the cache.
        if (jobList == null) {
            final SettingsConfig conf =
                    SettingsHolder.getInstance().getSettings().getSettingsStore();
            final DownloadBatch result =
                    DownloadJobFactory
                            .getInstance()
                            .createJobList(conf);
            // Emptiness is only logged, not treated as an error.
            if (result.size() == 0) {
                _logger.warn("JobList is Empty!");
            }


            jobList = result;

        }
        return jobList;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getPressedColor() {
        return pressedColor;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getContentBackgroundColor() {
        return contentBackgroundColor;
    }


    /**
     * Free bytes divided by 1024 * 1024 and cut to an int, so 5,000,000 bytes gives 4 MB.
     */
    public int getFreeSpaceMbPrimary() {
        // The long byte count is divided before the int cast, so the cast only has to hold a
        // megabyte count.
        return
                (int) (AppContext.getInstance()
                        .getAvailableBytes(SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder(), 1)
                        / (1024 * 1024));
    }


    /**
     * Same computation as the primary value, with 2 as the second argument to getAvailableBytes.
     */
    public int getFreeSpaceMbSecondary() {
        return (int) (AppContext.getInstance()
                .getAvailableBytes(SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder(), 2)
                / (1024 * 1024));
    }

    /**
     * Same computation again, with 3 as the second argument.
     */
    public int getFreeSpaceMbTertiary() {
        return (int) (AppContext.getInstance()
                .getAvailableBytes(SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder(), 3)
                / (1024 * 1024));
    }




}
