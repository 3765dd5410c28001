/*
 * A list header that shows a characteristic and a subtitle as one pressable row in the form
 * "characteristic - subtitle". getCharacteristic cuts a parenthetical from the stored text before
 * it is displayed, printed or returned as display text. setExpanded records the expansion state
 * and the link item the header sits under; IntroGroupItem calls it before building the view.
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

public class IntroHeader extends IntroItem {
	private static Logger _logger = LogManager.getLogger(IntroHeader.class);
	
	private String characteristic;	
	
	private String subTitle;
    private boolean expanded;
    private IntroLinkItem header;

    public void setExpanded(boolean expanded, IntroLinkItem header){
        this.expanded = expanded;
        this.header = header;
    }

	public String getCharacteristic() {
		if(characteristic == null){
			_logger.warn("Merkmal is NULL, return empty String! " + GetId());
			return "";
		}
		
		// Cuts from the first " (" through the first ")" and writes the result back into the
		// field, so each call can remove one more parenthetical. "Cap (round) smooth" becomes "Cap
		// smooth", and "a (x) b (y)" becomes "a b (y)", then "a b" on the next call.
		if(characteristic.contains(" (") && characteristic.contains(")")){
			try{
				characteristic = characteristic.substring(0, characteristic.indexOf(" (")) 
								+ characteristic.substring(characteristic.indexOf(")") + 1, characteristic.length());
			}
			catch(Exception e){e.printStackTrace();}
		}
		
		return characteristic;
	}

	protected IntroHeader() {
		super(0, null);
	}

	public String getSubTitle() {
		if(subTitle == null){
			_logger.warn("SubTitle is NULL, return empty String! " + GetId());
			return "";
		}
		return subTitle;
	}

	@Override
	public View createView(Context context) {
		View headerView = View.inflate(context, LayoutIds.intro_musterpilz_header, null);
		
		StateListDrawable sld = new StateListDrawable();
		sld.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(context.getResources().getColor(ColorResources.lightgray_ee)));
	    sld.addState(new int[] {android.R.attr.state_focused}, new ColorDrawable(context.getResources().getColor(ColorResources.lightgray_ee)));
	    sld.addState(new int[] {}, new ColorDrawable(context.getResources().getColor(IntroModule.getInstance().getConfig().getBackgroundColor())));
		ButtonHelper.setBackground(headerView, sld);
		
		TextView tvTitle = (TextView) headerView.findViewById(ViewIds.intro_musterpilz_title);
		// The text goes through both getters, so a null field shows as an empty side of the dash,
		// and the characteristic is trimmed as described above.
		tvTitle.setText(getCharacteristic() + " - " + getSubTitle());
		
		View separator = headerView.findViewById(ViewIds.intro_musterpilz_separator);
		separator.setBackgroundColor(context.getResources().getColor(IntroModule.getInstance().getConfig().getSeparatorColor()));
		
		return headerView;
	}

	@Override
	public String getDisplayText() {
		return getCharacteristic();
	}
	
	@Override
	public String toString() {
		return "IntroMusterpilzHeader: " + GetId() + " - " + getCharacteristic() + " - " + getSubTitle();
	}
}
