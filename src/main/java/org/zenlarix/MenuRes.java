/*
 * Integer constants that identify menus, one per menu, with values rising by exactly one from each
 * entry to the next. A new entry would take the next value after the last one so that no two menus
 * share an identifier.
 */
package org.zenlarix;

public final class MenuRes {
    // Menu resource IDs
    public static final int menu_allsightings = 2131689472;
    public static final int menu_create = 2131689473;
    public static final int menu_detail = 2131689474;
    public static final int menu_display = 2131689475;
    public static final int menu_genueslist = 2131689476;
    public static final int menu_guide = 2131689477;
    public static final int menu_mapview = 2131689478;
    public static final int menu_mymapview = 2131689479;
    public static final int menu_mysightings = 2131689480;
    public static final int menu_quiz = 2131689481;
    public static final int menu_specieslist = 2131689482;
    public static final int nmia_menu_list = 2131689483;
    public static final int nmia_menu_mapview = 2131689484;
    public static final int sightings_menu_detail = 2131689485;
}
