package org.zenlarix.image_advisor;

import android.app.Activity;

import org.zenlarix.image_advisor.callbacks.ItemHandler;

/**
 * The image advisor's hooks into the app: the item handler that maps a voted species to the app's
 * own entry and opens it, and the listener told of the member's points.
 */
public class NMImageAdvisor_Configuration {

    /** Told of the logged-in member's points after the profile has loaded. */
    public interface PointsCallback {
        void setPoints(int points);
    }

    private static NMImageAdvisor_Configuration instance;
    /**
     * Static, so the handler and callback are shared by every instance.
     */
    private static ItemHandler switchMaps;
    private static PointsCallback callback;

    public static NMImageAdvisor_Configuration getInstance() {
        if (instance == null) {
            instance = new NMImageAdvisor_Configuration();
        }
        return instance;
    }

    public static ItemHandler getSwitchMaps() {
        return switchMaps;
    }

    public static void setSwitchMaps(ItemHandler handler) {
        switchMaps = handler;
    }

    public static PointsCallback getCallback() {
        return callback;
    }

    public static void setCallback(PointsCallback pointsCallback) {
        callback = pointsCallback;
    }

    /** Opens the app's entry for the given id through the item handler. */
    public void performAction(Integer itemId, Activity activity) {
        // Does nothing while no handler is set or when the id is null.
        if (switchMaps != null && itemId != null) {
            switchMaps.handle(itemId, activity);
        }
    }
}
