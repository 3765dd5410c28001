/*
 * Reacts to a language change by reading the current LanguageMode from the publisher and storing
 * the matching locale in the settings store. Depending on the mode, it rebuilds the owner's detail
 * object from DetailRepository and refreshes either the location name, the content language or the
 * whole detail view. It reads and replaces fields of the shared DetailUi (detail, mode, layout,
 * activity) directly.
 */
package org.zenlarix.detail.handlers;

import org.zenlarix.detail.factory.DetailRepository;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.menu.helper.LanguageMode;
import org.zenlarix.nm_support.menu.publish.LanguageModePublisher;

class LanguageChangedRunnable implements Runnable {
    final DetailUi owner;

    LanguageChangedRunnable(DetailUi owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        DetailUi._logger.debug("LangChangedEvent");
        final LanguageMode asker = LanguageModePublisher.getInstance().getLanguageMode();
        switch (asker) {
            case NAMES: {
                SettingsHolder.getInstance().getSettings().getSettingsStore().setNamesLanguage(SupportModule.getInstance().getLanguageHelper().getChosenNames().getLocale());
                // Only a detail already on screen is rebuilt, using its id and the owner's current
                // mode; the repository may return null, in which case nothing is redrawn.
                if (owner.detail != null) {
                    owner.detail = DetailRepository.getInstance()
                            .createSimpleDataObject(owner.detail.GetId(), owner.mode);
                    if (owner.detail != null) {
                        owner.updateLocationName(owner.layout);

                    }
                }
                return;
            }
            // No break closes this case, so after the content language is stored, execution
            // continues into OTHERNAMES and also stores the other-names languages and rebuilds the
            // detail.
            case CONTENT: {
                SettingsHolder.getInstance().getSettings().getSettingsStore().setContentLanguage(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale());
                if (owner.layout != null) {
                    owner.UpdateContentLanguage(owner.layout.getContext());
                } else {
                    // Without a layout there is no Context to apply the content language to, so
                    // the change is only logged.
                    DetailUi._logger
                            .error("Cannot refresh Context language, cause doesnt have appropriate context");
                }
            }
            case OTHERNAMES: {
                SettingsHolder.getInstance().getSettings().getSettingsStore().setOtherNamesLanguages(SupportModule.getInstance().getLanguageHelper().getSelectedOthers());
                if (owner.detail != null) {
                    // The old rows are replaced by the new detail's, so their players are freed.
                    owner.releasePlayers();
                    owner.detail = DetailRepository.getInstance()
                            .createSimpleDataObject(owner.detail.GetId(), owner.mode);
                    if (owner.detail != null) {
                        owner.showDetail(owner.activity, owner.layout, owner.detail, owner.mode);
                    }
                }
                break;
            }
            default: {
                // do nothing
            }
        }
    }
}
