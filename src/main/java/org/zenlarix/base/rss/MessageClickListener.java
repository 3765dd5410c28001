/*
 * On click, sends the item's link as a VIEW intent to whatever app handles that URI.
 */
package org.zenlarix.base.rss;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.zenlarix.base.rss.parser.RssItem;

/**
 * Opens a news item's link with a VIEW intent.
 */
class MessageClickListener implements View.OnClickListener {
	final RssRenderer renderer;
	final RssItem message;

	MessageClickListener(RssRenderer renderer, RssItem message) {
		this.renderer = renderer;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(message.getLink()));
		// The activity is started from the context held by the renderer's helper.
		this.renderer.helper.context.startActivity(i);
	}
}
