/*
 * Opens a cancelable list dialog of plant-part options when its view is clicked. onClick copies
 * each OptionEntry title, in list order, into a string array and shows those titles under a
 * heading looked up with the key plants_part. The array and this listener go to
 * PartItemClickListener, which later reads options, store and textView from here to record the
 * choice.
 */
package org.zenlarix.nm_sightings.specialfield;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.callbacks.KeyValueStore;
import org.zenlarix.nm_sightings.communication.models.OptionEntry;

class PartClickListener
        implements View.OnClickListener {
    final SpecialFieldHandler handler;
    final LinearLayout layout;
    /**
     * The same list is read again when a row is picked and matched by title, so a title removed
     * from it in between stores nothing.
     */
    final ArrayList<OptionEntry> options;
    final KeyValueStore store;
    final TextView textView;

    PartClickListener(SpecialFieldHandler a_handler,
                      LinearLayout a_layout,
                      ArrayList<OptionEntry> aOptions,
                      KeyValueStore a_store,
                      TextView a_textView) {
        handler = a_handler;
        layout = a_layout;
        options = aOptions;
        store = a_store;
        textView = a_textView;
    }

    @Override
    public void onClick(View v) {
        final String[] items;
        AlertDialog.Builder plantsPartDialog = new AlertDialog.Builder(layout.getContext());

        plantsPartDialog.setTitle(SightingsModule.getInstance().getSystemOptions().getTitle("plants_part"));

        // Sized to the option count, so an empty list gives a dialog with no rows and only the
        // cancel button.
        items = new String[options.size()];

        int index = 0;
        for (OptionEntry option : options)
            items[index++] = option.GetTitle();

        // The same items array goes to the dialog and to the item listener, so a click index maps
        // straight back to the title shown.
        plantsPartDialog.setItems(items, new PartItemClickListener(this, items));

        plantsPartDialog.setCancelable(true);
        // Cancelling has no listener of its own, so the stored value and the label stay as they
        // were.
        plantsPartDialog.setNegativeButton(android.R.string.cancel, null);

        plantsPartDialog.show();
    }
}
