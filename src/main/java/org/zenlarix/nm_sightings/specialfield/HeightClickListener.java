/*
 * Forwards a click on its view to the wrapped EditText by calling performClick, so that field's
 * own click listener runs as if it were tapped.
 */
package org.zenlarix.nm_sightings.specialfield;

import android.view.View;
import android.widget.EditText;

class HeightClickListener
        implements View.OnClickListener {
    final SpecialFieldHandler handler;
    final EditText editText;

    HeightClickListener(SpecialFieldHandler a_handler, EditText a_editText) {
        handler = a_handler;
        editText = a_editText;
    }

    @Override
    public void onClick(View v) {
        editText.performClick();
    }
}
