package org.zenlarix.nm_wildberries.app;

/**
 * The intro chapters of the wild berries guide, in the order of their ids in intro_pages (1 to 5,
 * see IntroModeInfo).
 */
public enum WildberriesIntroModes {
    /**
     * Reordering these constants changes which intro_pages id each one stands for.
     */
    GUEST_NATURE,
    COLLECTING_CORRECTLY,
    BASIC_RULES,
    BASIC_RECIPES,
    MANUAL
}
