/*
 * Plain value holder for a titled message with a tag and a persistence flag; toString joins title,
 * message and tag with dashes for logging.
 */
package org.zenlarix.image_advisor.model;

public class Notice {

    public String _title;
    public String _message;
    public String tag;
    private boolean persistent = false;


    public Notice(final String title, final String message, final String tag) {
        _title = title;
        _message = message;
        this.tag = tag;
        // The three-argument form always leaves the notice non-persistent; only the four-argument
        // constructor can set the flag.
        persistent = false;
    }

    public Notice(final String title, final String message, final String tag, boolean persistent) {
        _title = title;
        _message = message;
        this.tag = tag;
        this.persistent = persistent;
    }


    public boolean isPersistent() {
        return persistent;
    }

    @Override
    public String toString() {
        return "NMIA_PROP: " + _title + " - " + _message + " - " + tag;
    }
}
