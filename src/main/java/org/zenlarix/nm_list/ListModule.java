/*
 * Keeps one lazily created ListModule that holds the list configuration in a static field and
 * creates list presenters. The first getInstance call asks AppInitializer to initialise the LIST
 * module. configure stores the config and hands its database to the MainListModel singleton.
 * getConfig logs and asks for initialisation again whenever no config has been stored yet.
 */
package org.zenlarix.nm_list;

import android.widget.LinearLayout;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.base.activities.NMBase_GuideActivity;
import org.zenlarix.nm_list.model.ListPresenter;
import org.zenlarix.nm_list.model.MainListModel;
import org.zenlarix.nm_support.app.AppModule;
import org.zenlarix.nm_support.app.AppInitializer;
import org.zenlarix.nm_support.menu.helper.DisplayMode;
import org.zenlarix.nm_support.menu.helper.ImageSize;
import org.zenlarix.nm_support.menu.helper.SortMode;

public class ListModule {

    private static ListModule instance;

    /**
     * Static, so the configuration is shared by all callers; configure writes it through an
     * instance.
     */
    private static ListConfig config;
    private static Logger logger = LogManager.getLogger(ListModule.class);


    public static ListModule getInstance() {
        if (instance == null) {
            instance = new ListModule();
            // The instance is assigned before initModule runs, so a getInstance call made during
            // initialisation returns the same instance instead of creating another.
            AppInitializer.initModule(AppModule.LIST);
        }
        return instance;
    }

    /**
     * Unlike getInstance, this never creates the instance or triggers initialisation.
     */
    public static boolean IsConfigured() {
        return (instance != null && instance.HasConfig());
    }
    public boolean HasConfig() {
        return config != null;
    }

    /**
     * Each call builds a new presenter; the config is not passed to it.
     */
    public ListPresenter createList(LinearLayout listViewRootContainer, final DisplayMode displayMode, ImageSize viewHolderImageSize, final SortMode sortMode, int viewHolderIcon, NMBase_GuideActivity guideActivity) {
        return new ListPresenter(listViewRootContainer, displayMode, viewHolderImageSize, sortMode, viewHolderIcon, guideActivity);
    }

    /**
     * After the retry it still returns whatever is stored, which can be null.
     */
    public ListConfig getConfig() {
        if (config == null) {
            logger.error("You did not configure this module");
            AppInitializer.initModule(AppModule.LIST);
        }
        return config;
    }

    public void configure(final ListConfig config) {
        this.config = config;
        // The config is assigned first, so getConfig here reads the new value.
        MainListModel.getInstance().setDatabase(getConfig().getDatabase());
    }
}
