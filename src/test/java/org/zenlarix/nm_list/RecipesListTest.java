/*
 * Opens the guide in recipe mode and checks the recipe rows, narrowing by recipe group through
 * onSelectionChanged, and a reload of the shared MainListModel while a search text is set.
 */
package org.zenlarix.nm_list;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.zenlarix.base.activities.NMBase_GuideActivity;
import org.zenlarix.nm_list.entry.ListEntry;
import org.zenlarix.nm_list.model.MainListModel;

/** The recipes, the guide screen with show_listtype=1, and its recipe-group choice. */
@RunWith(RobolectricTestRunner.class)
public class RecipesListTest {

    @Test
    public void recipesAreListedAndTheGroupChoiceNarrowsThem() {
        NMBase_GuideActivity guide = GuideScreens.open("ALLSPECIES", 1);
        assertEquals(Arrays.asList("Bilberry jam", "Raspberry syrup"), GuideScreens.rows(guide));

        // The choice is passed as a name plus an index. "Drinks" at 1 leaves the syrup, and a
        // species name at 2 leaves the jam made from that species.
        guide.onSelectionChanged("Drinks", 1);
        assertEquals(Arrays.asList("Raspberry syrup"), GuideScreens.rows(guide));
        guide.onSelectionChanged("Vaccinium myrtillus", 2);
        assertEquals(Arrays.asList("Bilberry jam"), GuideScreens.rows(guide));
    }

    @Test
    public void reloadingRecipesWhileSearchingIgnoresCase() {
        GuideScreens.open("ALLSPECIES", 1);
        MainListModel model = MainListModel.getInstance();
        model.setSearchText("raspberry");
        // MainListModel is a shared instance, so the search text is cleared in finally to keep
        // later lists unfiltered.
        try {
            // Lower-case "raspberry" must still match "Raspberry syrup" when recipes are reloaded
            // with initItems(1).
            model.initItems(1);
            assertEquals(1, model.getItems().size());
            assertEquals("Raspberry syrup", ((ListEntry) model.getItems().get(0)).getTitle());
        } finally {
            model.setSearchText(null);
        }
    }
}
