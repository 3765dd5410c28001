/*
 * Lets the sound dialog post UI work to its host activity.
 */
package org.zenlarix.detail.sounds;

public interface DetailView {
    void runOnHostUiThread(final Runnable action);
}
