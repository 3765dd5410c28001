/*
 * Supplies the intro item tree: the root item, each item's children and parent, locale-dependent
 * content, and headers looked up by id.
 */
package org.zenlarix.nm_intro.source;

import java.util.ArrayList;
import java.util.Locale;

import org.zenlarix.nm_intro.text.IntroHeader;
import org.zenlarix.nm_intro.text.IntroItem;

public interface IntroEntryProvider {

	ArrayList getChildren(IntroItem item);

	IntroItem getRootItem();

	IntroItem getParent(IntroItem introItem);

	void setLocale(Locale locale);

    IntroHeader getMusterpilz(int musterpilzId);
}
