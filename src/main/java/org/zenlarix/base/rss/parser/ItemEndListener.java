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
		// The same item is reused for every entry, so a copy is stored and the item is emptied:
		// a child missing from the next entry then stays null instead of keeping this one's value.
		this.messages.add(this.item.copy());
		this.item.setTitle(null);
		this.item.setLink(null);
		this.item.setDescription(null);
		this.item.setPubDate(null);
	}
}
