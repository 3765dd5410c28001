package org.zenlarix.base.rss.parser;

import android.sax.Element;
import android.sax.RootElement;
import android.util.Log;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Builds an RssChannel from the feed, reading the url first and localFile only if the connection
 * cannot be opened.
 */
public class RssParser extends FeedSource {

	public RssParser(String url, String localFile) {
		super(url, localFile);
	}

	public RssChannel parse() {
		final RssChannel channel = new RssChannel();
		// All item listeners fill this one item, and ItemEndListener stores a copy at each item
		// end and then clears its fields, so a missing child stays null.
		final RssItem item = new RssItem();

		RootElement root = new RootElement("rss");
		final List<RssItem> messages = new ArrayList<RssItem>();
		Element channelElement = root.getChild("channel");

		Element temp = channelElement.getChild("title");
		temp.setEndTextElementListener(new ChannelTitleListener(this, channel));

		temp = channelElement.getChild("description");
		temp.setEndTextElementListener(new ChannelDescriptionListener(this,
				channel));

		temp = channelElement.getChild("pubDate");
		temp.setEndTextElementListener(new ChannelPubDateListener(this, channel));

		Element itemElement = channelElement.getChild("item");
		itemElement
				.setEndElementListener(new ItemEndListener(this, messages, item));

		temp = itemElement.getChild("title");
		temp.setEndTextElementListener(new ItemTitleListener(this, item));

		temp = itemElement.getChild("link");
		temp.setEndTextElementListener(new ItemLinkListener(this, item));

		temp = itemElement.getChild("description");
		temp.setEndTextElementListener(new ItemDescriptionListener(this, item));

		temp = itemElement.getChild("pubDate");
		temp.setEndTextElementListener(new ItemPubDateListener(this, item));

		// Any failure in opening or parsing returns null rather than a partial channel.
		try {
			InputStream is = this.getInputStream();
			// A namespace-aware SAX reader, as android.util.Xml.parse uses, from javax.xml: it also
			// runs where the platform's native Expat parser is not there (the JVM host).
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XMLReader reader = factory.newSAXParser().getXMLReader();
			reader.setContentHandler(root.getContentHandler());
			reader.parse(new InputSource(is));
			is.close();
		} catch (Exception e) {
			Log.e("log_tag", "Cannot Xml.parse()");
			return null;
		}

		// Items keep the order they had in the document.
		channel.addAll(messages);
		return channel;
	}
}
