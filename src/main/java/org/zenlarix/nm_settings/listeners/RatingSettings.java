package org.zenlarix.nm_settings.listeners;

/**
 * Counters that decide when the user is asked to rate the app.
 */
public interface RatingSettings
{
    boolean setConsultPointsCounter(int points);
    boolean userShouldBeRated();
}
