/*
 * Opens the help detail's url with an ACTION_VIEW intent when its image is tapped, and adds a
 * force_fullscreen extra for the receiving activity.
 */
package org.zenlarix.nm_intro.text;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class IntroLinkListener implements View.OnClickListener {
    final IntroHelpDetail detail;
    final Context         context;

    IntroLinkListener(IntroHelpDetail detail, Context context) {
        this.detail = detail;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        IntroHelpDetail._logger.debug("Clicked: " + detail.url);
        Intent i = new Intent(Intent.ACTION_VIEW);
        // Reads url at click time, so whatever value the detail holds at that moment is used.
        i.setData(Uri.parse(detail.url));
        i.putExtra("force_fullscreen", true);
        context.startActivity(i);
    }
}
