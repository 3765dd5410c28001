/*
 * Builds editable LinearLayout forms from KeyValueStore fields and binds JSON into them. Also
 * turns JSON responses into lists and maps of items, and indexes item lists by key or by id.
 */
package org.zenlarix.nm_sightings.interfaces;

import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;
import org.zenlarix.nm_sightings.callbacks.KeyValueStore;
import org.zenlarix.nm_support.app.AppModule;

public interface SightingViewFactory
{
    public void createEditableFields(LinearLayout parent, LinearLayout labelLayout, LinearLayout valueLayout, KeyValueStore field, boolean readOnly, AppModule am);
    public void addItems(LinearLayout layout, ArrayList items);
    public boolean bindJson(LinearLayout parent, JSONObject object);

    public ArrayList parseList(JSONObject response);

    public HashMap parseMap(JSONObject response);
    public HashMap mapByKey(ArrayList items);
    public HashMap mapById(ArrayList items);
}
