/*
 * Resolves a species id to a display name or a Latin name. The owner's settings config is tried
 * first, then the species record in the settings store. Each lookup falls back in that order.
 */
package org.zenlarix.base.application;

import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_sightings.interfaces.StringLookup;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;

class SpeciesNameProvider implements StringLookup {

    final BaseApplication owner;

    SpeciesNameProvider(BaseApplication owner) {
        super();
        this.owner = owner;
    }

    @Override
    public String getStringRes(int resourceKey) {
        // A null here means the config has no name for this id, which moves the lookup on to the
        // settings store.
        String ret = owner.getSettingsConfig().getName(resourceKey);

        if (ret == null) {
            JsonSpecies jsonSpecies = SettingsHolder
                    .getInstance().getSettings().getSettingsStore().getSpeciesById(resourceKey);

            // Ids with no species record get the localized unknown-species string.
            if (jsonSpecies != null)
                ret = jsonSpecies.GetName();
            else
                ret = owner.getResources().getString(StringResourceIds.nmsightings_unknown_species);
        }

        return ret;
    }

    @Override
    public String getStringValue(int resourceKey) {
        String ret = owner.getSettingsConfig().getLatinNameByGlobalId(resourceKey);

        if (ret == null) {
            JsonSpecies jsonSpecies = SettingsHolder
                    .getInstance().getSettings().getSettingsStore().getSpeciesById(resourceKey);
            // With no config entry and no record, the Latin name is an empty string rather than
            // null.
            ret = jsonSpecies != null ? jsonSpecies.getLatinName() : "";
        }

        return ret;
    }
}
