package org.zenlarix.base.rss.parser;

import android.sax.EndElementListener;

import java.util.List;

class ItemEndListener implements EndElementListener {
	final RssParser parser;
	final List<RssItem> messages;
	final RssItem item;

	ItemEndListener(RssParser parser, List<RssItem> messages, RssItem item) {
		this.parser = parser;
		this.messages = messages;
		this.item = item;
	}

	@Override
	public void end() {
		// The same item is reused for every entry, so a copy is stored. Adding it directly would
		// repeat one object.
		this.messages.add(this.item.copy());
	}
}
