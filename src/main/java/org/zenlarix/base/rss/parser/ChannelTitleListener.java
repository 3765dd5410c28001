/*
 * Sets the RssChannel title from the text of the channel's title element when the parser reaches
 * its end tag.
 */
package org.zenlarix.base.rss.parser;

import android.sax.EndTextElementListener;

class ChannelTitleListener implements EndTextElementListener {
	final RssChannel channel;
	final RssParser parser;

	ChannelTitleListener(RssParser parser, RssChannel channel) {
		this.parser = parser;
		this.channel = channel;
	}

	@Override
	public void end(String body) {
		this.channel.setTitle(body);
	}
}
