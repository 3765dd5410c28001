/*
 * Plain activity that inflates the nmdetail_other layout in onCreate and keeps no state or other
 * behavior.
 */
package org.zenlarix.detail.activities;

import android.app.Activity;
import android.os.Bundle;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.LayoutIds;

public class NMDetail_OtherActivity extends Activity {
    private static Logger _logger =
            LogManager.getLogger(NMDetail_OtherActivity.class);

    @Override
    public void onCreate(Bundle um) {
        super.onCreate(um);
        setContentView(LayoutIds.nmdetail_other);
    }

}
