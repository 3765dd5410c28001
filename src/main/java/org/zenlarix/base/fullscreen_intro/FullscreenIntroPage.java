/*
 * Holds one intro tour page: a drawable resource id and the title and body text already resolved
 * for display. The pager adapter and the photo cache loader read it.
 */
package org.zenlarix.base.fullscreen_intro;

public class FullscreenIntroPage {
    private int imageResId;
    private String title;
    private String body;

    public FullscreenIntroPage(int imageResId, String title, String body) {
        this.imageResId = imageResId;
        this.title = title;
        this.body = body;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

}
