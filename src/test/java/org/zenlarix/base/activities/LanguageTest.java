/*
 * Drives the language screen under Robolectric: each test prepares the app with ScreenTests.start,
 * builds the activity through its whole lifecycle, taps one of its rows to open a list dialog and
 * picks row 1 through choose. The label on screen is read back with text, and then the stored
 * value is checked, either in the settings store or through a freshly initialised support module.
 * choose idles the main looper before and after the click, because showing the dialog and updating
 * the label are both posted work.
 */
package org.zenlarix.base.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.zenlarix.ViewIds;
import org.zenlarix.nm_filter.helper.MetricSettings;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.app.AppInitializer;
import org.zenlarix.nm_support.app.AppModule;

/** The languages screen shows the chosen languages and units; a choice in its dialogs shows at once and is kept. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Test
    public void showsChosenLanguagesAndUnits() {
        ScreenTests.start();
        // setup() takes the activity through create, start and resume, so its rows are filled in
        // before the first assertion.
        NMBase_LanguageActivity languages = Robolectric.buildActivity(NMBase_LanguageActivity.class).setup().get();
        assertEquals("English", text(languages, ViewIds.nmbase_lang_chosen_content_lang));
        assertEquals("English", text(languages, ViewIds.nmbase_lang_chosen_names));
        assertEquals(View.VISIBLE, languages.findViewById(ViewIds.nmbase_metric_wrapper).getVisibility());
        assertEquals("Metric (cm, kg)", text(languages, ViewIds.nmbase_lang_chosen_metric));
    }

    @Test
    public void namesLanguageChosenInTheDialogShowsAndIsKept() {
        ScreenTests.start();
        NMBase_LanguageActivity languages = Robolectric.buildActivity(NMBase_LanguageActivity.class).setup().get();
        languages.findViewById(ViewIds.nmbase_lang_names_layout).performClick();
        // Row 1 is the second entry of the dialog; the assertions show that it yields German for
        // languages and Imperial for units.
        choose(languages, 1);
        assertEquals("German", text(languages, ViewIds.nmbase_lang_chosen_names));
        // A new start reads the languages from the settings store.
        AppInitializer.initModule(AppModule.SUPPORT);
        // The helper comes from the module that was just initialised again, so this passes only if
        // the choice reached storage and was not merely held by the screen.
        assertEquals(Locale.GERMAN, SupportModule.getInstance().getLanguageHelper().getChosenNames().getLocale());
    }

    @Test
    public void otherNamesLanguageChosenAloneShowsAndIsKeptAlone() {
        ScreenTests.start();
        NMBase_LanguageActivity languages = Robolectric.buildActivity(NMBase_LanguageActivity.class).setup().get();
        languages.findViewById(ViewIds.nmbase_lang_other_names_layout).performClick();
        choose(languages, 1);
        // The other-names label shows the language code rather than a display name, and the stored
        // set must be exactly German alone.
        assertEquals("de", text(languages, ViewIds.nmbase_lang_chosen_other_names));
        assertEquals(Collections.singleton(Locale.GERMAN),
                SettingsHolder.getInstance().getSettings().getSettingsStore().getOtherNamesLanguages());
    }

    @Test
    public void unitChosenInTheDialogShowsAndIsKept() {
        ScreenTests.start();
        NMBase_LanguageActivity languages = Robolectric.buildActivity(NMBase_LanguageActivity.class).setup().get();
        languages.findViewById(ViewIds.nmbase_lang_metric_layout).performClick();
        choose(languages, 1);
        assertEquals("Imperial (in, lb)", text(languages, ViewIds.nmbase_lang_chosen_metric));
        // A false result here means the imperial choice was persisted where MetricSettings reads
        // it for this context.
        assertFalse(MetricSettings.getInstance(languages).isMetric());
    }

    /** Taps row position of the list dialog the screen has just opened. */
    private static void choose(NMBase_LanguageActivity activity, int position) {
        // Lets the click's posted work run, so the dialog fragment is committed and can be found
        // by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        // If no fragment carries this tag, the next line fails with a NullPointerException rather
        // than with an assertion message.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog_list");
        ListView list = (ListView) dialog.getView().findViewById(ViewIds.dialog_list_content);
        // performItemClick needs a row view, which the adapter builds fresh for the position; the
        // position also serves as the id argument.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Runs the dialog's reaction so the screen's label has changed before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(NMBase_LanguageActivity activity, int id) {
        // The id must name a TextView; any other view type throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
