/*
 * Holds one feed entry as raw strings filled in by the item listeners. Unlike RssChannel, it keeps
 * the publication date as text and shows it unchanged.
 */
package org.zenlarix.base.rss.parser;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class RssItem implements Comparable<Object> {
	static SimpleDateFormat rfcDateFormat = new SimpleDateFormat(
			"EEE, dd MMM yyyy HH:mm:ss");
	static SimpleDateFormat germanDateFormat = new SimpleDateFormat(
		    "dd. MMMM yyyy - HH:mm:ss", Locale.GERMAN);
	private static Logger _logger = LogManager.getLogger(RssItem.class);

	private String pubDate;
	private String title;
	private String description;
	private String link;

	public RssItem() {
		
	}

	@Override
	public int compareTo(Object another) {
		return this.compareByPubDate((RssItem) another);
	}

	/**
	 * ItemEndListener stores this snapshot before clearing the shared item, so each stored entry
	 * keeps its own four field values.
	 */
	public RssItem copy() {
		RssItem item = new RssItem();
		item.description = description;
		item.title = title;
		item.link = this.link;
		item.pubDate = this.pubDate;
		return item;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public boolean hasLink() {
		return (link != null);
	}

	public String getLink() {
		return link;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPubDateText() {
		// Removing spaces treats a date made only of spaces as missing, so the renderer hides the
		// date line; for example, a date of two spaces yields an empty string.
		if (this.pubDate != null && !this.pubDate.replace(" ", "").equals("")) {
			return this.pubDate;
		} else {
			return "";
		}
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public void setPubDate(String pubDate) {
		this.pubDate = pubDate;
	}

	@Override
	public String toString() {
		return "Message: " + title + " - " + description + " - "
				+ getPubDateText();
	}

	/**
	 * Compares the raw date strings in reverse, letter by letter, so an ascending sort orders
	 * entries by descending text; a null argument ranks this item higher.
	 */
	public int compareByPubDate(RssItem another) {
		if (another == null)
			return 1;
		else
			return another.pubDate.compareTo(this.pubDate);
	}
}
