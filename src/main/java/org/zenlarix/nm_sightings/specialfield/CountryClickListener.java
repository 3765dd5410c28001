/*
 * Builds and shows a cancelable dialog listing country names. onClick takes every locale the
 * runtime reports and keeps one locale per distinct country name, as displayed in the language
 * chosen through SupportModule. It sorts them by that name with CountryNameComparator. The name
 * array and the sorted locale list both go to CountryItemClickListener, which stores the picked
 * locale's country code.
 */
package org.zenlarix.nm_sightings.specialfield;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_sightings.callbacks.KeyValueStore;
import org.zenlarix.nm_support.SupportModule;

class CountryClickListener
        implements View.OnClickListener {
    final SpecialFieldHandler handler;
    final LinearLayout layout;
    final KeyValueStore store;
    final TextView textView;

    CountryClickListener(SpecialFieldHandler a_handler, LinearLayout a_layout, KeyValueStore a_store, TextView a_textView) {
        handler = a_handler;
        layout = a_layout;
        store = a_store;
        textView = a_textView;
    }

    @Override
    public void onClick(View v) {
        final String[] items;
        final ArrayList<Locale> countries;
        AlertDialog.Builder countryDialog = new AlertDialog.Builder(layout.getContext());

        countryDialog.setTitle(layout.getResources().getString(StringResourceIds.nmsightings_create_country));

        // Language-only locales report an empty display country and are dropped by the filter
        // below.
        Locale[] locales = Locale.getAvailableLocales();

        countries = new ArrayList<Locale>();

        for (Locale locale: locales) {
            // skip locales without a country name
            if (locale.getDisplayCountry(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale()) == null || (locale.getDisplayCountry(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale()) != null && locale.getDisplayCountry(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale()).equals("")))
                continue;

            // list each country name only once
            boolean found = false;
            // The first locale seen for a name is the one kept: en_GB and cy_GB show the same
            // country name, so only whichever comes first in the locale array survives.
            for (Locale foundLocale : countries) {
                if (foundLocale.getDisplayCountry(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale()).equals(locale.getDisplayCountry(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale())))
                    found = true;
            }

            if (!found)
                countries.add(locale);
        }
        // Sorting happens before items is filled, so each items index matches the locale at the
        // same position in countries, which CountryItemClickListener relies on.
        Collections.sort(countries, new CountryNameComparator(this));

        items = new String[countries.size()];

        int index = 0;
        for (Locale l : countries) {
            // The same display language is used as in the filter and the comparator, so the shown
            // names equal the names used to deduplicate and sort.
            items[index++] = l.getDisplayCountry(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale());
        }

        // Both the names and the locale list are passed so the click handler can turn an index
        // back into a locale.
        countryDialog.setItems(items, new CountryItemClickListener(this, items, countries));

        countryDialog.setCancelable(true);
        countryDialog.setNegativeButton(android.R.string.cancel, null);

        countryDialog.show();
    }
}
