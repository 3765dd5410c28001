/*
 * Reacts to a language-mode change published by LanguageModePublisher, reading the newly chosen
 * language from the support module's language helper. Each mode first reconfigures the
 * application's filters and saves the choice in the settings store. Names then refresh the list
 * and set the quiz locale. Content sets the intro locale, reloads data, and redraws the detail and
 * the action bar. Other names are only stored.
 */
package org.zenlarix.base.activities;

import org.zenlarix.base.application.BaseApplication;
import org.zenlarix.nm_intro.IntroModule;
import org.zenlarix.nm_quiz.QuizApp;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.menu.publish.LanguageModePublisher;

class GuideLanguageChange implements Runnable {
    final NMBase_GuideActivity activity;

    GuideLanguageChange(NMBase_GuideActivity activity) {
        this.activity = activity;
    }

    public void run() {
        switch(LanguageModePublisher.getInstance().getLanguageMode()) {
            case NAMES:
                this.activity.logger.info("LangMode changed - NAMES Language to " + SupportModule.getInstance().getLanguageHelper().getChosenNames());
                // Filters are rebuilt before the new language is saved, in every mode.
                BaseApplication.configureFilters();
                SettingsHolder.getInstance().getSettings().getSettingsStore().setNamesLanguage(SupportModule.getInstance().getLanguageHelper().getChosenNames().getLocale());
                // The list UI may not exist yet, so the list is refreshed only when it does.
                if (this.activity.listUi != null) {
                    this.activity.refreshListByMode();
                }

                // Only the names language is passed on to the quiz module.
                QuizApp.getInstance().getConfig().setLocale(SupportModule.getInstance().getLanguageHelper().getChosenNames().getLocale());
                break;
            case CONTENT:
                this.activity.logger.info("LangMode changed - CONTENT Language to " + SupportModule.getInstance().getLanguageHelper().getChosenContent());
                BaseApplication.configureFilters();
                SettingsHolder.getInstance().getSettings().getSettingsStore().setContentLanguage(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale());
                IntroModule.getInstance().getConfig().setLocale(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale());
                // Data is refreshed before the shown detail is redrawn, so it uses content in the
                // new language.
                BaseApplication.getInstance().refreshData();
                this.activity.UpdateContentLanguage(this.activity);
                // The detail currently shown is redrawn for the same id, so its text comes from
                // the reloaded data.
                if (this.activity.detailUi != null) {
                    this.activity.showDetailForId(this.activity.detailUi.GetId());
                }


                this.activity.RefreshActionBar();
                break;
            // This mode saves the whole set of selected languages rather than a single locale, and
            // triggers no UI refresh.
            case OTHERNAMES:
                this.activity.logger.info("LangMode changed - OTHERNAME Language to " + SupportModule.getInstance().getLanguageHelper().getChosenContent());
                BaseApplication.configureFilters();
                SettingsHolder.getInstance().getSettings().getSettingsStore().setOtherNamesLanguages(SupportModule.getInstance().getLanguageHelper().getSelectedOthers());
        }

    }
}
