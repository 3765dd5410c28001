/*
 * Keeps a list of option entries and resolves titles by id. getTitleById calls findEntryById,
 * which scans the entries in order and returns the first whose id equals the given one. A null id
 * or an id with no match ends in an empty title rather than null.
 */
package org.zenlarix.image_advisor.model;

import java.util.ArrayList;
import java.util.Iterator;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

public class OptionList {

    public ArrayList entries;
    private static Logger _logger = LogManager.getLogger(OptionList.class);

    public OptionList() {
        entries = new ArrayList();
    }

    /**
     * Copies the given entries into a new list, so later adds or removes on the caller's list do
     * not change this one.
     */
    public OptionList(ArrayList entryList) {
        entries = new ArrayList();
        entries.addAll(entryList);
    }

    public ArrayList<OptionEntry> getEntries() {

        if(entries==null || entries.size()==0){
            _logger.warn("Entries are NULL or Empty!!!");
        }

        return entries;
    }

    public OptionEntry findEntryById(Integer id) {

        if(id != null){
            OptionEntry entry;
            for (Iterator iterator = getEntries().iterator(); iterator.hasNext();) {
                entry = (OptionEntry)iterator.next();

                // equals is needed rather than == because ids are boxed Integers; if ids repeat,
                // the earliest entry wins.
                if (id.equals(entry.getId())) {
                    return entry;
                }
            }
        }else{
            _logger.warn("OptionId is NULL!");
            return null;
        }

        _logger.warn("Didnt found Entry with Id "+id);
        return null;
    }

    public String getTitleById(Integer id) {

        String title;

        if(id == null){
            _logger.info("OptionId is NULL!");
            title = "";
        }else{
            OptionEntry entry = findEntryById(id);
            if(entry != null){
                title = entry.GetTitle();
            }else{
                _logger.info("OptionEntry isnt found! Return empty String");
                title = "";
            }
        }
        return title;
    }
}
