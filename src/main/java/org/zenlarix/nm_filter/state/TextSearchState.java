/*
 * Process-wide holder of the search text; setText notifies subscribers, and NMFilter_DataProvider
 * is one of them.
 */
package org.zenlarix.nm_filter.state;

import org.zenlarix.nm_support.events.Broadcaster;

public class TextSearchState extends Broadcaster
{
    private static TextSearchState ourInstance = new TextSearchState();

    public static TextSearchState getInstance()
    {
        return ourInstance;
    }

    private TextSearchState()
    {
    }

    private String _text;

    public void setText(final String text)
    {
        _text = text;
        notifySubscribers();
    }

    public String GetText()
    {
        return _text;
    }

    /**
     * Works like GetText but returns an empty string instead of null, so callers can use the
     * result without a null check.
     */
    public String getTextOrEmpty()
    {
        String res = _text;
        if (_text == null) res = "";
        return res;
    }
}
