/*
 * Handles a pick in the country dialog. It reads the displayed name at the clicked index and walks
 * the sorted locale list with a counter. For the locale whose position equals that index and whose
 * display name equals that text, it stores the code from Locale.getCountry under country, then
 * shows the name in the parent's text view.
 */
package org.zenlarix.nm_sightings.specialfield;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Locale;

import org.zenlarix.nm_support.SupportModule;

class CountryItemClickListener
        implements DialogInterface.OnClickListener {
    final CountryClickListener clickListener;
    final String[] items;
    final ArrayList<Locale> countries;

    CountryItemClickListener(CountryClickListener a_clickListener, String[] a_items, ArrayList<Locale> a_countries) {
        clickListener = a_clickListener;
        items = a_items;
        countries = a_countries;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String selected = items[which];
        SpecialFieldHandler.logger.warn("Clicked: " + which + " - " + selected);

        // items were built from countries in the same order, so the index identifies the locale
        int index = 0;
        for (Locale locale : countries) {
            // The name check re-reads the chosen display language, so if that language changes
            // while the dialog is open, nothing is stored though the label still updates.
            if (locale.getDisplayCountry(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale()).equals(selected) &&
                    index == which) {
                clickListener.store.putValue("country", locale.getCountry());
            }
            index++;
        }

        clickListener.textView.setText(selected);
    }
}
