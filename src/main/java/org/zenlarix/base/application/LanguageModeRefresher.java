/*
 * Re-applies language-dependent setup after a language mode change. The broader the mode, the more
 * is redone: CONTENT also updates the intro locale, CONTENT and NAMES reload detail data, and
 * every listed mode rebuilds filters.
 */
package org.zenlarix.base.application;

import org.zenlarix.nm_intro.IntroModule;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.menu.publish.LanguageModePublisher;

class LanguageModeRefresher implements Runnable {

    final BaseApplication owner;

    LanguageModeRefresher(BaseApplication owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        // The mode must be non-null, because switching on a null enum throws NullPointerException.
        // A mode without a case refreshes nothing.
        switch (LanguageModePublisher.getInstance().getLanguageMode()) {

            case CONTENT:
                // The intro locale is set only when IntroModule is configured; detail data and
                // filters are refreshed either way.
                if (IntroModule.IsConfigured())
                    IntroModule.getInstance().getConfig().setLocale(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale());

                owner.configureDetailData();
                BaseApplication.configureFilters();
                break;

            case NAMES:
                owner.configureDetailData();
                BaseApplication.configureFilters();
                break;

            case OTHERNAMES:
                BaseApplication.configureFilters();
                break;
        }

    }
}
