/*
 * Holds only a three-state enum: Idle, Working and Finished.
 */
package org.zenlarix.nm_login.interfaces;

public interface IZenlaRixLoginService {

    public enum CurrentWorkingState {
        Idle,
        Working,
        Finished;
    }


}
