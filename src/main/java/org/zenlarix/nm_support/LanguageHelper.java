/*
 * Holds the app's language choices: the languages offered for names, for content and as extra
 * "other" names, plus the current names and content choice. Setting a choice, or toggling an
 * other-name language, also announces the matching LanguageMode through the LanguageModePublisher
 * singleton, so listeners learn which kind of choice changed. The getters hand out the stored set
 * objects themselves, so a change made by one caller is seen by every other holder of this helper.
 */
package org.zenlarix.nm_support;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.util.HashSet;
import java.util.LinkedHashSet;

import org.zenlarix.nm_support.menu.language.LanguageInfo;
import org.zenlarix.nm_support.menu.helper.LanguageMode;
import org.zenlarix.nm_support.menu.publish.LanguageModePublisher;

public class LanguageHelper
{
    private static Logger logger = LogManager.getLogger(LanguageHelper.class);

    private LinkedHashSet supportedLanguages = new LinkedHashSet();
    private LinkedHashSet namesLanguages = new LinkedHashSet();
    private LinkedHashSet contentLanguages = new LinkedHashSet();
    private LinkedHashSet otherLanguages = new LinkedHashSet();
    private HashSet selectedOthers = new HashSet();

    private LanguageInfo chosenNamesLang;
    private LanguageInfo chosenContentLang;

    private final LanguageInfo defaultLang;


    /**
     * Stores each argument as given, replacing the empty sets made by the field initialisers, so a
     * null argument leaves that field null. Either chosen language may be null; the getters then
     * fall back to defaultLang.
     */
    public LanguageHelper(LinkedHashSet namesLanguages, LinkedHashSet contentLanguages,
                          LinkedHashSet supportedLanguages, LinkedHashSet otherLanguages, HashSet selectedOthers,
                          LanguageInfo chosenNamesLang,
                          LanguageInfo chosenContentLang, LanguageInfo defaultLang)
    {
        this.contentLanguages = contentLanguages;
        this.supportedLanguages = supportedLanguages;
        this.namesLanguages = namesLanguages;
        this.otherLanguages = otherLanguages;
        this.chosenNamesLang = chosenNamesLang;
        this.chosenContentLang = chosenContentLang;
        this.selectedOthers = selectedOthers;
        this.defaultLang = defaultLang;
    }

    public LanguageInfo getChosenNames()
    {
        // The fallback is not written back, so each call made while the field is null logs the
        // error again.
        if (this.chosenNamesLang == null)
        {
            logger.error("GetChosenLang_ForNames was NULL! Return default language!");
            return defaultLang;
        }

        return this.chosenNamesLang;
    }

    public LanguageInfo getChosenContent()
    {
        if (this.chosenContentLang == null)
        {
            logger.error("GetChosenLang_ForContent was NULL! Return default language!");
            return defaultLang;
        }
        return this.chosenContentLang;
    }

    public void setChosenNamesLang(LanguageInfo mLanguage)
    {
        this.chosenNamesLang = mLanguage;
        // The mode is published after the field is set, so a listener that reads getChosenNames
        // sees the new value.
        LanguageModePublisher.getInstance().setLanguageMode(LanguageMode.NAMES);
    }

    public void setChosenContentLang(LanguageInfo mLanguage)
    {
        this.chosenContentLang = mLanguage;
        LanguageModePublisher.getInstance().setLanguageMode(LanguageMode.CONTENT);
    }

    public HashSet getSelectedOthers() {
        return selectedOthers;
    }

    public LinkedHashSet getNamesLanguages()
    {
        return namesLanguages;
    }

    public LinkedHashSet getContentLanguages()
    {
        return contentLanguages;
    }

    public LinkedHashSet getSupportedLanguages()
    {
        return supportedLanguages;
    }

    public boolean hasOtherName(LanguageInfo lang)
    {
        return selectedOthers.contains(lang);
    }

    /**
     * Flips membership. Calling it twice with the same language leaves the set as it was, yet
     * publishes OTHERNAMES twice.
     */
    public void toggleOtherName(LanguageInfo lang)
    {
        if (selectedOthers.contains(lang))
        {
            selectedOthers.remove(lang);
        }
        else
        {
            selectedOthers.add(lang);
        }
        LanguageModePublisher.getInstance().setLanguageMode(LanguageMode.OTHERNAMES);
    }

    public LanguageInfo getDefaultLanguage()
    {
        return defaultLang;
    }

    public LinkedHashSet getOtherNamesLanguages()
    {
        return otherLanguages;
    }
}
