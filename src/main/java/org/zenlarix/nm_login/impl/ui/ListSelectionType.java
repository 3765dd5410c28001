/*
 * Tells UiWrapper.onListItemSelected which field a picked list value fills.
 */
package org.zenlarix.nm_login.impl.ui;

public enum ListSelectionType
{
    COUNTRY,
    YEAR,
    GENDER,
    NONE,

}
