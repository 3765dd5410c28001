/*
 * Copies the text of the feed channel's description element into the RssChannel when the SAX parse
 * reaches its end tag.
 */
package org.zenlarix.base.rss.parser;

import android.sax.EndTextElementListener;

class ChannelDescriptionListener implements EndTextElementListener {
	final RssChannel channel;
	final RssParser parser;

	ChannelDescriptionListener(RssParser parser, RssChannel channel) {
		this.parser = parser;
		this.channel = channel;
	}

	@Override
	public void end(String body) {
		this.channel.setDescription(body);
	}
}
