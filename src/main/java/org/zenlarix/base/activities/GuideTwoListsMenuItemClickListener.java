/*
 * On a menu click, reloads the guide activity's filter lists and then shows a two-list dialog. The
 * dialog holds the recipe and mushroom filter names with their titles and preselects the
 * activity's current filter value and id.
 */
package org.zenlarix.base.activities;

import android.view.MenuItem;

import org.zenlarix.base.helper.TwoListsDialog;

class GuideTwoListsMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    final NMBase_GuideActivity guideActivity;

    GuideTwoListsMenuItemClickListener(NMBase_GuideActivity activity) {
        guideActivity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Runs before the dialog is built, because the name lists are handed over when the dialog
        // is created.
        guideActivity.loadFilterLists();
        TwoListsDialog.newInstance(
                guideActivity.recipeFilterNames,
                "Rubriken",
                guideActivity.mushroomFilterNames,
                "Pilzarten",
                guideActivity.filterValue,
                guideActivity.filterId)
                .show(guideActivity.getSupportFragmentManager(), "nm_dialog_twolists");
        // Returning false lets other menu handling still see the click.
        return false;
    }
}
