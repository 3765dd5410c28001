/*
 * Passes each ViewPager page selection to the activity's showPage. The scroll callbacks exist only
 * because the interface requires them and do nothing.
 */
package org.zenlarix.base.fullscreen_intro;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final NMBase_FullscreenIntroActivity activity;

    PageChangeListener(NMBase_FullscreenIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.showPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
