package org.zenlarix.base.activities;

import android.view.MenuItem;

import org.zenlarix.base.helper.DialogFactory;

class GuideTwoListsMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    final NMBase_GuideActivity guideActivity;

    GuideTwoListsMenuItemClickListener(NMBase_GuideActivity activity) {
        guideActivity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        guideActivity.prepareDialog();
        // Dialog titles are fixed strings rather than resources.
        DialogFactory.createTwoListsDialog(
                guideActivity.categoryItems,
                "Rubriken",
                guideActivity.speciesItems,
                "Pilzarten",
                guideActivity.categorySelection,
                guideActivity.speciesSelection)
                .showDialog(guideActivity.getSupportFragmentManager(), "nm_dialog_twolists");
        // Returns false, so the click is not marked as consumed.
        return false;
    }
}
