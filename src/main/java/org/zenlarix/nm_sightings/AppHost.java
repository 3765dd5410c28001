/*
 * Holds the shared settings and collaborators of the sightings module: a database handle, server
 * URL, API key, module name, data version, extra headers, a header generator, a string lookup and
 * a sighting view factory. Everything is set once in the constructor and read back through
 * getters. Only getGeneralHeaders does any work, asking the header generator for its default
 * parameters on each call.
 */
package org.zenlarix.nm_sightings;

import android.database.sqlite.SQLiteDatabase;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.util.HashMap;

import org.zenlarix.nm_sightings.interfaces.DefaultParams;
import org.zenlarix.nm_sightings.interfaces.StringLookup;
import org.zenlarix.nm_sightings.interfaces.SightingViewFactory;

    public class AppHost {
        // SharedState of Sightings-Module
        private static Logger _logger = LogManager.getLogger(AppHost.class);

        //private variables
        private final SQLiteDatabase database;
        private String serverUrl;
        private String apiKey;
        private DefaultParams headerGenerator;
        private StringLookup cacheManager;
        private SightingViewFactory sightingsStore;
        private final String moduleName;
        private int dataVersion;
        private HashMap extraHeaders;





        /**
         * Missing collaborators are only logged, not rejected, so the object is still built when
         * the database or header generator is null. getGeneralHeaders copes with a null generator
         * by itself.
         */
        public AppHost (SQLiteDatabase database,String serverUrl, String apiKey, String moduleName,int dataVersion,HashMap extraHeaders,  DefaultParams headerGenerator, StringLookup cacheManager, SightingViewFactory sightingsStore) {
            this.database = database;
            this.headerGenerator = headerGenerator;

            this.serverUrl = serverUrl;
            this.apiKey = apiKey;

            this.cacheManager = cacheManager;
            this.sightingsStore = sightingsStore;
            this.dataVersion = dataVersion;
            this.extraHeaders = extraHeaders;

            this.moduleName = moduleName;

            if(this.database == null
                    || this.headerGenerator == null) {

                _logger.error("InitModule() - Parameter is NULL!!! This shouldnt happen");

            }

        }

        public SightingViewFactory getSightingsStore() {
            return sightingsStore;
        }

        public StringLookup getCacheManager() {
            return cacheManager;
        }


        public int getDataVersion() {
            return dataVersion;
        }


        public HashMap getExtraHeaders() {
            return extraHeaders;
        }

        /**
         * Never returns null: a null generator and a null result from getDefaultParams both fall
         * back to a new empty map, so callers can use the headers without a null check.
         */
        public HashMap getGeneralHeaders() {
            HashMap defaultParams;
            if(headerGenerator == null) {
                _logger.error("This shoudl never happen, GeneralHeaderFieldsGenerator is NULL");
                defaultParams = new HashMap();
            }
            else {
                // Asked anew on every call; no result is kept in this object.
                defaultParams = headerGenerator.getDefaultParams();
                if(defaultParams == null) {
                    _logger.error("GeneralHeaderFieldGenerator should never return NULL Result!");
                    defaultParams = new HashMap();
                }
            }
            return defaultParams;
        }

        public String getServerUrl() {
            return serverUrl;
        }

        public String getApiKey() {
            return apiKey;
        }




    }
