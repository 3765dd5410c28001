/*
 * Stores an item's pubDate text unparsed in the shared RssItem; the renderer shows that raw string
 * as the date.
 */
package org.zenlarix.base.rss.parser;

import android.sax.EndTextElementListener;

class ItemPubDateListener implements EndTextElementListener {
	final RssItem item;
	final RssParser parser;

	ItemPubDateListener(RssParser parser, RssItem item) {
		this.parser = parser;
		this.item = item;
	}

	@Override
	public void end(String body) {
		this.item.setPubDate(body);
	}
}
