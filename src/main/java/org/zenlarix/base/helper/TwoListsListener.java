/*
 * Receives the chosen entry and its list number, or null for both.
 */
package org.zenlarix.base.helper;

public interface TwoListsListener {
    public void onSelectionChanged(Object obj, Integer integer);
}
