/*
 * Assembles a help page from up to three optional parts, added top to bottom as headline, image
 * and footer; any part that is null is skipped. Tapping the image opens the stored url through
 * IntroLinkListener. The title shown in lists is the headline's text.
 */
package org.zenlarix.nm_intro.text;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_intro.source.IntroEntryProvider;

public class IntroHelpDetail extends IntroItem {
    /**
     * Package-visible, like the logger, because IntroLinkListener reads both when the image is
     * tapped.
     */
    String url;
	static Logger _logger = LogManager.getLogger(IntroHelpDetail.class);

	private IntroHeadline headline;
	private IntroText footer;
	private IntroImage image;

	public IntroHelpDetail(int id_helptext, IntroHeadline headline, IntroText footer, IntroImage image, String url,
						   IntroEntryProvider source) {
		super(id_helptext, source);
		this.headline = headline;
		this.footer = footer;
		this.image = image;
        this.url = url;
	}
	
	/**
	 * Falls back to an empty string when there is no headline and otherwise delegates, so a
	 * headline with null text also yields an empty string.
	 */
	public String GetTitle() {
		if(headline == null){
			_logger.warn("Title is NULL, return empty String! " + GetId());
			return "";
		}
		return headline.GetText();
	}
	
	@Override
	public View createView(Context context) {
        
		LinearLayout helpDetailView = (LinearLayout) View.inflate(context, LayoutIds.intro_help_detail, null);
		
		if(headline != null){
			View viewHeadline = headline.createView(context);
			helpDetailView.addView(viewHeadline);
		}
		
		if(image != null){
			View viewImage = image.createView(context);
			// Relies on IntroImage's layout holding the intro_image_img view. Only the picture
			// gets the click listener, not the caption.
			ImageView logo = (ImageView) viewImage.findViewById(ViewIds.intro_image_img);
			logo.setOnClickListener(new IntroLinkListener(this, context));
			helpDetailView.addView(viewImage);
		}
		
		if (footer != null) {
			View viewHtml = footer.createView(context);
			helpDetailView.addView(viewHtml);
		}
		
		return helpDetailView;
	}

	@Override
	public String getDisplayText() {
		return GetTitle();
	}

	@Override
	public String toString() {
		return "IntroHelpDetail: " + GetId() + " - " + GetTitle();
	}
	
}
