/*
 * Handles links opened through a custom URL scheme. onCreate keeps the intent's data URI, and each
 * onResume passes it to handleUri, which picks a target screen. If the app was not started through
 * the splash activity, the user goes to the multiple-packs download screen instead. A bare scheme
 * opens the splash screen, and a "sightings" link with a numeric id opens that sighting's detail,
 * loaded from the server. Any other link is reported as an error event and shown in a toast, and
 * the activity finishes.
 */
package org.zenlarix.base.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.StringResourceIds;
import org.zenlarix.download.activities.NMDownload_MultiplePacksActivity;
import org.zenlarix.nm_sightings.activities.NMSightings_DetailActivity;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;

public class NMBase_UrlSchemeActivity extends Activity {
    private static Logger _logger = LogManager.getLogger(NMBase_UrlSchemeActivity.class);
    /**
     * The launching intent's data URI, kept from onCreate so that every resume handles the same
     * link.
     */
    private Uri dataUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Base_ActionBar_Activity.SetInstance(this);
        Base_ActionBar_Activity.AddActivityToHistory_onCreate(this);

        Intent argIntent = this.getIntent();
        dataUri = argIntent.getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        Base_ActionBar_Activity.SetInstance(this);
        Base_ActionBar_Activity.AddActivityToHistory_onResume(this);

        this.handleUri(dataUri);
    }

    @Override
    public void onStart() {
        super.onStart();
        Base_ActionBar_Activity.SetInstance(this);
    }

    /**
     * Returns true only when a target activity was started. It returns false both when forwarding
     * to the download screen and when the link is not supported.
     */
    public boolean handleUri(Uri dataUri) {
        String fullUrl = null;
        Intent newIntent = null;
        boolean result = false;

        // since this might be opened without starting NMBase_SplashActivity
        AppContext.appStarted = NMBase_SplashActivity.hasStarted();

        // In this branch the result stays false and this activity is not finished here.
        if (!AppContext.appStarted) {
            // forward to module selection activity
            newIntent = new Intent(this, NMDownload_MultiplePacksActivity.class);
            newIntent.putExtra("only_finish_after_start_app", true);
            this.startActivity(newIntent);
        } else {
            if (dataUri != null) {
                fullUrl = dataUri.toString();

                String scheme = dataUri.getScheme();
                String rawUrl = fullUrl.substring(fullUrl.indexOf("://") + 3,fullUrl.length());

                _logger.trace("FullUrl: " + dataUri.toString());
                _logger.trace("Scheme: " + scheme + " - Params " + rawUrl);

                if (rawUrl.length() == 0) {
                    newIntent = new Intent(this, NMBase_SplashActivity.class);
                } else {
                    if (rawUrl.startsWith("sightings")) {
                        String paramString = dataUri.getQueryParameter("id");
                        Integer sid = null;

                        // A missing, empty or non-numeric id leaves newIntent null, so the link
                        // ends up in the unsupported branch. Parse failures are only printed.
                        if (paramString != null && !paramString.equals("")) {
                            try {
                                sid = Integer.parseInt(paramString);
                                newIntent = new Intent(this, NMSightings_DetailActivity.class);
                                newIntent.putExtra("nmsightings_sighting_id", sid.intValue());
                                newIntent.putExtra("nmsightings_force_load_from_server", true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            boolean havingIntent = ((newIntent != null));

            // With no target, the full URL is reported. It is null when the intent carried no URI.
            if (!havingIntent) {
                ErrorReporter.reportEvent("error", "url_scheme_not_supported", "FullUrl: " + fullUrl);
                Toast.makeText(this,
                        AppContext.getInstance().getAppName() + " - " + this.getResources().getString(StringResourceIds.nmbase_urlscheme_not_supported),
                        Toast.LENGTH_LONG).show();
                this.finish();
            } else {
                // Finishing right after the start keeps this activity off the back stack.
                this.startActivity(newIntent);
                this.finish();
                result = true;
            }
        }

        return result;
    }
}
