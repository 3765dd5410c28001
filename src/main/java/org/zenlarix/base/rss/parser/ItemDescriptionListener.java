/*
 * Writes an item description's text into the shared RssItem, which ItemEndListener copies and
 * clears at the item's end.
 */
package org.zenlarix.base.rss.parser;

import android.sax.EndTextElementListener;

class ItemDescriptionListener implements EndTextElementListener {
	final RssItem item;
	final RssParser parser;

	ItemDescriptionListener(RssParser parser, RssItem item) {
		this.parser = parser;
		this.item = item;
	}

	@Override
	public void end(String body) {
		this.item.setDescription(body);
	}
}
