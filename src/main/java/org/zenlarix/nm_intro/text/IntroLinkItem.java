/*
 * A pressable row that shows one title; IntroGroupItem passes it to IntroHeader.setExpanded as the
 * item the headers link to. createView inflates the row, lays a light gray for pressed and focused
 * over the configured background, fills in the title and colors the separator.
 */
package org.zenlarix.nm_intro.text;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.ColorResources;
import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_intro.IntroModule;
import org.zenlarix.nm_support.custom_views.ButtonHelper;

public class IntroLinkItem extends IntroItem {
	private static Logger _logger = LogManager.getLogger(IntroLinkItem.class);
	
	private String _title;

	protected IntroLinkItem() {
		super(0, null);
	}
		
	public String GetTitle() {
		// A null title is shown and reported as an empty string, with a warning that carries the
		// id.
		if(_title == null){
			_logger.warn("Title is NULL, return empty String! " + GetId());
			return "";
		}
		return _title;
	}
	
	@Override
	public View createView(Context context) {
		View headerView = View.inflate(context, LayoutIds.intro_glossary_header, null);
		
		StateListDrawable sld = new StateListDrawable();
		sld.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(context.getResources().getColor(ColorResources.lightgray_ee)));
	    sld.addState(new int[] {android.R.attr.state_focused}, new ColorDrawable(context.getResources().getColor(ColorResources.lightgray_ee)));
	    sld.addState(new int[] {}, new ColorDrawable(context.getResources().getColor(IntroModule.getInstance().getConfig().getBackgroundColor())));
		ButtonHelper.setBackground(headerView, sld);
		
		TextView tvTitle = (TextView) headerView.findViewById(ViewIds.intro_glossary_title);
		// Only the text is set here. The title keeps whatever color the inflated layout defines,
		// unlike the action rows, which apply helpTitleColor.
		tvTitle.setText(GetTitle());
		
		View separator = headerView.findViewById(ViewIds.intro_glossary_separator);
		separator.setBackgroundColor(context.getResources().getColor(IntroModule.getInstance().getConfig().getSeparatorColor()));
		
		return headerView;
	}

	@Override
	public String getDisplayText() {
		return GetTitle();
	}

	@Override
	public String toString() {
		return "IntroGlossaryHeader: " + GetId() + " - " + GetTitle();
	}
}
