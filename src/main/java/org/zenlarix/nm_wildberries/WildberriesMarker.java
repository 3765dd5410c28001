/*
 * An empty final class with no fields or methods.
 */
package org.zenlarix.nm_wildberries;

public final class WildberriesMarker {
}
