/*
 * Opens a fixed URL from the start screen in whichever app handles ACTION_VIEW for it, logging
 * each attempt.
 */
package org.zenlarix.image_advisor.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class UrlClickListener implements View.OnClickListener {
	final StartScreen owner;
	final String url;
	
	UrlClickListener(StartScreen owner, String urlStr) {
        this.owner = owner;
        this.url = urlStr;
    }
	
	@Override
	public void onClick(View v) {
		owner._logger.info("TryToShow: " + url);
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			owner.activity.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(owner.activity, "Cannot handle URL!", Toast.LENGTH_SHORT).show();
			owner.videoTutorialLayout.setVisibility(View.GONE);
		}
	}
}
