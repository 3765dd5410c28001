/*
 * Names of the modules an app can be asked to load through AppInitializer.initModule.
 */
package org.zenlarix.nm_support.app;

public enum AppModule
{
    BASE,
    DETAIL,
    DOWNLOAD,
    FILTER,
    IMAGEADVISOR,
    INTRO,
    LICENSING,
    LIST,
    LOGIN,
    QUIZ,
    SETTINGS,
    SUPPORT,
    SIGHTINGS,
    GMAPS,
    FACEBOOK;
}
