/*
 * Stores an item's link text in the shared RssItem; any non-null link makes its rendered row
 * clickable.
 */
package org.zenlarix.base.rss.parser;

import android.sax.EndTextElementListener;

class ItemLinkListener implements EndTextElementListener {
	final RssItem item;
	final RssParser parser;

	ItemLinkListener(RssParser parser, RssItem item) {
		this.parser = parser;
		this.item = item;
	}

	@Override
	public void end(String body) {
		this.item.setLink(body);
	}
}
