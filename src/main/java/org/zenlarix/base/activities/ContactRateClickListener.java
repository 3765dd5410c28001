/*
 * Opens this app's store listing when a contact-screen view is clicked: it builds a details URL
 * whose id parameter is the application's package name, then hands it to whichever app handles
 * ACTION_VIEW.
 */
package org.zenlarix.base.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.zenlarix.base.application.BaseApplication;

class ContactRateClickListener implements View.OnClickListener {
    final NMBase_ContactActivity activity;

    ContactRateClickListener(NMBase_ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String url = "http://play.google.com/store/apps/details?id="
                + ((BaseApplication) activity.getApplication()).getPackageName();
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        activity.startActivity(i);
    }
}
