package org.zenlarix.detail.sections;

/**
 * A buy argument: string ids of its title and content, fixed at construction.
 */
public class BuyEntry {

    public BuyEntry(int title, int content)  {
       this.titleResId = title;
       this.contentResId = content;
    }

    private int titleResId;
    private int contentResId;

    public int getTitleResId() {
        return titleResId;
    }

    public int getContentResId() {
        return contentResId;
    }

}
