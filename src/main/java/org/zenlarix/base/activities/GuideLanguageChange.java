package org.zenlarix.base.activities;

import org.zenlarix.base.application.BaseApplication;
import org.zenlarix.image_advisor.AppContext;
import org.zenlarix.nm_intro.IntroModule;
import org.zenlarix.nm_quiz.QuizApp;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.menu.publish.LanguageModePublisher;

/**
 * Applies a language mode change; which settings and views are refreshed depends on which language
 * changed.
 */
class GuideLanguageChange implements Runnable {
    final NMBase_GuideActivity activity;

    GuideLanguageChange(NMBase_GuideActivity activity) {
        this.activity = activity;
    }

    public void run() {
        switch(LanguageModePublisher.getInstance().getLanguageMode()) {
            case NAMES:
                this.activity._logger.info("LangMode changed - NAMES Language to " + SupportModule.getInstance().getLanguages().getNamesLanguage());
                BaseApplication.configureFilters();
                // Filters are reconfigured before the new code is stored, in every case.
                SettingsHolder.getInstance().getSettings().getPreferences().setNamesLanguage(SupportModule.getInstance().getLanguages().getNamesLanguage().getCode());
                if (this.activity.listFragment != null) {
                    this.activity.listFragment.refresh();
                }

                // Only the names language is passed on to the quiz module and the image context.
                QuizApp.getInstance().getModule().setLanguage(SupportModule.getInstance().getLanguages().getNamesLanguage().getCode());
                AppContext.getInstance().refreshLanguage();
                break;
            case CONTENT:
                this.activity._logger.info("LangMode changed - CONTENT Language to " + SupportModule.getInstance().getLanguages().getContentLanguage());
                BaseApplication.configureFilters();
                SettingsHolder.getInstance().getSettings().getPreferences().setContentLanguage(SupportModule.getInstance().getLanguages().getContentLanguage().getCode());
                IntroModule.getInstance().getModel().setLanguage(SupportModule.getInstance().getLanguages().getContentLanguage().getCode());
                // Data is refreshed before the selected item and the intro are redrawn, so those
                // redraws use content in the new language.
                BaseApplication.getInstance().refreshData();
                this.activity.UpdateContentLanguage(this.activity);
                if (this.activity.selectedItem != null) {
                    this.activity.selectItem(this.activity.selectedItem.GetId());
                }

                if (this.activity.introFragment != null) {
                    this.activity.introFragment.refreshContent();
                }

                this.activity.RefreshActionBar();
                break;
            case OTHERNAMES:
                // The log message shows the content language, but the value stored is the other
                // names language.
                this.activity._logger.info("LangMode changed - OTHERNAME Language to " + SupportModule.getInstance().getLanguages().getContentLanguage());
                BaseApplication.configureFilters();
                SettingsHolder.getInstance().getSettings().getPreferences().setOtherNamesLanguage(SupportModule.getInstance().getLanguages().getOtherNamesLanguage());
        }

    }
}
