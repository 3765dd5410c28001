package org.zenlarix.nm_sightings.specialfield;

import android.text.Editable;
import android.text.TextWatcher;

import org.zenlarix.nm_sightings.callbacks.KeyValueStore;

/**
 * Writes the typed height into the model under "height", as text.
 */
class HeightTextWatcher implements TextWatcher {
    final SpecialFieldHandler handler;
    final KeyValueStore model;

    HeightTextWatcher(SpecialFieldHandler a_handler, KeyValueStore a_model) {
        handler = a_handler;
        model = a_model;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        model.putValue("height", s.toString());
    }
}
