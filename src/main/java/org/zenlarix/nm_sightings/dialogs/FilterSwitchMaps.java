/*
 * Declares an empty package-private class with no fields or methods.
 */
package org.zenlarix.nm_sightings.dialogs;

class FilterSwitchMaps {
}
