/*
 * Base Application that records itself in onCreate and lets any code ask it, through the static
 * initModule, to load an AppModule via the subclass's loadModule.
 */
package org.zenlarix.nm_support.app;

import android.app.Application;
import android.util.Log;

import org.zenlarix.nm_support.util.OperationMode;

public abstract class AppInitializer extends Application
{
    public abstract OperationMode getOperationMode();
    public abstract void loadModule(AppModule module);
    public abstract String getServerUrl();
    public abstract String getStoreKey();

    public static AppInitializer getInstance() {
        if (instance == null) {
            Log.e("log_tag", "Instance is NULL");
            return null;
        }
        return instance;
    }

    private static AppInitializer instance;

    public static void initModule(AppModule module)
    {
        // Before onCreate has run, or in a process whose Application does not extend this class,
        // the request is only logged and dropped, so callers still find their values unset.
        if (getInstance() != null)
        {
            getInstance().loadModule(module);
        }
        else
        {
            Log.e("log_tag", "Cannot initialize Module, maybe you forget to extend your Application by SubmoduleInitApplication! " + module);
        }
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
    }
}
