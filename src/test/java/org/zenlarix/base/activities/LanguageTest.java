package org.zenlarix.base.activities;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.zenlarix.ViewIds;

/** Job 6: the languages screen shows the chosen languages; units only when the app offers a choice. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Test
    public void showsChosenLanguagesAndNoUnitChoiceWithoutMetricMenu() {
        ScreenTests.start();
        NMBase_LanguageActivity languages = Robolectric.buildActivity(NMBase_LanguageActivity.class).setup().get();
        assertEquals("English", ((TextView) languages.findViewById(ViewIds.nmbase_lang_chosen_content_lang)).getText().toString());
        assertEquals("English", ((TextView) languages.findViewById(ViewIds.nmbase_lang_chosen_names)).getText().toString());
        assertEquals(View.GONE, languages.findViewById(ViewIds.nmbase_metric_wrapper).getVisibility());
    }
}
