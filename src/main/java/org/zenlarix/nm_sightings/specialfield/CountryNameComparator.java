/*
 * Orders locales by country name as displayed in the language currently chosen through
 * SupportModule, for sorting the country dialog. compare casts both arguments to Locale and
 * delegates to compareLocales.
 */
package org.zenlarix.nm_sightings.specialfield;

import java.util.Comparator;
import java.util.Locale;

import org.zenlarix.nm_support.SupportModule;

class CountryNameComparator
        implements Comparator {
    final CountryClickListener clickListener;

    CountryNameComparator(CountryClickListener a_clickListener) {
        clickListener = a_clickListener;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareLocales((Locale) o1, (Locale) o2);
    }

    public int compareLocales(Locale l1, Locale l2) {
        // String.compareTo compares UTF-16 code units, so the order is case-sensitive: an initial
        // Å (U+00C5) sorts after Z (U+005A).
        return l1.getDisplayCountry(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale()).compareTo(l2.getDisplayCountry(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale()));
    }
}
