/*
 * Handles the feed header's refresh button: it spins the button and starts a forced download.
 */
package org.zenlarix.base.rss;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import org.zenlarix.AnimIds;

class RefreshClickListener implements View.OnClickListener {
	final RssRenderer renderer;
	final View refreshView;

	RefreshClickListener(RssRenderer renderer, View refreshView) {
		this.renderer = renderer;
		this.refreshView = refreshView;
	}

	@Override
	public void onClick(View v) {
		Animation rotation = AnimationUtils
				.loadAnimation(this.renderer.helper.context,
						AnimIds.rotate_infinitely);
		// The rotation never stops by itself. It ends when RssRenderer rebuilds the header and
		// drops this view.
		this.refreshView.startAnimation(rotation);
		this.renderer.helper.refresh(true);
	}
}
