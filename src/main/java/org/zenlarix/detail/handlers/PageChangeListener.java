/*
 * Tracks the selected page of a ViewPager showing detail pages. On each selection it highlights
 * the matching gallery image and records the page's id in the owner's selectedId; scroll callbacks
 * do nothing.
 */
package org.zenlarix.detail.handlers;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import org.zenlarix.detail.sections.DetailItem;
import org.zenlarix.detail.sections.DetailPageItem;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final DetailUi owner;
    final FragmentActivity activity;
    final DetailItem pages;

    PageChangeListener(DetailUi owner, FragmentActivity activity, DetailItem pages) {
        this.owner = owner;
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {


    }

    @Override
    public void onPageSelected(final int position) {
        owner.highlightGalleryImage(position, activity);
        // The bounds check skips the id update when the pager position has no matching child, so
        // selectedId keeps its previous value.
        if (pages.getChildren() != null && pages.getChildren().size() > position) {
            owner.selectedId = ((DetailPageItem) pages.getChildren().get(position)).GetId();
        }
    }

    @Override
    public void onPageScrollStateChanged(final int state) {

    }
}
