/*
 * Opens the recipe list in ALLSPECIES mode and picks the Drinks group through the menu's group
 * dialog. Only one recipe is expected to remain.
 */
package org.zenlarix.base.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.zenlarix.ViewIds;
import org.zenlarix.nm_list.GuideScreens;

/** The recipe list's "Recipes" menu item opens the recipe group dialog; a tapped group narrows the list. */
@RunWith(RobolectricTestRunner.class)
public class RecipeGroupDialogTest {

    @Test
    public void groupTappedInTheDialogNarrowsTheRecipes() {
        NMBase_GuideActivity guide = GuideScreens.open("ALLSPECIES", 1);
        // The menu action runs through the shadow's options menu. Idling afterwards lets the
        // dialog's fragment transaction finish before the dialog is looked up by tag.
        shadowOf(guide).getOptionsMenu().performIdentifierAction(ViewIds.menu_guide_rezept_sort, 0);
        GuideScreens.idle();
        DialogFragment dialog = (DialogFragment) guide.getSupportFragmentManager().findFragmentByTag("nm_dialog_twolists");
        ViewGroup rows = (ViewGroup) dialog.getView().findViewById(ViewIds.dialog_nmlist_twolist_content);
        ((View) ScreenTests.findText(rows, "Drinks").getParent()).performClick();
        GuideScreens.idle();
        assertEquals(Arrays.asList("Raspberry syrup"), GuideScreens.rows(guide));
    }
}
