/*
 * Applies a language choice by branching on LanguageModePublisher's current mode. NAMES updates
 * filters, settings and the quiz locale. CONTENT reloads data and restarts the language activity.
 * OTHERNAMES stores the selected extra languages. Every branch ends with a rebuild of the filter
 * tree.
 */
package org.zenlarix.base.activities;

import android.content.Intent;

import org.zenlarix.base.application.BaseApplication;
import org.zenlarix.nm_filter.helper.NMFilter_DataProvider;
import org.zenlarix.nm_intro.IntroModule;
import org.zenlarix.nm_quiz.QuizApp;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.menu.publish.LanguageModePublisher;

class LanguageChangeRunnable implements Runnable {
    final NMBase_LanguageActivity activity;

    LanguageChangeRunnable(NMBase_LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (LanguageModePublisher.getInstance().getLanguageMode()) {
            case NAMES:
                // The instanceof guard skips detail data setup when the application is not a
                // BaseApplication instead of failing on the cast.
                if (activity.getApplication() instanceof BaseApplication) {
                    ((BaseApplication) activity.getApplication()).configureDetailData();
                }

                BaseApplication.configureFilters();
                // The same chosen-names locale goes to the settings store here and to the quiz
                // config below, so both hold one choice.
                SettingsHolder.getInstance().getSettings().getSettingsStore().setNamesLanguage(SupportModule.getInstance().getLanguageHelper().getChosenNames().getLocale());
                activity.refreshLanguageViews();

                QuizApp.getInstance().getConfig().setLocale(SupportModule.getInstance().getLanguageHelper().getChosenNames().getLocale());
                break;

            case CONTENT:
                SettingsHolder.getInstance().getSettings().getSettingsStore().setContentLanguage(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale());

                // also change data for intro!
                IntroModule.getInstance().getConfig().setLocale(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale());

                BaseApplication.getInstance().refreshData();
                BaseApplication.configureFilters();

                activity.UpdateContentLanguage(activity);

                // The extra and the static languageChanged flag are both set before the restart,
                // so they are in place when the new instance starts.
                Intent refresh = new Intent(activity, NMBase_LanguageActivity.class);
                refresh.putExtra("changed_language", true);

                NMBase_LanguageActivity.languageChanged = true;

                // close old and open new language activity
                activity.finish();
                activity.startActivity(refresh);

                if (activity.getApplication() instanceof BaseApplication) {
                    ((BaseApplication) activity.getApplication()).configureDetailData();
                }
                break;

            case OTHERNAMES:
                BaseApplication.configureFilters();
                SettingsHolder.getInstance().getSettings().getSettingsStore().setOtherNamesLanguages(SupportModule.getInstance().getLanguageHelper().getSelectedOthers());
                activity.refreshLanguageViews();
                break;
        }
        // Runs for every mode, and also when the mode matches no case.
        NMFilter_DataProvider.getInstance().refreshTree();
    }
}
