/*
 * Holds one language's locale, a name, and an optional alternate name and Latin name. It serves
 * them through its own getters and through the AppHost and LanguageEntry interfaces. The host
 * methods always return null. The token comes from the locale. The column getters hand back the
 * same name and altName fields.
 */
package org.zenlarix.nm_support.menu.language;

import org.zenlarix.nm_support.menu.model.AppHost;
import org.zenlarix.nm_support.menu.model.LanguageEntry;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.util.Locale;

public class LanguageInfo implements AppHost, LanguageEntry
{
	private static Logger _logger = LogManager.getLogger(LanguageInfo.class);
	
	private Locale _locale;
	private String name;
	
	private String altName;
	private String latinName;
	
	/**
	 * The two shorter constructors leave altName, and here also latinName, null, so their getters
	 * can return null.
	 */
	public LanguageInfo(Locale locale, String name)
	{
		this._locale = locale;
		this.name = name;
	}
	
	public LanguageInfo(Locale locale, String name, String latinName)
	{
		this._locale = locale;
		this.name = name;
		
		this.latinName = latinName;
	}
	
	public LanguageInfo(Locale locale, String name, String altName, String latinName)
	{
		this._locale = locale;
		this.name = name;
		
		this.altName = altName;
		this.latinName = latinName;
	}
	
	public Locale getLocale()
	{
		return _locale;
	}
	
	public String getName()
	{
		return name;
	}
	
	public String getAltName()
	{
		return altName;
	}
	
	public String getLatinName()
	{
		return latinName;
	}
	
	@Override
	public String toString()
	{
		// Null fields appear as "null" because string concatenation is used.
		return "NMSupport_Language - " + _locale + " - " + getName() + " - " + getAltName() + " - " + getLatinName();
	}

	/**
	 * Web hosts of this language's pages: the app's languages have none of their own.
	 */
	public String getPrimaryHost()
	{
		return null;
	}

	public String getSecondaryHost()
	{
		return null;
	}

	/**
	 * The ISO language code, e.g. "en".
	 */
	public String getToken()
	{
		// A null locale gives a null token instead of throwing.
		return _locale == null ? null : _locale.getLanguage();
	}

	/**
	 * The name is the content column holding names in this language (e.g. name_en).
	 */
	public String getNameColumn()
	{
		// Returns the same field as getName, so for this use name has to hold a column name.
		return name;
	}

	public String getAltNameColumn()
	{
		return altName;
	}
}
