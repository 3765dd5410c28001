/*
 * Runs a home item's more action on click, asking the item for a fresh Runnable each time and
 * printing any exception it throws.
 */
package org.zenlarix.base.home2;

import android.content.Context;
import android.view.View;

/**
 * Runs the "more" action of the home item.
 */
class MoreClickListener implements View.OnClickListener {

    private final HomeItem owner;
    private final Context context;

    MoreClickListener(HomeItem owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        HomeItem._logger.trace("Clicked more!");
        // A null action at click time shows up as a NullPointerException that is only printed.
        try {
            owner.createMoreAction(context).run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
