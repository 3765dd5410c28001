package org.zenlarix.nm_wildberries.app;

import android.graphics.drawable.Drawable;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

import org.zenlarix.R;
import org.zenlarix.base.activities.NMBase_WelcomeActivity;
import org.zenlarix.base.application.BaseApplication;
import org.zenlarix.license.check.googleplay.GooglePlayLicense;
import org.zenlarix.licensing.ServiceLocator;
import org.zenlarix.nm_settings.items.ItemsDatabase;
import org.zenlarix.nm_support.app.AppMode;
import org.zenlarix.nm_support.app.AppModule;
import org.zenlarix.nm_support.app.TargetStore;
import org.zenlarix.nm_support.license.CountListener;
import org.zenlarix.nm_support.license.ModuleInfo;
import org.zenlarix.nm_support.license.NMModuleType;
import org.zenlarix.nm_support.menu.language.LanguageInfo;
import org.zenlarix.nm_support.util.OperationMode;

/**
 * The wild berries guide's application: it gives the server's base URL and creates and configures
 * every module when it is first used (loadModule).
 */
public abstract class WildberriesApplication extends BaseApplication {

    private static Logger _logger = LogManager.getLogger(WildberriesApplication.class);

    /** The app's default language: English names, with the Latin names beside them. */
    private final LanguageInfo defaultLanguage = new LanguageInfo(Locale.ENGLISH, "name_en", "altname_en", "name_latin");

    /** Questions a quiz may have in the free edition. */
    private static final long FREE_QUIZ_LIMIT = 15;

    private final HashMap sessionData = new HashMap();

    private final HashSet flagSet = new HashSet();

    private ItemsDatabase itemsDatabase;

    /** The app mode the edition was built as; the stored licences decide getAppMode. */
    public abstract AppMode getAppMode2();

    @Override
    public void initConfig() {
        initBitmapCache();
        prepareDatabase();
    }

    /** Sets up the licensing module (configureLicensing); the checks themselves run on the splash. */
    @Override
    public void initLicenses() {
        ServiceLocator.getInstance();
    }

    @Override
    public void prepareDatabase() {
        WildberriesDatabase.prepare(this);
    }

    @Override
    public ItemsDatabase getSettingsConfig() {
        if (itemsDatabase == null) {
            itemsDatabase = new WildberriesDatabase(this);
        }
        return itemsDatabase;
    }

    /** After a language change: detail and filter data follow the new languages. */
    @Override
    public void refreshData() {
        configureDetailData();
        configureFilters();
    }

    /** The Google Play check for a module, built with the store key of this build. */
    @Override
    public GooglePlayLicense createModule(NMModuleType type, String uuid) {
        return new GooglePlayLicense(this, getStoreKey(), null, type, uuid);
    }

    /** The Google Play licensing key: this build has none. */
    @Override
    public String getStoreKey() {
        return null;
    }

    @Override
    public String getContentBundle() {
        return getPackageName();
    }

    /** Packages a list or filter may show: the free pack "0" and every licensed value. */
    @Override
    public String[] getFilterPackages() {
        return (String[]) new WildberriesLicenseValidator().collectLicenseIds().toArray(new String[0]);
    }

    @Override
    public String[] getDetailPackages() {
        return getFilterPackages();
    }

    @Override
    public Logger getLogger() {
        return _logger;
    }

    /** Called after each licence check; a licence that was added reloads the data it unlocks. */
    @Override
    public CountListener getLicenseCallback() {
        return new LicenseRefreshListener(this);
    }

    @Override
    public ModuleInfo getLicense() {
        return new SpeciesPackLicense();
    }

    /** Debug roots are the ones built from the setting server_url. */
    @Override
    public OperationMode getOperationMode() {
        return OperationMode.Debug;
    }

    @Override
    public Drawable getDefaultIcon() {
        return getApplicationInfo().loadIcon(getPackageManager());
    }

    @Override
    public LanguageInfo getDefaultLanguage() {
        return defaultLanguage;
    }

    /** The free edition caps the quiz; the full edition has no limit (null). */
    @Override
    public Long getLimitFor(AppMode mode, int featureId) {
        return mode == AppMode.FREE ? FREE_QUIZ_LIMIT : null;
    }

    @Override
    public Object getSessionData() {
        return sessionData;
    }

    @Override
    public HashMap getSettingsMap() {
        return getRequestHeaders();
    }

    @Override
    public HashSet getFlagSet() {
        return flagSet;
    }

    @Override
    public Class getMainActivityClass() {
        return NMBase_WelcomeActivity.class;
    }

    @Override
    public AppMode getOriginalAppMode() {
        return getAppMode2();
    }

    /** The pack version of the shipped asset binary_version (0 without it). */
    @Override
    public int getMaxBinaryVersion_Helper() {
        Integer version = getBinaryVersion();
        return version == null ? 0 : version;
    }

    /** Base URL of the app's server, from the setting server_url. */
    @Override
    public String getServerUrl() {
        return System.getProperty("server.url", getString(R.string.server_url));
    }

    @Override
    public void loadModule(AppModule module) {
        switch (module) {
            case BASE: configureBase(); break;
            case DETAIL: configureDetail(); break;
            case DOWNLOAD: configureDownload(); break;
            case FILTER: configureFilter(); break;
            case IMAGEADVISOR: configureImageAdvisor(); break;
            case INTRO: configureIntro(); break;
            case LICENSING: configureLicensing(); break;
            case LIST: configureList(); break;
            case LOGIN: configureLogin(); break;
            case QUIZ: configureQuiz(); break;
            case SETTINGS: configureSettings(); break;
            case SUPPORT: configureSupport(); break;
            case SIGHTINGS: configureSightings(); break;
            case GMAPS: configureGmaps(); break;
            case FACEBOOK: configureFacebook(); break;
        }
    }

    // ---- start part (base, intro, licensing) ----
    private void configureBase() {
        org.zenlarix.nm_support.menu.items.TitledSectionMenuItem sortMenu = new org.zenlarix.nm_support.menu.items.TitledSectionMenuItem(
                org.zenlarix.StringResourceIds.nmdetail_sort_title, 0, 0, org.zenlarix.LayoutIds.dialog_sort_entry)
                .addItem(new org.zenlarix.nm_support.menu.items.SortMenuItem(org.zenlarix.StringResourceIds.nmdetail_sort_locname,
                        org.zenlarix.nm_support.menu.helper.SortMode.LOCALIZEDNAME, 0, 0, org.zenlarix.ColorResources.nm_appspecific_light,
                        org.zenlarix.ColorResources.nm_appspecific_medium, org.zenlarix.LayoutIds.dialog_sort_entry))
                .addItem(new org.zenlarix.nm_support.menu.items.SortMenuItem(org.zenlarix.StringResourceIds.nmdetail_sort_latinname,
                        org.zenlarix.nm_support.menu.helper.SortMode.LATINNAME, 1, 0, org.zenlarix.ColorResources.nm_appspecific_light,
                        org.zenlarix.ColorResources.nm_appspecific_medium, org.zenlarix.LayoutIds.dialog_sort_entry));

        // The languages screen offers metric or imperial units (metric menu); no label provider.
        org.zenlarix.base.BaseConfig config = new org.zenlarix.base.BaseConfig(sortMenu,
                org.zenlarix.StringResourceIds.app_name_free, org.zenlarix.StringResourceIds.app_name_free,
                org.zenlarix.DrawableIds.home_header, org.zenlarix.DrawableIds.ic_launcher,
                org.zenlarix.DrawableIds.home_header, org.zenlarix.DrawableIds.check_green_active, org.zenlarix.DrawableIds.check_brown_passive,
                org.zenlarix.ColorResources.nm_appspecific_light, org.zenlarix.ColorResources.nm_appspecific_dark, org.zenlarix.ColorResources.nm_appspecific_medium,
                new org.zenlarix.base.FavoritesStore(), org.zenlarix.DrawableIds.divider, org.zenlarix.LayoutIds.nmbase_welcome,
                org.zenlarix.LayoutIds.error_view, org.zenlarix.LayoutIds.error_view, 0,
                org.zenlarix.ColorResources.nm_appspecific_lightgray_as_bg, 0,
                new org.zenlarix.nm_support.menu.items.TitledSectionMenuItem(org.zenlarix.StringResourceIds.nmlanguage_unitmeasurement, 0, 0,
                        org.zenlarix.ColorResources.nm_appspecific_dark)
                        .addItem(new org.zenlarix.nm_support.menu.items.MetricMenuItem(org.zenlarix.StringResourceIds.nmlanguage_metric,
                                org.zenlarix.nm_support.util.MetricUnit.METRIC, 0, 0, 0, 0, org.zenlarix.LayoutIds.dialog_listitem))
                        .addItem(new org.zenlarix.nm_support.menu.items.MetricMenuItem(org.zenlarix.StringResourceIds.nmlanguage_imperial,
                                org.zenlarix.nm_support.util.MetricUnit.IMPERIAL, 1, 0, 0, 0, org.zenlarix.LayoutIds.dialog_listitem)),
                null);
        config.setColors(org.zenlarix.ColorResources.white, org.zenlarix.ColorResources.nm_appspecific_lightgray_as_bg,
                org.zenlarix.ColorResources.nm_text_white, org.zenlarix.ColorResources.nm_appspecific_medium);
        config.setBaseUrl(getServerUrl() + "news/rss?package=" + getPackageName());
        org.zenlarix.base.ThemeManager.getInstance().setConfig(config);

        // Home shows these species of the free pack until the user marks favourites.
        org.zenlarix.nm_settings.data.db.SettingsStore.setDefaultFavorites(new int[] {1, 2, 3});
    }

    private void configureIntro() {
        // The intro chapters and the help pages live in the species database (assets/sql/intro.sql).
        net.sqlcipher.database.SQLiteDatabase db = getSettingsConfig().getDatabase();
        java.util.ArrayList languages = new java.util.ArrayList();
        languages.add(Locale.ENGLISH);
        languages.add(Locale.GERMAN);
        HashSet helpIds = new HashSet();
        helpIds.add(1);
        helpIds.add(2);
        org.zenlarix.nm_intro.IntroModule.getInstance().setConfig(new org.zenlarix.nm_intro.IntroConfig(db,
                new IntroRepository(db, languages, Locale.ENGLISH, helpIds, false, new IntroModeInfo()), Locale.ENGLISH,
                org.zenlarix.ColorResources.nm_appspecific_dark, org.zenlarix.ColorResources.nm_appspecific_dark,
                org.zenlarix.ColorResources.nm_appspecific_light, org.zenlarix.ColorResources.nm_appspecific_medium,
                org.zenlarix.ColorResources.white, org.zenlarix.ColorResources.nm_appspecific_light,
                org.zenlarix.ColorResources.nm_appspecific_dark));
    }

    private void configureLicensing() {
        startLicenseCheck(this, getPackageName(), getLicense().getIdentifier());
    }

    // ---- support part (settings, support) ----
    /**
     * The settings module: settings store "settings.mp3" (version 5, with the sightings' genus and
     * kingdom columns), the pack server below the server URL, the app folder the packs unpack
     * into, and the species database attached for the download bookkeeping.
     */
    private void configureSettings() {
        org.zenlarix.nm_settings.data.db.SettingsStore.setRateCountSeenSpecies(25);
        org.zenlarix.nm_settings.data.db.SettingsStore.setRateCountQuizAnswers(30);
        org.zenlarix.nm_settings.data.db.SettingsStore.setRateCountConsultPoints(10);
        org.zenlarix.nm_settings.ModuleSettings settings = new org.zenlarix.nm_settings.ModuleSettings(5, this,
                getMainActivityClass(), getAppName(), getServerUrl() + "packs/", getEditionFolder(), getAppName(), null, this);
        org.zenlarix.nm_settings.SettingsHolder.getInstance().setSettings(settings);
        settings.attachItemsDb(getSettingsConfig());
        org.zenlarix.nm_settings.util.ImageLoader.initialize(settings.getSettingsStore());
    }

    /**
     * The support module: the left drawer menu, the language menus and choices (English and
     * German, as the species database holds them) and the drawer's look.
     */
    private void configureSupport() {
        org.zenlarix.nm_support.menu.language.LanguageInfo english = getDefaultLanguage();
        org.zenlarix.nm_support.menu.language.LanguageInfo german = new org.zenlarix.nm_support.menu.language.LanguageInfo(Locale.GERMAN, "name_de", "altname_de", "name_latin");
        java.util.LinkedHashSet languages = new java.util.LinkedHashSet();
        languages.add(english);
        languages.add(german);
        org.zenlarix.nm_settings.data.db.SettingsStore store = org.zenlarix.nm_settings.SettingsHolder.getInstance().getSettings().getSettingsStore();
        HashSet selectedOthers = new HashSet();
        for (Object language : languages) {
            if (store.getOtherNamesLanguages().contains(((org.zenlarix.nm_support.menu.language.LanguageInfo) language).getLocale()))
                selectedOthers.add(language);
        }
        org.zenlarix.nm_support.LanguageHelper languageHelper = new org.zenlarix.nm_support.LanguageHelper(languages, languages, languages,
                languages, selectedOthers, storedLanguage(languages, store.getNamesLanguage()), storedLanguage(languages, store.getContentLanguage()), english);

        org.zenlarix.nm_support.menu.items.MenuItemSource names = languageMenu(org.zenlarix.StringResourceIds.nmlanguage_names, org.zenlarix.nm_support.menu.helper.LanguageMode.NAMES, languages);
        org.zenlarix.nm_support.menu.items.MenuItemSource contents = languageMenu(org.zenlarix.StringResourceIds.nmlanguage_content, org.zenlarix.nm_support.menu.helper.LanguageMode.CONTENT, languages);
        org.zenlarix.nm_support.menu.items.MenuItemSource otherNames = languageMenu(org.zenlarix.StringResourceIds.nmlanguage_other_names, org.zenlarix.nm_support.menu.helper.LanguageMode.OTHERNAMES, languages);

        org.zenlarix.nm_support.SupportConfig config = new org.zenlarix.nm_support.SupportConfig(names, contents, otherNames, buildLeftMenu(),
                org.zenlarix.DrawableIds.icon, 0, 0, 0, 0, 0, 0, org.zenlarix.StringResourceIds.app_name, 0, 0, 0, 0,
                getMainActivityClass(), null, getLicense(), new WildberriesLicenseValidator(), new IntroModeInfo(WildberriesIntroModes.MANUAL),
                this, null, this, null, null, null, 0, 0, null,
                org.zenlarix.base.activities.NMBase_GuideActivity.class, org.zenlarix.base.activities.NMBase_WelcomeActivity.class, null);
        config.setDrawerLook(org.zenlarix.ColorResources.nm_appspecific_light, org.zenlarix.ColorResources.nm_appspecific_light,
                org.zenlarix.ColorResources.nm_appspecific_dark, org.zenlarix.ColorResources.nm_appspecific_medium,
                org.zenlarix.DrawableIds.actionbar_ico_home, org.zenlarix.DrawableIds.menu_arrow, org.zenlarix.DrawableIds.ic_action_previous_item);
        config.setBackgroundColors(org.zenlarix.ColorResources.nm_appspecific_light, org.zenlarix.ColorResources.white);
        config.setScreens(NMBase_WelcomeActivity.class, org.zenlarix.nm_login.activities.NMUserActivity.class,
                org.zenlarix.nm_login.activities.NMNotificationsActivity.class, createMenuHelper());
        org.zenlarix.nm_support.SupportModule.getInstance().configure(config, languageHelper);
    }

    /** The folder of this edition's files below a storage root: the package of its app class. */
    private String getEditionFolder() {
        return getClass().getPackage().getName();
    }

    /** The language of the stored locale, or null (the helper then answers the default language). */
    private static org.zenlarix.nm_support.menu.language.LanguageInfo storedLanguage(java.util.LinkedHashSet languages, Locale locale) {
        for (Object language : languages) {
            if (((org.zenlarix.nm_support.menu.language.LanguageInfo) language).getLocale().equals(locale))
                return (org.zenlarix.nm_support.menu.language.LanguageInfo) language;
        }
        return null;
    }

    private static org.zenlarix.nm_support.menu.items.MenuItemSource languageMenu(int titleResId, org.zenlarix.nm_support.menu.helper.LanguageMode mode, java.util.LinkedHashSet languages) {
        org.zenlarix.nm_support.menu.items.MenuItemSource source = new org.zenlarix.nm_support.menu.items.MenuItemSource(titleResId, mode, 0, 0, org.zenlarix.LayoutIds.dialog_listitem);
        int order = 0;
        for (Object language : languages) {
            source.addEntry(new org.zenlarix.nm_support.menu.items.LanguageMenuItem(titleResId, order++, 0, 0, 0, org.zenlarix.LayoutIds.dialog_listitem,
                    mode, (org.zenlarix.nm_support.menu.language.LanguageInfo) language));
        }
        return source;
    }

    /**
     * The left drawer: a root row per section; rows with a submenu open it, the others start their
     * screen. A row's order and column index are its normal and selected background, its flags
     * the icon, its layout id the text colour and its icon/description ids the line colours; the
     * rows of a submenu take the backgrounds of their root.
     */
    private org.zenlarix.nm_support.menu.items.MenuBuilder buildLeftMenu() {
        int bg = org.zenlarix.DrawableIds.box_bg_passive;
        int bgSelected = org.zenlarix.DrawableIds.box_bg_active;
        int text = org.zenlarix.ColorResources.nmmenu_item_itemtxt;
        int line = org.zenlarix.ColorResources.nm_appspecific_light;
        int line2 = org.zenlarix.ColorResources.nm_appspecific_medium;
        org.zenlarix.nm_support.menu.items.RootMenuItem intro = new org.zenlarix.nm_support.menu.items.RootMenuItem(org.zenlarix.StringResourceIds.nmmenu_intro,
                org.zenlarix.nm_support.menu.helper.RootType.INTRO, bg, bgSelected, org.zenlarix.DrawableIds.actionbar_ico_intro, text, line, line2);
        for (WildberriesIntroModes mode : new WildberriesIntroModes[]{WildberriesIntroModes.GUEST_NATURE, WildberriesIntroModes.COLLECTING_CORRECTLY,
                WildberriesIntroModes.BASIC_RULES, WildberriesIntroModes.BASIC_RECIPES}) {
            intro.getChildren().add(new org.zenlarix.nm_support.menu.items.DetailMenuItem(mode.name().replace('_', ' '), new IntroModeInfo(mode),
                    org.zenlarix.DrawableIds.actionbar_ico_intro, 0, text, line, line2, org.zenlarix.base.activities.NMBase_IntroActivity.class));
        }
        org.zenlarix.nm_support.menu.items.RootMenuItem sightings = new org.zenlarix.nm_support.menu.items.RootMenuItem(org.zenlarix.StringResourceIds.nmmenu_sightings,
                org.zenlarix.nm_support.menu.helper.RootType.SIGHTINGS, bg, bgSelected, org.zenlarix.DrawableIds.actionbar_ico_sightings, text, line, line2);
        sightings.getChildren().add(new org.zenlarix.nm_support.menu.items.LeafMenuItem(org.zenlarix.StringResourceIds.nmmenu_sightings_add,
                org.zenlarix.nm_support.menu.helper.SightingsMode.CREATESIGHTING, org.zenlarix.DrawableIds.actionbar_ico_photo, 0, text, line, line2,
                org.zenlarix.nm_sightings.activities.NMSightings_CreateActivity.class));
        sightings.getChildren().add(new org.zenlarix.nm_support.menu.items.LeafMenuItem(org.zenlarix.StringResourceIds.nmmenu_sightings_all,
                org.zenlarix.nm_support.menu.helper.SightingsMode.ALLSIGHTINGS, org.zenlarix.DrawableIds.actionbar_ico_list, 0, text, line, line2,
                org.zenlarix.nm_sightings.activities.NMSightings_StGv_SightingsListActivity.class));
        sightings.getChildren().add(new org.zenlarix.nm_support.menu.items.LeafMenuItem(org.zenlarix.StringResourceIds.nmmenu_sightings_my,
                org.zenlarix.nm_support.menu.helper.SightingsMode.MYSIGHTINGS, org.zenlarix.DrawableIds.menu_ico_my, 0, text, line, line2,
                org.zenlarix.nm_sightings.activities.NMSightings_StGv_Member_SightingsListActivity.class));
        sightings.getChildren().add(new org.zenlarix.nm_support.menu.items.LeafMenuItem(org.zenlarix.StringResourceIds.nmmenu_sightings_mapview,
                org.zenlarix.nm_support.menu.helper.SightingsMode.MAPVIEW, org.zenlarix.DrawableIds.actionbar_ico_map, 0, text, line, line2,
                org.zenlarix.nm_sightings.activities.NMSightings_MapViewActivity.class));
        sightings.getChildren().add(new org.zenlarix.nm_support.menu.items.LeafMenuItem(org.zenlarix.StringResourceIds.nmmenu_sightings_photoview,
                org.zenlarix.nm_support.menu.helper.SightingsMode.PHOTOVIEW, org.zenlarix.DrawableIds.actionbar_ico_photo, 0, text, line, line2,
                org.zenlarix.nm_sightings.activities.NMSightings_StGv_PhotoView_SightingsListActivity.class));
        sightings.getChildren().add(new org.zenlarix.nm_support.menu.items.LeafMenuItem(org.zenlarix.R.string.nmmenu_sightings_mymap,
                org.zenlarix.nm_support.menu.helper.SightingsMode.MYMAPVIEW, org.zenlarix.DrawableIds.menu_ico_map, 0, text, line, line2,
                org.zenlarix.nm_sightings.activities.NMSightings_MyMapViewActivity.class));
        org.zenlarix.nm_support.menu.items.RootMenuItem consult = new org.zenlarix.nm_support.menu.items.RootMenuItem(org.zenlarix.StringResourceIds.nmmenu_onlineconsult,
                org.zenlarix.nm_support.menu.helper.RootType.ONLINECONSULT, bg, bgSelected, org.zenlarix.DrawableIds.actionbar_ico_consult, text, line, line2);
        consult.getChildren().add(new org.zenlarix.nm_support.menu.items.NodeMenuItem(org.zenlarix.StringResourceIds.nmmenu_onlineconsult,
                org.zenlarix.nm_support.menu.helper.SubmissionsMode.ALLSUBMISSIONS, org.zenlarix.DrawableIds.actionbar_ico_all, 0, text, line, line2,
                org.zenlarix.image_advisor.activities.StartActivity.class));
        org.zenlarix.nm_support.menu.items.RootMenuItem settings = new org.zenlarix.nm_support.menu.items.RootMenuItem(org.zenlarix.StringResourceIds.nmmenu_settings,
                org.zenlarix.nm_support.menu.helper.RootType.SETTINGS, bg, bgSelected, org.zenlarix.DrawableIds.actionbar_ico_settings, text, line, line2);
        settings.getChildren().add(new org.zenlarix.nm_support.menu.items.ListMenuItem(org.zenlarix.StringResourceIds.nmmenu_settings_language,
                org.zenlarix.nm_support.menu.helper.SettingsMode.LANGUAGE, org.zenlarix.DrawableIds.actionbar_ico_language, 0, text, line, line2,
                org.zenlarix.base.activities.NMBase_LanguageActivity.class));
        settings.getChildren().add(new org.zenlarix.nm_support.menu.items.ListMenuItem(org.zenlarix.StringResourceIds.nmmenu_settings_nmlogin,
                org.zenlarix.nm_support.menu.helper.SettingsMode.NMLOGIN, org.zenlarix.DrawableIds.actionbar_ico_user, 0, text, line, line2,
                org.zenlarix.nm_login.activities.NMHomeActivity.class));
        settings.getChildren().add(new org.zenlarix.nm_support.menu.items.ListMenuItem(org.zenlarix.StringResourceIds.nmmenu_settings_downloads,
                org.zenlarix.nm_support.menu.helper.SettingsMode.DOWNLOADS, org.zenlarix.DrawableIds.actionbar_ico_downloads, 0, text, line, line2,
                getDownloadActivityClass()));
        org.zenlarix.nm_support.menu.items.RootMenuItem help = new org.zenlarix.nm_support.menu.items.RootMenuItem(org.zenlarix.StringResourceIds.nmmenu_help,
                org.zenlarix.nm_support.menu.helper.RootType.HELP, bg, bgSelected, org.zenlarix.DrawableIds.actionbar_ico_help, text, line, line2);
        help.getChildren().add(new org.zenlarix.nm_support.menu.items.CategoryMenuItem(org.zenlarix.StringResourceIds.nmmenu_tour,
                org.zenlarix.nm_support.menu.helper.HelpMode.TOUR, org.zenlarix.DrawableIds.actionbar_ico_info_main, 0, text, line, line2,
                org.zenlarix.base.fullscreen_intro.NMBase_FullscreenIntroActivity.class));
        help.getChildren().add(new org.zenlarix.nm_support.menu.items.CategoryMenuItem(org.zenlarix.StringResourceIds.nmmenu_help_manual,
                org.zenlarix.nm_support.menu.helper.HelpMode.MANUAL, org.zenlarix.DrawableIds.actionbar_ico_help, 0, text, line, line2,
                org.zenlarix.base.activities.NMBase_IntroActivity.class));
        help.getChildren().add(new org.zenlarix.nm_support.menu.items.CategoryMenuItem(org.zenlarix.StringResourceIds.nmmenu_help_contact,
                org.zenlarix.nm_support.menu.helper.HelpMode.CONTACT, org.zenlarix.DrawableIds.actionbar_ico_user, 0, text, line, line2,
                org.zenlarix.base.activities.NMBase_ContactActivity.class));
        help.getChildren().add(new org.zenlarix.nm_support.menu.items.CategoryMenuItem(org.zenlarix.StringResourceIds.nmmenu_help_credits,
                org.zenlarix.nm_support.menu.helper.HelpMode.CREDITS, org.zenlarix.DrawableIds.actionbar_ico_info_main, 0, text, line, line2,
                org.zenlarix.base.activities.NMBase_CreditsActivity.class));
        return new org.zenlarix.nm_support.menu.items.MenuBuilder(org.zenlarix.nm_support.menu.helper.MenuType.LEFT)
                .addItem(intro)
                .addItem(new org.zenlarix.nm_support.menu.items.RootMenuItem(org.zenlarix.StringResourceIds.nmmenu_guide, org.zenlarix.nm_support.menu.helper.RootType.GUIDE,
                        bg, bgSelected, org.zenlarix.DrawableIds.actionbar_ico_guide, text, line, line2, org.zenlarix.base.activities.NMBase_GuideActivity.class))
                .addItem(new org.zenlarix.nm_support.menu.items.RootMenuItem(org.zenlarix.StringResourceIds.nmmenu_recipes, org.zenlarix.nm_support.menu.helper.RootType.RECIPES,
                        bg, bgSelected, org.zenlarix.DrawableIds.actionbar_ico_recipes, text, line, line2, org.zenlarix.base.activities.NMBase_GuideActivity.class))
                .addItem(new org.zenlarix.nm_support.menu.items.RootMenuItem(org.zenlarix.StringResourceIds.nmmenu_quiz, org.zenlarix.nm_support.menu.helper.RootType.QUIZ,
                        bg, bgSelected, org.zenlarix.DrawableIds.actionbar_ico_quiz, text, line, line2, org.zenlarix.base.activities.NMBase_QuizActivity.class))
                .addItem(consult)
                .addItem(sightings)
                .addItem(settings)
                .addItem(help)
                .addItem(new org.zenlarix.nm_support.menu.items.RootMenuItem(org.zenlarix.StringResourceIds.nmmenu_mehrapps, org.zenlarix.nm_support.menu.helper.RootType.MOREAPPS,
                        bg, bgSelected, org.zenlarix.DrawableIds.actionbar_ico_shop, text, line, line2, org.zenlarix.base.activities.NMBase_MoreActivity.class));
    }

    // ---- catalog part (list, filter, detail) ----
    // The species guide reads the species DB (assets/sql/catalog.sql): species, species_filter,
    // recipes, images and sounds. "%s" in a column name stands for the language.
    private void configureList() {
        net.sqlcipher.database.SQLiteDatabase db = getSettingsConfig().getDatabase();
        org.zenlarix.nm_list.ListModule.getInstance().configure(new org.zenlarix.nm_list.ListConfig(db,
                "species", "name_latin", 0, 1, 2, 0, 0, 0, 0, 0,
                org.zenlarix.LayoutIds.nmlist_main, org.zenlarix.LayoutIds.nmlist_item,
                org.zenlarix.StringResourceIds.nmlist_noentriesfound, 0, 0, 0, 0,
                "name_latin", "name_latin",
                new CustomLookAssigner(getSettingsConfig()),
                new org.zenlarix.nm_list.listener.TableListHandler(db, "recipes",
                        new String[] {"id", "title_%s", "category_%s", "species"}, 1)));
    }

    private void configureFilter() {
        java.util.ArrayList locales = new java.util.ArrayList();
        locales.add(java.util.Locale.ENGLISH);
        locales.add(java.util.Locale.GERMAN);
        org.zenlarix.nm_filter.FilterModule.getInstance().configure(new org.zenlarix.nm_filter.FilterConfig(
                getSettingsConfig().getDatabase(), locales, java.util.Locale.ENGLISH, "species", "species_filter",
                new String[] {"id", "name_%s", "package", "name_latin"},
                new String[] {"id", "parent", "group_id", "code", "radio", "alpha_sort", "orderid", "title_%s",
                        "subtitle_%s", "type", "filename", "value_list", "key_column", "extra", "visible", "zoomable"},
                0, 7, 1, 4, 7, 16, 14, 6, 7, 8, 11, 13, 0, 0, 9, 13, 6,
                new org.zenlarix.nm_filter.helper.ValueConverter() {
                    // The visual filter's columns: 1 group, 4 selection type (radio = any of the
                    // group), 7 name, 11 species ids, 12 group key, 13 key, 15 zoomable.
                    public Integer convert(Integer value) {
                        return value;
                    }

                    public String[] getLabels() {
                        return new String[] {"id", "parent", "group_id", "code", "radio", "alpha_sort", "orderid",
                                "title_%s", "subtitle_%s", "type", "filename", "value_list", "group_key", "key",
                                "visible", "zoomable"};
                    }
                }));
    }

    private void configureDetail() {
        java.util.ArrayList buyEntries = new java.util.ArrayList();
        buyEntries.add(new org.zenlarix.detail.sections.BuyEntry(org.zenlarix.StringResourceIds.nmbase_buyargument_1_free,
                org.zenlarix.StringResourceIds.nmbase_buyargument_1_pro));
        buyEntries.add(new org.zenlarix.detail.sections.BuyEntry(org.zenlarix.StringResourceIds.nmbase_buyargument_2_free,
                org.zenlarix.StringResourceIds.nmbase_buyargument_2_pro));
        buyEntries.add(new org.zenlarix.detail.sections.BuyEntry(org.zenlarix.StringResourceIds.nmbase_buyargument_3_free,
                org.zenlarix.StringResourceIds.nmbase_buyargument_3_pro));
        org.zenlarix.detail.DetailConfig config = new org.zenlarix.detail.DetailConfig(getSettingsConfig().getDatabase(),
                "species", "recipes", "species_filter", "images",
                new String[] {"id", "name_latin", "name_%s", "altname_%s", "family_%s", "text_%s"},
                new String[] {"id", "title_%s", "category_%s", "species", "text_%s"},
                new String[] {"id", "species_id", "author", "license", "source", "orderid"},
                0, 0, org.zenlarix.DrawableIds.info_imagebutton, org.zenlarix.DrawableIds.info_imagebutton_close,
                0, 0, 0, 0, 0, 1, 0, 0, 0, 2, 3, 4, 5, 0, 0,
                buyEntries, new org.zenlarix.detail.creator.ItemDataObjectCreator("sounds"),
                new org.zenlarix.base.FavoritesStore());
        config.setSoundSearchUrl(getServerUrl() + "xeno-canto/species/");
        org.zenlarix.detail.DetailAppHolder.getInstance().setConfig(config);
    }

    // ---- quiz part ----
    private void configureQuiz() {
        // Questions on the species database, game state and scores in the game database (version 4).
        java.util.ArrayList<java.util.Locale> locales = new java.util.ArrayList<>();
        locales.add(java.util.Locale.ENGLISH);
        locales.add(java.util.Locale.GERMAN);
        org.zenlarix.nm_quiz.QuizConfig quizConfig = new org.zenlarix.nm_quiz.QuizConfig(
                new WildberriesQuizDatabase(new org.zenlarix.nm_quiz.database2.DatabaseHolder(this, 4)),
                locales, java.util.Locale.ENGLISH, 0, 0, 4, 0, 0, 0, 0, 0, 0, 10, 0, 3, 0, 0, 0, 0, 0, new java.util.ArrayList());
        java.util.ArrayList<org.zenlarix.nm_quiz.enums.QuestionType> questionTypes = new java.util.ArrayList<>();
        questionTypes.add(org.zenlarix.nm_quiz.enums.QuestionType.Image);
        questionTypes.add(org.zenlarix.nm_quiz.enums.QuestionType.Sound);
        quizConfig.setQuestionTypes(questionTypes);
        quizConfig.setColors(org.zenlarix.ColorResources.green, org.zenlarix.ColorResources.red,
                org.zenlarix.ColorResources.lightgray_dd, org.zenlarix.ColorResources.white,
                org.zenlarix.ColorResources.nm_appspecific_dark, org.zenlarix.ColorResources.nm_appspecific_dark,
                org.zenlarix.ColorResources.white, org.zenlarix.ColorResources.white);
        quizConfig.setIcons(org.zenlarix.DrawableIds.quiz_life_alive, org.zenlarix.DrawableIds.quiz_life_dead,
                org.zenlarix.DrawableIds.actionbar_ico_quiz, org.zenlarix.DrawableIds.ico_info_main,
                org.zenlarix.DrawableIds.quiz_continue_passive, org.zenlarix.DrawableIds.quiz_continue_active);
        org.zenlarix.nm_quiz.QuizApp.getInstance().setConfig(quizConfig);
    }

    // ---- download part ----
    private void configureDownload() {
        // Pack URL -> zip size in bytes per quality: full pack _p1 (version 0), then its update _p1_u1
        // (version 1). The unpacked sizes per version are in the assets binaries_free/binaries_pro.
        String packs = getServerUrl() + "packs/wildplantsfree_q";
        java.util.HashMap<String, Long> small = new java.util.HashMap<>();
        small.put(packs + "1_p1.zip", 1750L);
        small.put(packs + "1_p1_u1.zip", 454L);
        java.util.HashMap<String, Long> medium = new java.util.HashMap<>();
        medium.put(packs + "2_p1.zip", 1770L);
        medium.put(packs + "2_p1_u1.zip", 459L);
        java.util.HashMap<String, Long> large = new java.util.HashMap<>();
        large.put(packs + "3_p1.zip", 1806L);
        large.put(packs + "3_p1_u1.zip", 468L);
        org.zenlarix.download.DownloadManager2 config = new org.zenlarix.download.DownloadManager2(
                getSettingsConfig().getDatabase(), org.zenlarix.ColorResources.nm_appspecific_dark,
                org.zenlarix.ColorResources.nm_appspecific_medium, org.zenlarix.ColorResources.white,
                org.zenlarix.ColorResources.nm_appspecific_dark, org.zenlarix.ColorResources.nm_appspecific_light,
                small, medium, large, getMainActivityClass(), getBinaryHelper(), "1", "1", "1");
        config.setFaqTexts(packs + "1_p1.zip", packs + "2_p1.zip", packs + "3_p1.zip", "", "", "");
        org.zenlarix.download.DownloadModule.getInstance().setConfig(config);
    }

    // ---- sightings part (sightings, maps) ----
    private void configureSightings() {
        // The system options shipped with the app (special field lists), until the server's arrive.
        java.util.HashMap<java.util.Locale, String> localOptions = new java.util.HashMap<>();
        localOptions.put(new java.util.Locale("en"), readAssetString("sightings_system_options_en.json", false));
        // Sightings, community (likes, comments, posts) and platform (options, profiles) services
        // all live on the app's server.
        org.zenlarix.nm_sightings.SightingsModule.getInstance().setConfig(new org.zenlarix.nm_sightings.SightingsConfig(
                org.zenlarix.nm_settings.SettingsHolder.getInstance().getSettings().getSettingsStore().getDatabase(),
                getServerUrl() + "sightings/v2", getServerUrl() + "community/v2", getServerUrl() + "platform/v1",
                null, "sightings", 1, new java.util.HashMap(),
                () -> getRequestHeaders(), createSightingsHelper(),
                new org.zenlarix.nm_sightings.specialfield.SpecialFieldHandler(),
                localOptions,
                org.zenlarix.ColorResources.nm_appspecific_dark));
    }

    private void configureGmaps() {
        org.zenlarix.location.MapsModule.getInstance().setConfig(new org.zenlarix.location.LocationTracker());
    }

    // ---- image advisor part ----
    private void configureImageAdvisor() {
        // All request URLs lie under the app's server; a voted species opens the app's own entry.
        org.zenlarix.image_advisor.AppContext.getInstance().setConfig(new org.zenlarix.image_advisor.AdvisorConfig(getServerUrl()));
        org.zenlarix.image_advisor.NMImageAdvisor_Configuration.setSwitchMaps(new org.zenlarix.image_advisor.callbacks.ItemHandler() {
            @Override
            public void handle(int itemId, android.content.Context context) {
                android.content.Intent intent = new android.content.Intent(context, org.zenlarix.detail.activities.NMDetail_DetailActivity.class);
                intent.putExtra("nm_detail_id", itemId);
                intent.putExtra("nm_detail_listtype", 0);
                context.startActivity(intent);
            }

            @Override
            public Integer getResourceId(int itemId) {
                return org.zenlarix.nm_settings.SettingsHolder.getInstance().getSettings().getItemsDb().getIdByGlobalId(itemId);
            }
        });
    }

    // ---- login part (login, facebook) ----
    private void configureLogin() {
        // Request URLs come from getServerUrl(); startLogin hands on the headers, activities and logout action.
        startLogin(null, null, null);
    }

    private void configureFacebook() {
        org.zenlarix.nm_facebook.NMFacebook_Manager.GetInstance().InitModule(
                new org.zenlarix.nm_facebook.NMFacebook_Configuration(getServerUrl() + "sightings/share/"));
    }
}
