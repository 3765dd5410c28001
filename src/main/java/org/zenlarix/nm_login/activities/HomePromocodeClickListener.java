/*
 * Click handler on the home screen that opens NMPromocodeActivity with a plain startActivity,
 * unlike the detail button, which goes through startActivitySafely.
 */
package org.zenlarix.nm_login.activities;

import android.content.Intent;
import android.view.View;

class HomePromocodeClickListener implements View.OnClickListener {

    final NMHomeActivity parent;

    HomePromocodeClickListener(NMHomeActivity parent)
    {
        this.parent = parent;
    }


    @Override
    public void onClick(View view) {

        Intent i = new Intent(parent, NMPromocodeActivity.class);
        parent.startActivity(i);
    }
}
