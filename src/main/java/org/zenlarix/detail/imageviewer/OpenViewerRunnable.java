/*
 * Tap action for non-viewer pages: it opens NMDetail_ViewPagerActivity with three extras taken
 * from the tapped item.
 */
package org.zenlarix.detail.imageviewer;

import android.content.Intent;

import org.zenlarix.detail.activities.NMDetail_ViewPagerActivity;
import org.zenlarix.detail.sections.DetailPageItem;

class OpenViewerRunnable implements Runnable {
    final DetailPagerAdapter adapter;
    final DetailPageItem item;

    OpenViewerRunnable(DetailPagerAdapter adapter, DetailPageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void run() {
        Intent intent = new Intent(adapter.context, NMDetail_ViewPagerActivity.class);
        // Keys and values pair as written: objid receives getSightingCount, listtype receives
        // getCount and img_of_obj receives GetId. The viewer has to read them under these keys.
        intent.putExtra("nmdetail_viewpager_objid",item.getSightingCount());
        intent.putExtra("nmdetail_viewpager_listtype",item.getCount());
        intent.putExtra("nmdetail_viewpager_img_of_obj",item.GetId());
        adapter.context.startActivity(intent);
    }
}
