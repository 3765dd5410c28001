/*
 * Opens the shared list dialog in OTHERNAMES mode when its view is clicked; the mode is all that
 * differs from the names and content listeners, which use the same "dialog_list" tag.
 */
package org.zenlarix.base.activities;

import android.view.View;

import org.zenlarix.nm_support.listdialog.ListDialogFragment;
import org.zenlarix.nm_support.menu.helper.LanguageMode;

class LanguageOtherNamesClickListener implements View.OnClickListener {
    final NMBase_LanguageActivity activity;

    LanguageOtherNamesClickListener(NMBase_LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ListDialogFragment.newInstance(LanguageMode.OTHERNAMES).show(activity.getSupportFragmentManager(), "dialog_list");
    }
}
