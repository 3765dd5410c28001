/*
 * Base for every intro entry. Each entry has an id and a provider, and tree navigation asks the
 * provider on every call instead of storing children or parents. Subclasses supply the display
 * text and build their own view.
 */
package org.zenlarix.nm_intro.text;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import org.zenlarix.nm_intro.source.IntroEntryProvider;

public abstract class IntroItem {
	private int id;
	private final IntroEntryProvider source;

	protected IntroItem(int id_textblock, IntroEntryProvider source) {
		super();
		id = id_textblock;
		this.source = source;
	}

	public int GetId() {
		return id;
	}

	public abstract String getDisplayText();

	public ArrayList<IntroItem> getChildren() {
		return source.getChildren(this);
	}

	public boolean hasParent() {
		return getParent() != null;
	}

	public IntroItem getParent() {
		return source.getParent(this);
	}

	@Override
	public String toString() {
		return "IntroBase: " + GetId();
	}

	public abstract View createView(Context context);
	
}
