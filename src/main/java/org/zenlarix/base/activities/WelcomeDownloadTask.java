/*
 * Background task that downloads the small photo of every sighting in a cached list, then hands
 * the same list to the welcome activity on the UI thread. The first failing download ends the
 * loop, but the list is still returned.
 */
package org.zenlarix.base.activities;

import android.os.AsyncTask;

import java.util.Iterator;

import org.zenlarix.nm_sightings.communication.models.CachedSightingsList;
import org.zenlarix.nm_sightings.communication.models.Sighting;
import org.zenlarix.nm_support.util.LapTimer;

class WelcomeDownloadTask extends AsyncTask<CachedSightingsList, CachedSightingsList, CachedSightingsList> {
    final NMBase_WelcomeActivity activity;

    WelcomeDownloadTask(NMBase_WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected CachedSightingsList doInBackground(CachedSightingsList... sList) {
        CachedSightingsList result = null;

        try {
            // Only the first argument is used. An empty argument array throws here, and the outer
            // catch turns that into a null result.
            result = sList[0];

            try {
                LapTimer.logLap("Start downloading images!");
                Iterator iterator = result.getSightingsMap().values().iterator();

                while(iterator.hasNext()) {
                    Sighting s = (Sighting)iterator.next();
                    s.getPhoto().download(s.getPhoto().getSmallUrl(), true);
                }
            } catch (Exception ignored) {
            }

            LapTimer.logLap("DOne downloading images!");
        } catch (Exception e) {
            result = null;
        }

        return result;
    }

    protected void onPostExecute(CachedSightingsList sightingsResult) {
        // onPostExecute runs on the UI thread, so the activity is called from there.
        this.onSightingsLoaded(sightingsResult);
    }

    protected void onSightingsLoaded(CachedSightingsList result) {
        try {
            this.activity.postSightingsResult(result);
        } catch (Exception ignored) {
        }

    }
}
