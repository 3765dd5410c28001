/*
 * Holds the settings the intro screens read when they build views: the entry provider that
 * supplies the item tree, the current locale, and a set of color resource ids. Item views fetch it
 * through IntroModule.getInstance().getConfig() and pass each color through Resources.getColor, so
 * every color field must be a color resource id, not a packed ARGB value. Locale changes go
 * through setLocale, which forwards them to the provider.
 */
package org.zenlarix.nm_intro;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

import org.zenlarix.nm_intro.source.IntroEntryProvider;

public class IntroConfig {
    private static Logger _logger = LogManager.getLogger(IntroConfig.class);
    
    private IntroEntryProvider source;
    private Locale             _locale;
    private int imageTextColor;
    private final int headlineTextColor;
    private final int separatorColor;
    private final int helpSubtitleColor;
    private final int backgroundColor;
    private final int highlightColor;
    private int helpTitleColor;

    public IntroConfig(SQLiteDatabase cipherDb, IntroEntryProvider source,
    								   Locale locale, int imageTextColor, int headlineTextColor, int separatorColor, int helpSubtitleColor,
    								   int backgroundColor, int highlightColor, int helpTitleColor){
    	this.source = source;
    	this.imageTextColor = imageTextColor;
    	this.headlineTextColor = headlineTextColor;
    	this.separatorColor = separatorColor;
        this.helpSubtitleColor = helpSubtitleColor;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
        this.helpTitleColor = helpTitleColor;

    	// Pushes the initial locale into the provider during construction, so its first lookups
    	// already use it.
    	setLocale(locale);
    	
    	if(cipherDb == null || source == null){
    		_logger.error("InitModule() - Parameter is NULL!!! This shouldnt happen");
    		return;
    	}
    	
    }

    public IntroEntryProvider getSource(){
        return source;
    }

    /**
     * Keeps the locale and forwards it to the provider; code that changes language calls this so
     * that later provider lookups follow it.
     */
    public void setLocale(Locale locale){
    	_locale = locale;
        source.setLocale(_locale);
    }

	public int getImageTextColor() {
		return imageTextColor;
	}

	public int getHeadlineTextColor() {
		return headlineTextColor;
	}

	public int getSeparatorColor() {
		return separatorColor;
	}

    public int getHelpTitleColor() {
        return helpTitleColor;
    }

    public int getHelpSubtitleColor() {
        return helpSubtitleColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

	public int getHighlightColor(){
		return highlightColor;
	}
}
