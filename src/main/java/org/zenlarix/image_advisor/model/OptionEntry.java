/*
 * Holds one selectable option as an index, a numeric id and a title; lookups in the option list
 * match on the id alone.
 */
package org.zenlarix.image_advisor.model;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

public class OptionEntry {

    private Integer index;
    private Integer id;
    private String _title;
    private static Logger _logger = LogManager.getLogger(OptionEntry.class);

    public OptionEntry() {
    }

    public OptionEntry(Integer index, Integer id, String title) {
        this.index = index;
        this.id = id;
        this._title = title;
    }

    public Integer getId() {
        return id;
    }

    public String GetTitle() {

        String title;
        // A missing title is logged and returned as an empty string, so this getter never hands
        // null to its callers.
        if(_title==null){
            _logger.info("Title of Option is empty");
            title = "";
        }else{
            title = _title;
        }
        return title;
    }

    @Override
    public String toString() {
        return "Index: " + index + " - ID: " + id + " - Title: " + _title;
    }
}
