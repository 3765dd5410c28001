package org.zenlarix.base.home2;

import android.content.Context;
import android.view.View;

// provides an data object for the home screen
public interface HomeItemProvider {
    // returns the view handled by the home item
    public abstract View createView(Context context);
    /**
     * HomeItem does not implement this, so every concrete subclass must.
     */
    public abstract boolean hasMore();
}
