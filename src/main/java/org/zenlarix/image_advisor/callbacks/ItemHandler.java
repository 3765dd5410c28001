/*
 * Contract for acting on an item id and finding its resource id.
 */
package org.zenlarix.image_advisor.callbacks;

import android.content.Context;

public interface ItemHandler {

    void handle(int itemId, Context context);

    Integer getResourceId(int itemId);
}
