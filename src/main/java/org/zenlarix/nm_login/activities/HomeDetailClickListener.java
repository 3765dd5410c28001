/*
 * Click handler on the home screen that opens NMDetailActivity through the activity's
 * startActivitySafely instead of a plain startActivity.
 */
package org.zenlarix.nm_login.activities;

import android.content.Intent;
import android.view.View;

class HomeDetailClickListener implements View.OnClickListener {

    final NMHomeActivity parent;


    HomeDetailClickListener(NMHomeActivity parent)
    {
        this.parent = parent;
    }


    @Override
    public void onClick(View view) {
        Intent i = new Intent(parent, NMDetailActivity.class);
        parent.startActivitySafely(i);
    }
}
