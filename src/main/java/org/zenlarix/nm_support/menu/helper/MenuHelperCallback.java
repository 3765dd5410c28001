/*
 * Empty interface that declares no methods, so implementing it adds no behaviour.
 */
package org.zenlarix.nm_support.menu.helper;

public interface MenuHelperCallback
      {
      }
