/*
 * A node with no content, used as the root of the intro screen; it returns null for both its
 * display text and its view.
 */
package org.zenlarix.nm_intro.text;

import android.content.Context;
import android.view.View;

import org.zenlarix.nm_intro.source.IntroEntryProvider;

public class IntroPlaceholder extends IntroItem {

	public IntroPlaceholder(int id_orttext, IntroEntryProvider source) {
		super(id_orttext, source);
	}

	@Override
	public String getDisplayText() {
		return null;
	}

	@Override
	public View createView(Context context) {
		return null;
	}

}
