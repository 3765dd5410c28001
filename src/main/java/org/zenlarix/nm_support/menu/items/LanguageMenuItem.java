/*
 * One language choice, typed LanguageEntry, holding a LanguageMode, a LanguageInfo, and subtitle
 * and detail string resource ids. MenuItemSource.addEntry accepts only this type, so these are the
 * children of a language group.
 */
package org.zenlarix.nm_support.menu.items;

import org.zenlarix.nm_support.menu.language.LanguageInfo;
import org.zenlarix.nm_support.menu.helper.LanguageMode;

public class LanguageMenuItem extends BaseMenuItem
{
    public LanguageInfo getLanguageOption()
    {
        return languageOption;
    }
    public LanguageMode getLanguage()
    {
        return language;
    }
    public int getSubtitleResId()
    {
        return subtitleResId;
    }
    public int getDetailResId()
    {
        return detailResId;
    }

    /**
     * The order is subtitle, detail, then layout, unlike the icon-bearing items where layout
     * follows column. All are int, so swapping them still compiles.
     */
    public LanguageMenuItem(int titleResId, int order, int columnIndex, int subtitleResId, int detailResId, int layoutId, LanguageMode language, LanguageInfo languageOption)
    {
        super(titleResId, order, columnIndex, layoutId, MenuItemType.LanguageEntry);
        this.languageOption = languageOption;
        this.language = language;
        this.detailResId = detailResId;
        this.subtitleResId = subtitleResId;
    }
    private LanguageInfo languageOption;
    private LanguageMode language;
    private int subtitleResId;
    private int detailResId;
}
