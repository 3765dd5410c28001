/*
 * Fills the start screen's recent-submissions row with up to 10 clickable thumbnails taken from
 * the shared advisor state's submission list. It runs as a Runnable, so the caller decides when
 * the row is rebuilt. Each image starts with a placeholder, then loads its URL, and gets a
 * ThumbnailClickListener.
 */
package org.zenlarix.image_advisor.listeners;

import android.view.ViewGroup;

import java.net.MalformedURLException;
import java.net.URL;

import org.zenlarix.DrawableIds;
import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.image_advisor.model.Submission;
import org.zenlarix.nm_support.custom_views.UrlImageView;

class ThumbnailLoader implements Runnable
{
	final StartScreen owner;
	
	ThumbnailLoader(StartScreen owner) {
        this.owner = owner;
    }
	
	@SuppressWarnings("deprecation")
	@Override
	public void run() {
		// Clearing first makes each run rebuild the row instead of appending to thumbnails from an
		// earlier run.
		owner.recentLayout.removeAllViews();
		if (AdvisorState.submissionList != null) {
			if (AdvisorState.submissionList.submissions != null) {
				int count = 0;
				for (Submission thumbnail : AdvisorState.submissionList.submissions) {
					UrlImageView thumbnailImg = new UrlImageView(owner.activity);
					thumbnailImg.setOnClickListener(new ThumbnailClickListener(this, thumbnail));
					thumbnailImg.setPadding(10, 10, 10, 10);
					// The placeholder is set before loading, so a thumbnail whose URL fails still
					// shows an image.
					thumbnailImg.setImageDrawable(owner.activity.getResources().getDrawable(DrawableIds.species_nothumb_small));
					thumbnailImg.setLayoutParams(new ViewGroup.LayoutParams(100, 100));

					try {
						thumbnailImg.loadUrl(new URL(thumbnail.getThumbnail()), false);							
					} catch (final MalformedURLException e) {
						owner._logger.info("Cant show PreviewThumbnailImage from Submission with URL " + thumbnail.getThumbnail());
						thumbnailImg.setImageDrawable(owner.activity.getResources().getDrawable(DrawableIds.species_nothumb_small));
					}
					
					owner.recentLayout.addView(thumbnailImg);
					// Right after being added, a view narrower than its height minus 5 is removed
					// and the loop stops; for example, width 90 and height 100 gives 90 < 95.
					if (thumbnailImg.getWidth() < thumbnailImg.getHeight()-5) {
						owner._logger.info("width < height: " + thumbnailImg.getWidth() + " - " + thumbnailImg.getHeight());
						owner.recentLayout.removeView(thumbnailImg);
						break;
					}
					// The same test is repeated on the measured size, which can differ from the
					// laid-out width and height.
					if (thumbnailImg.getMeasuredWidth() < thumbnailImg.getMeasuredHeight()-5) {
						owner._logger.info("getMeasuredWidth < getMeasuredHeight: " + thumbnailImg.getMeasuredWidth() + " - " + thumbnailImg.getMeasuredHeight());
						owner.recentLayout.removeView(thumbnailImg);
						break;
					}
					++count;

					if (count == 10) { // don't put more than 10 preview thumbnails
						break;
					}
				} // for thumb
			} // if submissions
		} // if advisor data
	}
}
