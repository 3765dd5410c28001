/*
 * Base for detail rows, which carry either a text title or a string resource id; each subclass
 * turns these into its own view.
 */
package org.zenlarix.detail.sections;

import android.view.View;

public abstract class DetailEntry {

    private String _title;
    private int resourceId;

    /**
     * Null gives an empty string. A title longer than one character gets its first letter
     * upper-cased, so "owl" becomes "Owl", while "o" is returned unchanged.
     */
    public String GetTitle() {
        return _title == null
                ? ""
                : _title.length() > 1
                ? _title.substring(0, 1).toUpperCase() + _title.substring(1, _title.length())
                : _title ;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setTitle(String title) {
        this._title = title;
    }

    public void setResourceId(int title) {
        this.resourceId = title;
    }

    public abstract View inflateView(View parent);
}
