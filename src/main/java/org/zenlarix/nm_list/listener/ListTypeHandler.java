/*
 * Abstract supplier of an untyped item list for a given list number.
 */
package org.zenlarix.nm_list.listener;

import java.util.ArrayList;

public abstract class ListTypeHandler {
    public abstract ArrayList getItems(int currentList);

}
