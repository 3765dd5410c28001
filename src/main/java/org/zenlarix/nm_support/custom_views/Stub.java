/*
 * Declares an empty package-private class with no members.
 */
package org.zenlarix.nm_support.custom_views;

class Stub
{
}
