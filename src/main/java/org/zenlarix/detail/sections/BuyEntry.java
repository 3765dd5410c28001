package org.zenlarix.detail.sections;

/**
 * Immutable pair of two ints, fixed at construction.
 */
public class BuyEntry {

    public BuyEntry(int title, int content)  {
       this.first = title;
       this.second = content;
    }

    private int first;
    private int second;

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

}
