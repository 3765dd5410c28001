/*
 * Shows the nmdownload_packs layout and logs creation; onCreate does nothing more.
 */
package org.zenlarix.download.activities;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import org.zenlarix.LayoutIds;

public class NMDownload_OnePackActivity extends Activity {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.nmdownload_packs);
        _logger.trace("onCreate");
    }

    /**
     * Static, so these flags and the cache are shared by every instance in the process and outlive
     * a single activity.
     */
    private static boolean extracting = false;
    private static boolean pendingStart = false;
    private static HashMap sizeCache = new HashMap();
    private static boolean downloading = false;

    private ArrayList<String> packNames = new ArrayList<String>();

    private static Logger _logger = LogManager.getLogger(NMDownload_OnePackActivity.class);
}
