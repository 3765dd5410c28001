/*
 * A button entry that carries an action type, an action value and an IntroModeHandler alongside
 * its label. createView only inflates the button and sets its text. No click handling is attached
 * here, so any code that acts on the action has to read it through the getters.
 */
package org.zenlarix.nm_intro.text;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_intro.source.IntroEntryProvider;
import org.zenlarix.nm_support.menu.helper.IntroModeHandler;

public class IntroModeItem extends IntroItem {
	private static Logger _logger = LogManager.getLogger(IntroModeItem.class);

	private final int actionType;
	private final String actionValue;
	private IntroModeHandler menuHelper;
	private String _text;
	
	public IntroModeItem(int id_button, String buttonText, int actionType, String actionValue,
						 IntroModeHandler menuHelper, IntroEntryProvider source) {
		super(id_button, source);
		_text = buttonText;
		this.actionType = actionType;
		this.actionValue = actionValue;
		this.menuHelper = menuHelper;
	}
	
	public String GetText() {
		// A null label is shown as an empty string and logged with the item id.
		if(_text == null){
			_logger.warn("Text is NULL, return empty String! " + GetId());
			return "";
		}
		return _text;
	}
	
	public int getActionType() {
		return actionType;
	}
	
	public String getActionValue() {
		return actionValue;
	}
	
	public IntroModeHandler getMenuHelper() {
		return menuHelper;
	}

	@Override
	public View createView(Context context) {
		View buttonView = View.inflate(context, LayoutIds.intro_button, null);
		
		TextView tvButtonText = (TextView) buttonView.findViewById(ViewIds.intro_button_txt);
		tvButtonText.setText(GetText());
		
		return buttonView;
	}

	@Override
	public String getDisplayText() {
		return GetText();
	}

	@Override
	public String toString() {
		// Lists every stored value, including the handler's own toString, so that log lines
		// identify the action fully.
		return "IntroButton: " + GetId() + " - " + GetText() + " - " + getActionType() + " - " + getActionValue() + " - " + getMenuHelper();
	}
}
