/*
 * Entry point of the detail module: a lazily created single holder that starts module
 * initialization on first use, keeps the module's DetailConfig and builds DetailUi instances from
 * repository data. setConfig hands the config's database and data-object creator to
 * DetailRepository, so it has to run before galleries are created or isZoomable is called. Item
 * availability is looked up in the settings' item database.
 */
package org.zenlarix.detail;

import android.database.Cursor;
import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.detail.factory.DetailRepository;
import org.zenlarix.detail.handlers.DetailUi;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.app.AppInitializer;
import org.zenlarix.nm_support.app.AppModule;

public class DetailAppHolder {
    // Singleton
    private static DetailAppHolder instance = null;
    private static Logger logger = LogManager.getLogger(DetailAppHolder.class);

    public static DetailAppHolder getInstance() {
        if(instance == null) {
            // The instance is stored before initModule runs, so a getInstance call made during
            // initialization returns this object instead of starting initialization again.
            instance = new DetailAppHolder();
            AppInitializer.initModule(AppModule.DETAIL);
        }

        return instance;
    }

    public DetailUi createGallery(FragmentActivity activity,
                                      LinearLayout container,
                                      int categoryId,
                                      int listMode){

        // The repository builds the data object from the category and list mode, and listMode is
        // also passed to DetailUi.
        DetailUi g = new DetailUi(activity, container, DetailRepository.getInstance().createSimpleDataObject(categoryId, listMode), listMode);
        return g;
    }


    /**
     * Static, so every holder reads and writes one shared config even though the accessors are
     * instance methods.
     */
    private static DetailConfig config;
    public DetailConfig getConfig() {
        if(config == null){
            // Reinitializes the module and then returns whatever config that leaves, which is
            // still null if nothing was set.
            logger.error("You did not configure this module! Reinit now!");
            AppInitializer.initModule(AppModule.DETAIL);
        }

        return config;
    }

    public static boolean IsConfigured(){
        // Checks the field without calling getInstance, so asking never triggers module
        // initialization.
        if(instance == null){
            return false;
        }
        return instance.HasConfig();
    }

    public boolean HasConfig(){
        if(config == null){return false;}
        return true;
    }

    public void setConfig(DetailConfig config) {
        this.config = config;
        // The field is assigned first, so getConfig below sees the new config and does not
        // reinitialize.
        DetailRepository.getInstance().configure(this.getConfig().getDatabase(), this.getConfig().getDataObjectCreator());
    }

    /** Whether the item's actions (favourite, full screen) are offered: the item has a detail page. */
    public boolean isSettingEnabled(int feature){
        return isItemAvailable(feature);
    }

    public boolean isZoomable(int objectId){
        String[] queries = {"id", "zoomable"};

        Cursor filterstuff =  config.getDatabase().query(getInstance().getConfig().getFilterTableName(), queries, "id = " + objectId, null, null, null, null);

        boolean zoomable = false;
        // Every row matching the id is read. One row with a positive zoomable value is enough, and
        // no matching row gives false.
        while (filterstuff.moveToNext()) {
            filterstuff.getInt(0);
            if (filterstuff.getInt(1) > 0) {
                zoomable = true;
            }
        }
        filterstuff.close();
        return zoomable;
    }

    /**
     * Whether the app's licence covers the item (its pack is in the app mode); others show the
     * "buy" page.
     */
    public boolean isItemAvailable(int objectId){
        return SettingsHolder.getInstance().getSettings().getItemsDb().isEnabled(objectId);
    }
}
