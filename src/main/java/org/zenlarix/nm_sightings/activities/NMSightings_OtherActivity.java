/*
 * Minimal activity that only sets the nmsightings_other layout as its content when it is created,
 * with no further handling.
 */
package org.zenlarix.nm_sightings.activities;

import android.app.Activity;
import android.os.Bundle;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import org.zenlarix.LayoutIds;

public class NMSightings_OtherActivity extends Activity {

    private static Logger _logger = LogManager.getLogger(NMSightings_OtherActivity.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.nmsightings_other);
    }
}
