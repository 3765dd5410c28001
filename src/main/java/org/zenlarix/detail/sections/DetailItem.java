/*
 * Holds a detail page's title, subtitle, id and footer together with two lists that are created on
 * first use: section entries, added through addItem or the filtering addItemIfValid, and child
 * page items.
 */
package org.zenlarix.detail.sections;

import java.util.ArrayList;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

public class DetailItem {
    private String _title;
    private String subtitle;
    private String footer;
    private int id;
    private ArrayList items;
    private ArrayList children;
    private static Logger _logger = LogManager.getLogger(DetailItem.class);

    public DetailItem(int id, String title, String subtitle, String footer) {
        this._title = title;
        this.subtitle = subtitle;
        this.id = id;
        this.footer = footer;
    }

    public String GetTitle() {
        return _title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int GetId() {
        return id;
    }

    /**
     * Adds with no checks, unlike addItemIfValid.
     */
    public void addItem(DetailEntry item) {
        getItems().add(item);
    }
    public void addItemIfValid(DetailEntry entry) {
        // An entry is kept only if it has a non-empty title or a positive resource id; a
        // LabeledPropertyItem also needs non-empty content. For example, a labeled entry titled
        // "Size" with content "" is dropped. A null title or content would throw.
        if(entry != null && (!entry.GetTitle().equals("") || entry.getResourceId() > 0)){
            if(entry instanceof LabeledPropertyItem){
                LabeledPropertyItem labeled = (LabeledPropertyItem)entry;
                if(!labeled.getContent().equals("")) {
                    getItems().add(entry);
                }
            }else {
                getItems().add(entry);
            }
        }
    }

    public ArrayList<DetailEntry> getItems() {
        if (items == null) {
            items = new ArrayList();
        }
        return items;
    }

    /**
     * Replaces the list; if null is passed, the next getChildren call creates a new empty list.
     */
    public void setChildren(ArrayList children) {
        this.children = children;
    }

    public ArrayList<DetailPageItem> getChildren(){
        if (children == null) {
            children = new ArrayList();
        }
        return children;
    }


    /** Shown as the title when the item has none. */
    public String getFallbackTitle() {
        return footer;
    }
}
