/*
 * A headline block whose text comes from the constructor and is drawn in the headline color from
 * the shared IntroConfig. A null text is shown, printed and returned as an empty string, with a
 * warning that names the item id.
 */
package org.zenlarix.nm_intro.text;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_intro.IntroModule;
import org.zenlarix.nm_intro.source.IntroEntryProvider;

public class IntroHeadline extends IntroItem {
	private static Logger _logger = LogManager.getLogger(IntroHeadline.class);
	
	private String _text;
	
	public IntroHeadline(int id_textblock, String text, IntroEntryProvider source) {
		super(id_textblock, source);
		_text = text;
	}
	
	public String GetText() {
		if(_text == null){
			_logger.warn("Text is NULL, return empty String! " + GetId());
			return "";
		}
		return _text;
	}
	
	@Override
	public View createView(Context context) {
		View headlineView = View.inflate(context, LayoutIds.intro_headline, null);
		
		TextView tv = (TextView) headlineView.findViewById(ViewIds.intro_headline_txt);
		tv.setText(GetText());
		// The config color is a resource id, resolved here through Resources.getColor, so
		// IntroModule must have a config set before this runs.
		tv.setTextColor(context.getResources().getColor(IntroModule.getInstance().getConfig().getHeadlineTextColor()));
		
		View separator = headlineView.findViewById(ViewIds.intro_headline_separator);
		
		return headlineView;
	}
	
	@Override
	public String getDisplayText() {
		return GetText();
	}

	@Override
	public String toString() {
		return "IntroHeadline: " + GetId() + " - " + GetText();
	}
	
}
