/*
 * Holds a page's id, sighting count, caption, author and license, all fixed at construction, plus
 * a count that starts at zero and changes only through setCount.
 */
package org.zenlarix.detail.sections;

public class DetailPageItem {
    private int id;
    private int sightingCount;
    private String caption;
    private String author;
    private String license;
    private int count = 0;

    public DetailPageItem(int id, int sightingCount, String caption, String author, String license) {
        this.id = id;
        this.sightingCount = sightingCount;
        this.caption = caption;
        this.author = author;
        this.license = license;
        // Repeats the field initializer, so count is zero either way.
        count = 0;
    }

    public int getCount() {
        return count;
    }

    /** The list type the page belongs to (0 species images, 1 recipe images). */
    public void setCount(int count) {
        this.count = count;
    }

    public int GetId() {
        return id;
    }
    public int getSightingCount(){return sightingCount;}
    public String getAuthor(){
        return this.author;
    }
    public String getLicense(){return this.license;}

}
