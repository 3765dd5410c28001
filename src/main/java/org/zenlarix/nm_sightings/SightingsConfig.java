package org.zenlarix.nm_sightings;

import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Locale;

import org.zenlarix.nm_sightings.interfaces.DefaultParams;
import org.zenlarix.nm_sightings.interfaces.SightingViewFactory;
import org.zenlarix.nm_sightings.interfaces.StringLookup;

/**
 * The sightings module's configuration: the shared collaborators of AppHost plus the three base
 * URLs of the sightings, community and platform services, the system options bundled per locale
 * and the accent colour resource. Set once by the application through SightingsModule.setConfig.
 */
public class SightingsConfig extends AppHost {
    private final String sightingsBaseUrl;
    private final String platformBaseUrl;
    private final HashMap<Locale, String> localSystemOptions;
    private final int accentColor;

    public SightingsConfig(SQLiteDatabase database, String sightingsBaseUrl, String serverRoot, String platformBaseUrl, String apiKey, String moduleName, int dataVersion, HashMap extraHeaders, DefaultParams headerGenerator, StringLookup cacheManager, SightingViewFactory sightingsStore, HashMap<Locale, String> localSystemOptions, int accentColor) {
        super(database, serverRoot, apiKey, moduleName, dataVersion, extraHeaders, headerGenerator, cacheManager, sightingsStore);
        this.sightingsBaseUrl = sightingsBaseUrl;
        this.platformBaseUrl = platformBaseUrl;
        this.localSystemOptions = localSystemOptions;
        this.accentColor = accentColor;
    }

    public String getSightingsBaseUrl() {
        return sightingsBaseUrl;
    }

    public String getServerRoot() {
        return getServerUrl();
    }

    public String getPlatformBaseUrl() {
        return platformBaseUrl;
    }

    /**
     * The system options JSON shipped with the app, by locale; used until the server's options
     * arrive.
     */
    public HashMap<Locale, String> getLocalSystemOptions() {
        return localSystemOptions;
    }

    /** The colour resource of accents such as commenters' names. */
    public int getAccentColor() {
        return accentColor;
    }
}
