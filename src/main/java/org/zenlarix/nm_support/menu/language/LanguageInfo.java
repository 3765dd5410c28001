package org.zenlarix.nm_support.menu.language;

import org.zenlarix.nm_support.menu.model.AppHost;
import org.zenlarix.nm_support.menu.model.LanguageEntry;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.util.Locale;

/**
 * Locale with its display name and optional alternative and Latin names.
 */
public class LanguageInfo implements AppHost, LanguageEntry
{
	private static Logger _logger = LogManager.getLogger(LanguageInfo.class);
	
	private Locale _locale;
	private String name;
	
	private String altName;
	private String latinName;
	
	/**
	 * Leaves altName and latinName null.
	 */
	public LanguageInfo(Locale locale, String name)
	{
		this._locale = locale;
		this.name = name;
	}
	
	/**
	 * Leaves altName null.
	 */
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
		// Missing optional names print as "null".
		return "NMSupport_Language - " + _locale + " - " + getName() + " - " + getAltName() + " - " + getLatinName();
	}

	private String primaryHost;
	private String secondaryHost;

	/**
	 * Web hosts this language's pages may be loaded from.
	 */
	public LanguageInfo setHosts(String primaryHost, String secondaryHost)
	{
		this.primaryHost = primaryHost;
		this.secondaryHost = secondaryHost;
		return this;
	}

	public String getPrimaryHost()
	{
		return primaryHost;
	}

	public String getSecondaryHost()
	{
		return secondaryHost;
	}

	/**
	 * The ISO language code, e.g. "en".
	 */
	public String getCode()
	{
		return _locale == null ? null : _locale.getLanguage();
	}

	public String getLanguageCode()
	{
		return getCode();
	}

	public String getToken()
	{
		return getCode();
	}

	/**
	 * The name is the content column holding names in this language (e.g. name_en).
	 */
	public String getNameColumn()
	{
		return name;
	}

	public String getAltNameColumn()
	{
		return altName;
	}
}
