package org.zenlarix.base.rss.parser;

import android.sax.EndTextElementListener;

class ItemTitleListener implements EndTextElementListener {
	final RssItem item;
	final RssParser parser;

	ItemTitleListener(RssParser parser, RssItem item) {
		this.parser = parser;
		this.item = item;
	}

	@Override
	public void end(String body) {
		// Writes into the shared item, and the value stays until ItemEndListener clears it.
		this.item.setTitle(body);
	}
}
