/*
 * Opens the entry's url with an ACTION_VIEW intent, started from the context of the view that
 * HeaderEntry passes in.
 */
package org.zenlarix.detail.sections;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MoreButtonClickListener implements View.OnClickListener {
    final HeaderEntry item;
    final View view;

    MoreButtonClickListener(HeaderEntry item, View view) {
        this.item = item;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // getUrl turns a null url into an empty string before it is parsed.
        String url = item.getUrl();

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        view.getContext().startActivity(i);
    }
}
