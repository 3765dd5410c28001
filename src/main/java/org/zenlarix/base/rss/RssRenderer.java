/*
 * Rebuilds the news list inside RssHelper's target layout on the UI thread: a header with a title
 * and refresh button, then either a failure message or one row per feed item in parse order. Rows
 * with a link get an underlined title, a pressed and focused highlight and a click listener. Rows
 * without one stay plain and inert.
 */
package org.zenlarix.base.rss;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import org.zenlarix.ColorResources;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.rss.parser.RssChannel;
import org.zenlarix.base.rss.parser.RssItem;
import org.zenlarix.nm_support.custom_views.ButtonHelper;

class RssRenderer implements Runnable {
	final RssHelper helper;
	final RssChannel feed;

	RssRenderer(RssHelper helper, RssChannel feed) {
		this.helper = helper;
		this.feed = feed;
	}

	@Override
	public void run() {

		// Clearing first makes each refresh replace the whole list, header included, instead of
		// appending to it.
		this.helper.targetView.removeAllViews();

		View header = View.inflate(this.helper.context, LayoutIds.rss_header,
				null);
		TextView headerTitle = ((TextView) header
				.findViewById(ViewIds.rssheader_title));
		View headerSeparator = ((View) header
				.findViewById(ViewIds.rssheader_separator));

		headerTitle.setText(this.helper.context
				.getString(StringResourceIds.nmwelcome_news_homeitem));
		// setTextSize(float) takes scaled pixels.
		headerTitle.setTextSize(18);
		View refresh = header.findViewById(ViewIds.rssheader_refresh);

		refresh.setOnClickListener(new RefreshClickListener(this, refresh));
		this.helper.targetView.addView(header);

		if (feed == null) {
			// Cant download and parse rss feed - no local feed available
			TextView noFeedFound = new TextView(this.helper.context);
			noFeedFound.setText(this.helper.context
					.getString(StringResourceIds.nmwelcome_news_loading_fails));
			this.helper.targetView.addView(noFeedFound);
		} else {
			// RssChannel is itself the item list, in the order the items appeared in the feed.
			for (RssItem message : feed) {
				View messageView = View.inflate(this.helper.context,
						LayoutIds.rss_message, null);
				final TextView messageTitle = ((TextView) messageView
						.findViewById(ViewIds.rss_title));
				TextView messageDate = ((TextView) messageView
						.findViewById(ViewIds.rss_date));
				TextView messageDescription = ((TextView) messageView
						.findViewById(ViewIds.rss_description));

				messageTitle.setText(message.getTitle());
				String date = message.getPubDateText();
				// getPubDateText returns an empty string for a missing or blank date, which hides
				// the date line.
				if (date.equals("") == false) {
					messageDate.setText(date);
					messageDate.setVisibility(View.VISIBLE);
				} else {
					messageDate.setVisibility(View.GONE);
				}
				// Html.fromHtml treats plain newlines as spaces, so they become <br/> to keep the
				// line breaks. An item without a description leaves the line empty.
				if (message.getDescription() != null) {
					messageDescription.setText(Html.fromHtml(message
							.getDescription().replace("\n", "<br/>")));
				}

				// hasLink is true for any non-null link, including an empty one.
				if (message.hasLink()) {
					// The title's current text is wrapped in u tags so that Html.fromHtml
					// underlines it.
					messageTitle.setText(Html.fromHtml("<u>"
							+ messageTitle.getText() + "</u>"));
					{
						StateListDrawable sld = new StateListDrawable();
						sld.addState(
								new int[] { android.R.attr.state_pressed },
								new ColorDrawable(this.helper.context
										.getResources().getColor(
												ColorResources.lightgray_ee)));
						sld.addState(new int[] { android.R.attr.state_focused },
								new ColorDrawable(this.helper.context
										.getResources().getColor(
												ColorResources.lightgray_ee)));
						// A StateListDrawable uses the first state set that matches. The empty set
						// matches every state, so the white default must be added last, or it
						// would hide the gray pressed and focused states.
						sld.addState(new int[] {}, new ColorDrawable(
								this.helper.context.getResources().getColor(
										ColorResources.white)));

						ButtonHelper.setBackground(messageView,
								sld);
					}

					messageView.setOnClickListener(new MessageClickListener(this, message));
				}

				this.helper.targetView.addView(messageView);
			}
		}
	}
}
