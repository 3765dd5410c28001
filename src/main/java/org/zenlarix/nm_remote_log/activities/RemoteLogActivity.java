/*
 * An Activity whose onCreate only calls the platform implementation and sets no content view of
 * its own. It keeps a static logger for the class.
 */
package org.zenlarix.nm_remote_log.activities;

import android.app.Activity;
import android.os.Bundle;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

public class RemoteLogActivity extends Activity
{

    private static Logger _logger = LogManager.getLogger(org.zenlarix.nm_remote_log.activities.RemoteLogActivity.class);

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }
}
