package org.zenlarix.nm_support.menu.model;

import java.util.Locale;

/**
 * A language with the web hosts its pages may be loaded from and the token the detail pages use.
 */
public interface LanguageEntry
{
    Locale getLocale();
    String getToken();
    /**
     * The two web hosts a language's pages may be loaded from.
     */
    String getPrimaryHost();
    String getSecondaryHost();
}
