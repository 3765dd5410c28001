/*
 * A titled entry with a subtitle and an image, shown as one pressable row in the intro list.
 * createView inflates the row layout and gives it a background that depends on its state. It fills
 * the title and subtitle from the fields, falling back to empty strings, and starts an image load
 * by id. It colors the text and separator from the shared IntroConfig, which must already be set
 * on IntroModule.
 */
package org.zenlarix.nm_intro.text;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_intro.IntroModule;
import org.zenlarix.nm_intro.source.IntroEntryProvider;
import org.zenlarix.nm_settings.util.ImageLoader;
import org.zenlarix.nm_support.custom_views.ButtonHelper;

public class IntroActionItem extends IntroItem {
	private static Logger _logger = LogManager.getLogger(IntroActionItem.class);
	
	private String _title;
	private String subTitle;
    private final int imageId;

	public IntroActionItem(int id_help, String title, String description, int imageId, IntroEntryProvider source) {
		super(id_help, source);
		_title = title;
		subTitle = description;
		this.imageId = imageId;
	}
	
	/**
	 * Returns an empty string instead of null, so the TextView and toString never receive null;
	 * the warning logs the item id so the missing text can be traced.
	 */
	public String GetTitle() {
		if(_title == null){
			_logger.warn("Title is NULL, return empty String! " + GetId());
			return "";
		}
		return _title;
	}

	public String getSubTitle() {
		if(subTitle == null){
			_logger.warn("SubTitle is NULL, return empty String! " + GetId());
			return "";
		}
		return subTitle;
	}

    public int getImageId() {
        return imageId;
    }

	@Override
	public View createView(Context context) {
		View helpView = View.inflate(context, LayoutIds.intro_help, null);
		
		// StateListDrawable picks the first entry whose states match, so pressed and focused come
		// first and the empty state set, which matches everything, goes last as the fallback.
		// Moving the empty set up would hide the pressed color.
		StateListDrawable sld = new StateListDrawable();
		sld.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(context.getResources().getColor(ColorResources.lightgray_ee)));
	    sld.addState(new int[] {android.R.attr.state_focused}, new ColorDrawable(context.getResources().getColor(ColorResources.lightgray_ee)));
	    sld.addState(new int[] {}, new ColorDrawable(context.getResources().getColor(IntroModule.getInstance().getConfig().getBackgroundColor())));
		ButtonHelper.setBackground(helpView, sld);
		
		TextView tvTitle = (TextView) helpView.findViewById(ViewIds.intro_help_title);
		tvTitle.setText(GetTitle());
		tvTitle.setTextColor(context.getResources().getColor(IntroModule.getInstance().getConfig().getHelpTitleColor()));
		
		TextView tvSubTitle = (TextView) helpView.findViewById(ViewIds.intro_help_subtitle);
		tvSubTitle.setText(getSubTitle());
		tvSubTitle.setTextColor(context.getResources().getColor(IntroModule.getInstance().getConfig().getHelpSubtitleColor()));

        ImageView imageView = (ImageView) helpView.findViewById(ViewIds.intro_help_img);
        // ImageLoader gets both the image id and the item id, fills the ImageView, and is given
        // the small placeholder drawable.
        ImageLoader.displayImageById(getImageId(),GetId(), imageView, DrawableIds.image_placeholder_small );

		View separator = helpView.findViewById(ViewIds.intro_help_separator);
		separator.setBackgroundColor(context.getResources().getColor(IntroModule.getInstance().getConfig().getSeparatorColor()));

		return helpView;
	}

	@Override
	public String getDisplayText() {
		return GetTitle();
	}

	@Override
	public String toString() {
		return "IntroHelp: " + GetId() + " - " + GetTitle();
	}
}
