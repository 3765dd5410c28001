package org.zenlarix.nm_support.api;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The application as the support module sees it: request headers and the current list and filter
 * state.
 */
public interface AppInfoSource
{
    HashMap getRequestHeaders();
    int getListCount();
    HashSet getFilters();
}
