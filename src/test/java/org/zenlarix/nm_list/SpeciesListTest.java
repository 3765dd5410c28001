/*
 * Checks the guide's species list order and text search. The four free species come first in
 * alphabetical order, then a "#E" letter section with the locked Elder under it. A search through
 * the shared TextSearchState narrows the rows.
 */
package org.zenlarix.nm_list;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.zenlarix.base.activities.NMBase_GuideActivity;
import org.zenlarix.nm_filter.state.TextSearchState;

/** The species list of the guide screen (catalog.sql: four free species, the elder in the full pack). */
@RunWith(RobolectricTestRunner.class)
public class SpeciesListTest {

    @Test
    public void freeSpeciesComeFirstLockedOnesUnderLetterSectionsAndSearchNarrows() {
        NMBase_GuideActivity guide = GuideScreens.open("ALLSPECIES", 0);
        assertEquals(Arrays.asList("Bilberry", "Raspberry", "Sloe", "Wild strawberry", "#E", "Elder"), GuideScreens.rows(guide));

        // "rubus" is not part of the shown title "Raspberry", so the search must also match text
        // beyond the row's title.
        TextSearchState.getInstance().setText("rubus");
        assertEquals(Arrays.asList("Raspberry"), GuideScreens.rows(guide));
        // The empty text clears the search on the shared state, restoring all six rows for later
        // tests.
        TextSearchState.getInstance().setText("");
        assertEquals(6, GuideScreens.rows(guide).size());
    }
}
