/*
 * Deferred task that reapplies the grid layout to the guide activity's list view, using its
 * current image size, but only while the display mode is Gridview.
 */
package org.zenlarix.base.activities;

import android.widget.GridView;

import org.zenlarix.nm_list.model.ListPresenter;
import org.zenlarix.nm_support.menu.helper.DisplayMode;

class GuideGridViewRunnable implements Runnable {
    final NMBase_GuideActivity guideActivity;

    GuideGridViewRunnable(NMBase_GuideActivity activity) {
        guideActivity = activity;
    }

    @Override
    public void run() {
        if (guideActivity.displayMode == DisplayMode.Gridview) {
            // The cast relies on the list view being a GridView whenever the mode is Gridview.
            ListPresenter.applyGridLayout((GridView) guideActivity.listUi.getListView(),
                    guideActivity.imageSize);
        }
    }
}
