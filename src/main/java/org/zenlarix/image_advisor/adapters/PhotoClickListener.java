/*
 * Opens the online image dialog for one pager page when its view is tapped, looking up the URL in
 * the adapter's array by the position captured at construction.
 */
package org.zenlarix.image_advisor.adapters;

import android.view.View;

import org.zenlarix.image_advisor.dialog.OnlineImageDialog;

class PhotoClickListener implements View.OnClickListener {
    final PhotoPagerAdapter adapter;
    final int position;

    PhotoClickListener(PhotoPagerAdapter photoPagerAdapter, int pos) {
        adapter = photoPagerAdapter;
        position = pos;
    }

    @Override
    public void onClick(View view) {
        OnlineImageDialog app = OnlineImageDialog.newInstance(adapter.urls[position]);
        app.show(adapter.activity.getSupportFragmentManager(), "dialog_onlineimage");
    }
}
