/*
 * Moves the activity's pager forward one page when the continue button is clicked; the page-change
 * listener then handles seen-page and indicator updates.
 */
package org.zenlarix.base.fullscreen_intro;

import android.view.View;

class NextPageClickListener implements View.OnClickListener {
    final NMBase_FullscreenIntroActivity activity;

    NextPageClickListener(NMBase_FullscreenIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
    }
}
