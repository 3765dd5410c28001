/*
 * Holds a parsed feed channel: the item list it extends, plus a title, a description and a
 * publication date parsed from RFC-style text.
 */
package org.zenlarix.base.rss.parser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class RssChannel extends ArrayList<RssItem> implements Comparable<Object> {
	static SimpleDateFormat rfcDateFormat = new SimpleDateFormat(
			"EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
	static SimpleDateFormat germanDateFormat = new SimpleDateFormat(
		    "dd. MMMM yyyy - HH:mm:ss", Locale.GERMAN);

	private String title;
	private String description;
	private Date pubDate;
	
	public RssChannel() {
		
	}

	@Override
	public int compareTo(Object another) {
		return this.compareByPubDate((RssChannel) another);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPubDateText() {
		return pubDate == null ? "" : germanDateFormat.format(pubDate);
	}

	/**
	 * Appends zeros until the text ends in 00, so a short zone such as +01 becomes +0100 for the Z
	 * pattern. On a parse error the previous date is kept, so getPubDateText may still return an
	 * empty string.
	 */
	public void setPubDate(String pubDate) {
		String date = pubDate;
		while(!date.endsWith("00")) {
			date += "0";
		}
		
		try {
			this.pubDate = rfcDateFormat.parse(date.trim());
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String toString() {
		return "Message: " + title + " - " + description + " - "
				+ getPubDateText();
	}

	/**
	 * Compares the other date to this one, so an ascending sort puts newer channels first; a null
	 * argument ranks this channel higher.
	 */
	public int compareByPubDate(RssChannel another) {
		if (another == null)
			return 1;
		else
			return another.pubDate.compareTo(this.pubDate);
	}
}
