/*
 * Declares an empty package-private class with no fields or methods.
 */
package org.zenlarix.nm_support.custom_views;

class EmptyMarkerG {}
