/*
 * Opens the shared list dialog in NAMES mode when its view is clicked; the mode is all that
 * differs from the content and other-names listeners, which use the same "dialog_list" tag.
 */
package org.zenlarix.base.activities;

import android.view.View;

import org.zenlarix.nm_support.listdialog.ListDialogFragment;
import org.zenlarix.nm_support.menu.helper.LanguageMode;

class LanguageNamesClickListener implements View.OnClickListener {
    final NMBase_LanguageActivity activity;

    LanguageNamesClickListener(NMBase_LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ListDialogFragment.newInstance(LanguageMode.NAMES).show(activity.getSupportFragmentManager(), "dialog_list");
    }
}
