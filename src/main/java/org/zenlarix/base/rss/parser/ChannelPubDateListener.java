/*
 * Hands the text of the channel's pubDate element to RssChannel.setPubDate, which parses it when
 * the element ends.
 */
package org.zenlarix.base.rss.parser;

import android.sax.EndTextElementListener;

class ChannelPubDateListener implements EndTextElementListener {
	final RssChannel channel;
	final RssParser parser;

	ChannelPubDateListener(RssParser parser, RssChannel channel) {
		this.parser = parser;
		this.channel = channel;
	}

	@Override
	public void end(String body) {
		this.channel.setPubDate(body);
	}
}
