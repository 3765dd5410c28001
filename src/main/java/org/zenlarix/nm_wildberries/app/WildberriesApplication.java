/*
 * Configures this app on top of the base application. loadModule maps each module value to one
 * private configure method, which builds that module's config and hands it to the module's
 * singleton. The configure methods share three sources: getServerUrl, to which paths are appended
 * for every server URL; getSettingsConfig, which lazily creates the one items database that list,
 * filter, detail, intro and download read; and the ModuleSettings that configureSettings registers
 * in SettingsHolder, which configureSupport, configureSightings and the image advisor's id lookup
 * read back.
 */
package org.zenlarix.nm_wildberries.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.R;
import org.zenlarix.StringResourceIds;
import org.zenlarix.base.BaseConfig;
import org.zenlarix.base.FavoritesStore;
import org.zenlarix.base.ThemeManager;
import org.zenlarix.base.activities.NMBase_ContactActivity;
import org.zenlarix.base.activities.NMBase_CreditsActivity;
import org.zenlarix.base.activities.NMBase_GuideActivity;
import org.zenlarix.base.activities.NMBase_IntroActivity;
import org.zenlarix.base.activities.NMBase_LanguageActivity;
import org.zenlarix.base.activities.NMBase_MoreActivity;
import org.zenlarix.base.activities.NMBase_QuizActivity;
import org.zenlarix.base.activities.NMBase_WelcomeActivity;
import org.zenlarix.base.application.BaseApplication;
import org.zenlarix.base.fullscreen_intro.NMBase_FullscreenIntroActivity;
import org.zenlarix.detail.DetailAppHolder;
import org.zenlarix.detail.DetailConfig;
import org.zenlarix.detail.activities.NMDetail_DetailActivity;
import org.zenlarix.detail.creator.ItemDataObjectCreator;
import org.zenlarix.detail.sections.BuyEntry;
import org.zenlarix.download.DownloadConfig;
import org.zenlarix.download.DownloadModule;
import org.zenlarix.image_advisor.AdvisorConfig;
import org.zenlarix.image_advisor.AppContext;
import org.zenlarix.image_advisor.NMImageAdvisor_Configuration;
import org.zenlarix.image_advisor.activities.StartActivity;
import org.zenlarix.image_advisor.callbacks.ItemHandler;
import org.zenlarix.license.check.googleplay.GooglePlayLicense;
import org.zenlarix.licensing.ServiceLocator;
import org.zenlarix.location.LocationTracker;
import org.zenlarix.location.MapsModule;
import org.zenlarix.nm_facebook.NMFacebook_Configuration;
import org.zenlarix.nm_facebook.NMFacebook_Manager;
import org.zenlarix.nm_filter.FilterConfig;
import org.zenlarix.nm_filter.FilterModule;
import org.zenlarix.nm_filter.helper.ValueConverter;
import org.zenlarix.nm_intro.IntroConfig;
import org.zenlarix.nm_intro.IntroModule;
import org.zenlarix.nm_list.ListConfig;
import org.zenlarix.nm_list.ListModule;
import org.zenlarix.nm_list.listener.TableListHandler;
import org.zenlarix.nm_login.activities.NMNotificationsActivity;
import org.zenlarix.nm_login.activities.NMUserActivity;
import org.zenlarix.nm_quiz.QuizApp;
import org.zenlarix.nm_quiz.QuizConfig;
import org.zenlarix.nm_quiz.database2.DatabaseHolder;
import org.zenlarix.nm_quiz.enums.QuestionType;
import org.zenlarix.nm_settings.ModuleSettings;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.data.db.SettingsStore;
import org.zenlarix.nm_settings.items.ItemsDatabase;
import org.zenlarix.nm_settings.util.ImageLoader;
import org.zenlarix.nm_sightings.SightingsConfig;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.activities.NMSightings_CreateActivity;
import org.zenlarix.nm_sightings.activities.NMSightings_MapViewActivity;
import org.zenlarix.nm_sightings.activities.NMSightings_MyMapViewActivity;
import org.zenlarix.nm_sightings.activities.NMSightings_StGv_Member_SightingsListActivity;
import org.zenlarix.nm_sightings.activities.NMSightings_StGv_PhotoView_SightingsListActivity;
import org.zenlarix.nm_sightings.activities.NMSightings_StGv_SightingsListActivity;
import org.zenlarix.nm_sightings.specialfield.SpecialFieldHandler;
import org.zenlarix.nm_support.LanguageHelper;
import org.zenlarix.nm_support.SupportConfig;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.app.AppMode;
import org.zenlarix.nm_support.app.AppModule;
import org.zenlarix.nm_support.app.TargetStore;
import org.zenlarix.nm_support.license.CountListener;
import org.zenlarix.nm_support.license.ModuleInfo;
import org.zenlarix.nm_support.license.NMModuleType;
import org.zenlarix.nm_support.menu.helper.HelpMode;
import org.zenlarix.nm_support.menu.helper.LanguageMode;
import org.zenlarix.nm_support.menu.helper.MenuType;
import org.zenlarix.nm_support.menu.helper.RootType;
import org.zenlarix.nm_support.menu.helper.SettingsMode;
import org.zenlarix.nm_support.menu.helper.SightingsMode;
import org.zenlarix.nm_support.menu.helper.SortMode;
import org.zenlarix.nm_support.menu.helper.SubmissionsMode;
import org.zenlarix.nm_support.menu.items.CategoryMenuItem;
import org.zenlarix.nm_support.menu.items.DetailMenuItem;
import org.zenlarix.nm_support.menu.items.LanguageMenuItem;
import org.zenlarix.nm_support.menu.items.LeafMenuItem;
import org.zenlarix.nm_support.menu.items.ListMenuItem;
import org.zenlarix.nm_support.menu.items.MenuBuilder;
import org.zenlarix.nm_support.menu.items.MenuItemSource;
import org.zenlarix.nm_support.menu.items.MetricMenuItem;
import org.zenlarix.nm_support.menu.items.NodeMenuItem;
import org.zenlarix.nm_support.menu.items.RootMenuItem;
import org.zenlarix.nm_support.menu.items.SortMenuItem;
import org.zenlarix.nm_support.menu.items.TitledSectionMenuItem;
import org.zenlarix.nm_support.menu.language.LanguageInfo;
import org.zenlarix.nm_support.util.MetricUnit;
import org.zenlarix.nm_support.util.OperationMode;

/**
 * The wild berries guide's application: it gives the server's base URL and creates and configures
 * every module when it is first used (loadModule).
 */
public abstract class WildberriesApplication extends BaseApplication {

    /**
     * Shared with the base class through getLogger.
     */
    private static Logger _logger = LogManager.getLogger(WildberriesApplication.class);

    /** The app's default language: English names, with the Latin names beside them. */
    private final LanguageInfo defaultLanguage = new LanguageInfo(Locale.ENGLISH, "name_en", "altname_en", "name_latin");

    /** Questions a quiz may have in the free edition. */
    private static final long FREE_QUIZ_LIMIT = 15;

    /**
     * One map for the application's lifetime, handed out as an untyped object by getSessionData.
     */
    private final HashMap sessionData = new HashMap();

    /**
     * Returned by getFlagSet; nothing in this class adds entries to it.
     */
    private final HashSet flagSet = new HashSet();

    /**
     * Created on first use by getSettingsConfig and reused afterwards, so every module that asks
     * gets the same database object.
     */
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
        // Only the call is made; the returned instance is not kept.
        ServiceLocator.getInstance();
    }

    @Override
    public void prepareDatabase() {
        WildberriesDatabase.prepare(this);
    }

    @Override
    public ItemsDatabase getSettingsConfig() {
        // The first caller builds the WildberriesDatabase, and later callers get the cached one.
        if (itemsDatabase == null) {
            itemsDatabase = new WildberriesDatabase(this);
        }
        return itemsDatabase;
    }

    /** After a language change: detail and filter data follow the new languages. */
    @Override
    public void refreshData() {
        // Both steps run on every call, detail before filters. LicenseRefreshListener also calls
        // this when a licence is added.
        configureDetailData();
        configureFilters();
    }

    /** The Google Play check for a module, built with the store key of this build. */
    @Override
    public GooglePlayLicense createModule(NMModuleType type, String uuid) {
        // The key is whatever getStoreKey returns, null in this build, and the third argument is
        // null as well.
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
        // A fresh validator on each call, so the result reflects the licences stored at that
        // moment. The raw collection is copied into a String array, hence the cast.
        return (String[]) new WildberriesLicenseValidator().collectLicenseIds().toArray(new String[0]);
    }

    @Override
    public String[] getDetailPackages() {
        // Detail screens may show exactly the packages that lists and filters may show.
        return getFilterPackages();
    }

    @Override
    public Logger getLogger() {
        return _logger;
    }

    /** Called after each licence check; a licence that was added reloads the data it unlocks. */
    @Override
    public CountListener getLicenseCallback() {
        // Each call returns a new listener bound to this application.
        return new LicenseRefreshListener(this);
    }

    @Override
    public ModuleInfo getLicense() {
        // Each call returns a new instance. configureLicensing reads its identifier, and
        // configureSupport passes another one to the support config.
        return new SpeciesPackLicense();
    }

    /** Debug roots are the ones built from the setting server_url. */
    @Override
    public OperationMode getOperationMode() {
        // Fixed for this build, whatever the edition.
        return OperationMode.Debug;
    }

    @Override
    public Drawable getDefaultIcon() {
        // The launcher icon, as the package manager loads it from the application info.
        return getApplicationInfo().loadIcon(getPackageManager());
    }

    @Override
    public LanguageInfo getDefaultLanguage() {
        return defaultLanguage;
    }

    /** The free edition caps the quiz; the full edition has no limit (null). */
    @Override
    public Long getLimitFor(AppMode mode, int featureId) {
        // featureId is ignored: FREE gives 15 for any feature, and every other mode gives null.
        // The long constant is boxed to Long.
        return mode == AppMode.FREE ? FREE_QUIZ_LIMIT : null;
    }

    @Override
    public Object getSessionData() {
        // The same map on every call.
        return sessionData;
    }

    @Override
    public HashMap getSettingsMap() {
        // Settings are answered with the request header map, not with a separate map.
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
        // Stored licences have no effect here, unlike getAppMode.
        return getAppMode2();
    }

    /** The pack version of the shipped asset binary_version (0 without it). */
    @Override
    public int getMaxBinaryVersion_Helper() {
        Integer version = getBinaryVersion();
        // Unboxing a null Integer would throw, so null is mapped to 0 explicitly.
        return version == null ? 0 : version;
    }

    /** Base URL of the app's server, from the setting server_url. */
    @Override
    public String getServerUrl() {
        // A JVM system property named server.url wins over the string resource. Callers append
        // paths such as "packs/" directly, so the value must end with a slash for those
        // concatenations to form paths.
        return System.getProperty("server.url", getString(R.string.server_url));
    }

    @Override
    public void loadModule(AppModule module) {
        // One configure method per value; a value without a case is ignored.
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
        // Two sort entries with orders 0 and 1, localized name first and Latin name second, both
        // with the same colours and row layout.
        TitledSectionMenuItem sortMenu = new TitledSectionMenuItem(
                StringResourceIds.nmdetail_sort_title, 0, 0, LayoutIds.dialog_sort_entry)
                .addItem(new SortMenuItem(StringResourceIds.nmdetail_sort_locname,
                        SortMode.LOCALIZEDNAME, 0, 0, ColorResources.nm_appspecific_light,
                        ColorResources.nm_appspecific_medium, LayoutIds.dialog_sort_entry))
                .addItem(new SortMenuItem(StringResourceIds.nmdetail_sort_latinname,
                        SortMode.LATINNAME, 1, 0, ColorResources.nm_appspecific_light,
                        ColorResources.nm_appspecific_medium, LayoutIds.dialog_sort_entry));

        // The languages screen offers metric or imperial units (metric menu); no label provider.
        BaseConfig config = new BaseConfig(sortMenu,
                StringResourceIds.app_name_free, StringResourceIds.app_name_free,
                DrawableIds.home_header, DrawableIds.ic_launcher,
                DrawableIds.home_header, DrawableIds.check_green_active, DrawableIds.check_brown_passive,
                ColorResources.nm_appspecific_light, ColorResources.nm_appspecific_dark, ColorResources.nm_appspecific_medium,
                new FavoritesStore(), DrawableIds.divider, LayoutIds.nmbase_welcome,
                LayoutIds.error_view, LayoutIds.error_view, 0,
                ColorResources.nm_appspecific_lightgray_as_bg, 0,
                new TitledSectionMenuItem(StringResourceIds.nmlanguage_unitmeasurement, 0, 0,
                        ColorResources.nm_appspecific_dark)
                        .addItem(new MetricMenuItem(StringResourceIds.nmlanguage_metric,
                                MetricUnit.METRIC, 0, 0, 0, 0, LayoutIds.dialog_listitem))
                        .addItem(new MetricMenuItem(StringResourceIds.nmlanguage_imperial,
                                MetricUnit.IMPERIAL, 1, 0, 0, 0, LayoutIds.dialog_listitem)),
                null);
        // These colours are set after construction, apart from the colour arguments the
        // constructor already took.
        config.setColors(ColorResources.white, ColorResources.nm_appspecific_lightgray_as_bg,
                ColorResources.nm_text_white, ColorResources.nm_appspecific_medium);
        // The news feed URL passes the package name as the query value.
        config.setBaseUrl(getServerUrl() + "news/rss?package=" + getPackageName());
        // Registers the config only after its colours and base URL are set.
        ThemeManager.getInstance().setConfig(config);

        // Home shows these species of the free pack until the user marks favourites.
        SettingsStore.setDefaultFavorites(new int[] {1, 2, 3});
    }

    private void configureIntro() {
        // The intro chapters and the help pages live in the species database (assets/sql/intro.sql).
        SQLiteDatabase db = getSettingsConfig().getDatabase();
        // Intro languages, English before German; English is also passed as the default locale.
        ArrayList languages = new ArrayList();
        languages.add(Locale.ENGLISH);
        languages.add(Locale.GERMAN);
        // Help page ids, given to the repository as a set of boxed Integers.
        HashSet helpIds = new HashSet();
        helpIds.add(1);
        helpIds.add(2);
        // The same database object goes both into the config and into the repository built inside
        // it.
        IntroModule.getInstance().setConfig(new IntroConfig(db,
                new IntroRepository(db, languages, Locale.ENGLISH, helpIds, false, new IntroModeInfo()), Locale.ENGLISH,
                ColorResources.nm_appspecific_dark, ColorResources.nm_appspecific_dark,
                ColorResources.nm_appspecific_light, ColorResources.nm_appspecific_medium,
                ColorResources.white, ColorResources.nm_appspecific_light,
                ColorResources.nm_appspecific_dark));
    }

    private void configureLicensing() {
        // Starts the check for this package under the identifier of a fresh SpeciesPackLicense.
        startLicenseCheck(this, getPackageName(), getLicense().getIdentifier());
    }

    // ---- support part (settings, support) ----
    /**
     * The settings module: settings store "settings.mp3" (version 5, with the sightings' genus and
     * kingdom columns), the pack server below the server URL, the app folder the packs unpack
     * into, and the species database attached for the download bookkeeping.
     */
    private void configureSettings() {
        // Three rate thresholds, set as statics on SettingsStore before ModuleSettings is built.
        SettingsStore.setRateCountSeenSpecies(25);
        SettingsStore.setRateCountQuizAnswers(30);
        SettingsStore.setRateCountConsultPoints(10);
        // The pack server is the server URL plus "packs/", the same prefix configureDownload
        // builds its pack file URLs on.
        ModuleSettings settings = new ModuleSettings(5, this,
                getMainActivityClass(), getAppName(), getServerUrl() + "packs/", getPackageName(), getAppName(), null, this);
        // Registered in the holder before the items database is attached and the image loader
        // initialised. It stays there for the other configure methods that read SettingsHolder.
        SettingsHolder.getInstance().setSettings(settings);
        settings.attachItemsDb(getSettingsConfig());
        // The image loader gets the settings store of the object just registered.
        ImageLoader.initialize(settings.getSettingsStore());
    }

    /**
     * The support module: the left drawer menu, the language menus and choices (English and
     * German, as the species database holds them) and the drawer's look.
     */
    private void configureSupport() {
        LanguageInfo english = getDefaultLanguage();
        LanguageInfo german = new LanguageInfo(Locale.GERMAN, "name_de", "altname_de", "name_latin");
        // Insertion order, English then German, is the order the language menus number their
        // entries in, because languageMenu counts as it iterates.
        LinkedHashSet languages = new LinkedHashSet();
        languages.add(english);
        languages.add(german);
        // Read from the settings that configureSettings registered in SettingsHolder.
        SettingsStore store = SettingsHolder.getInstance().getSettings().getSettingsStore();
        HashSet selectedOthers = new HashSet();
        // A language counts as selected for other names when its locale is among the stored
        // other-names locales; otherwise it stays unselected.
        for (Object language : languages) {
            if (store.getOtherNamesLanguages().contains(((LanguageInfo) language).getLocale()))
                selectedOthers.add(language);
        }
        // The same set serves all four language lists. The stored names and content locales become
        // languages through storedLanguage, which may return null, and English is passed last as
        // the fallback.
        LanguageHelper languageHelper = new LanguageHelper(languages, languages, languages,
                languages, selectedOthers, storedLanguage(languages, store.getNamesLanguage()), storedLanguage(languages, store.getContentLanguage()), english);

        // Three menus, for names, content and other names, built from the same languages, each
        // with its own mode.
        MenuItemSource names = languageMenu(StringResourceIds.nmlanguage_names, LanguageMode.NAMES, languages);
        MenuItemSource contents = languageMenu(StringResourceIds.nmlanguage_content, LanguageMode.CONTENT, languages);
        MenuItemSource otherNames = languageMenu(StringResourceIds.nmlanguage_other_names, LanguageMode.OTHERNAMES, languages);

        // Built with a fresh licence validator and a fresh IntroModeInfo.
        SupportConfig config = new SupportConfig(names, contents, otherNames, buildLeftMenu(),
                DrawableIds.icon, 0, 0, 0, 0, 0, 0, StringResourceIds.app_name, 0, 0, 0, 0,
                getMainActivityClass(), null, getLicense(), new WildberriesLicenseValidator(), new IntroModeInfo(),
                this, null, this, null, null, null, 0, 0, null,
                NMBase_GuideActivity.class, NMBase_WelcomeActivity.class, null);
        // The drawer look, background colours and screens are set on the config after construction
        // and before it is handed to the module.
        config.setDrawerLook(ColorResources.nm_appspecific_light, ColorResources.nm_appspecific_light,
                ColorResources.nm_appspecific_dark, ColorResources.nm_appspecific_medium,
                DrawableIds.actionbar_ico_home, DrawableIds.menu_arrow, DrawableIds.ic_action_previous_item);
        config.setBackgroundColors(ColorResources.nm_appspecific_light, ColorResources.white);
        config.setScreens(NMBase_WelcomeActivity.class, NMUserActivity.class,
                NMNotificationsActivity.class, createMenuHelper());
        // Hands the config and the language helper to the support singleton together.
        SupportModule.getInstance().configure(config, languageHelper);
    }

    /** The language of the stored locale, or null (the helper then answers the default language). */
    private static LanguageInfo storedLanguage(LinkedHashSet languages, Locale locale) {
        // Linear scan in set order. A null or unknown stored locale matches nothing, because
        // Locale.equals(null) is false, so null comes back.
        for (Object language : languages) {
            if (((LanguageInfo) language).getLocale().equals(locale))
                return (LanguageInfo) language;
        }
        return null;
    }

    private static MenuItemSource languageMenu(int titleResId, LanguageMode mode, LinkedHashSet languages) {
        MenuItemSource source = new MenuItemSource(titleResId, mode, 0, 0, LayoutIds.dialog_listitem);
        int order = 0;
        // order++ numbers the entries 0, 1, … in set order, so English is 0 and German is 1.
        for (Object language : languages) {
            source.addEntry(new LanguageMenuItem(titleResId, order++, 0, 0, 0, LayoutIds.dialog_listitem,
                    mode, (LanguageInfo) language));
        }
        return source;
    }

    /**
     * The left drawer: a root row per section; rows with a submenu open it, the others start their
     * screen. A row's order and column index are its normal and selected background, its flags
     * the icon, its layout id the text colour and its icon/description ids the line colours; the
     * rows of a submenu take the backgrounds of their root.
     */
    private MenuBuilder buildLeftMenu() {
        // One look shared by all rows: passive and active backgrounds, the text colour and two
        // line colours.
        int bg = DrawableIds.box_bg_passive;
        int bgSelected = DrawableIds.box_bg_active;
        int text = ColorResources.nmmenu_item_itemtxt;
        int line = ColorResources.nm_appspecific_light;
        int line2 = ColorResources.nm_appspecific_medium;
        RootMenuItem intro = new RootMenuItem(StringResourceIds.nmmenu_intro,
                RootType.INTRO, bg, bgSelected, DrawableIds.actionbar_ico_intro, text, line, line2);
        // Four intro modes in this order. A row's title is the enum name with underscores replaced
        // by spaces, so GUEST_NATURE shows as GUEST NATURE.
        for (WildberriesIntroModes mode : new WildberriesIntroModes[]{WildberriesIntroModes.GUEST_NATURE, WildberriesIntroModes.COLLECTING_CORRECTLY,
                WildberriesIntroModes.BASIC_RULES, WildberriesIntroModes.BASIC_RECIPES}) {
            intro.getChildren().add(new DetailMenuItem(mode.name().replace('_', ' '), new IntroModeInfo(mode),
                    DrawableIds.actionbar_ico_intro, 0, text, line, line2, NMBase_IntroActivity.class));
        }
        // Six sightings rows: add, all, mine, map, photo view and my map, each opening its own
        // activity.
        RootMenuItem sightings = new RootMenuItem(StringResourceIds.nmmenu_sightings,
                RootType.SIGHTINGS, bg, bgSelected, DrawableIds.actionbar_ico_sightings, text, line, line2);
        sightings.getChildren().add(new LeafMenuItem(StringResourceIds.nmmenu_sightings_add,
                SightingsMode.CREATESIGHTING, DrawableIds.actionbar_ico_photo, 0, text, line, line2,
                NMSightings_CreateActivity.class));
        sightings.getChildren().add(new LeafMenuItem(StringResourceIds.nmmenu_sightings_all,
                SightingsMode.ALLSIGHTINGS, DrawableIds.actionbar_ico_list, 0, text, line, line2,
                NMSightings_StGv_SightingsListActivity.class));
        sightings.getChildren().add(new LeafMenuItem(StringResourceIds.nmmenu_sightings_my,
                SightingsMode.MYSIGHTINGS, DrawableIds.menu_ico_my, 0, text, line, line2,
                NMSightings_StGv_Member_SightingsListActivity.class));
        sightings.getChildren().add(new LeafMenuItem(StringResourceIds.nmmenu_sightings_mapview,
                SightingsMode.MAPVIEW, DrawableIds.actionbar_ico_map, 0, text, line, line2,
                NMSightings_MapViewActivity.class));
        sightings.getChildren().add(new LeafMenuItem(StringResourceIds.nmmenu_sightings_photoview,
                SightingsMode.PHOTOVIEW, DrawableIds.actionbar_ico_photo, 0, text, line, line2,
                NMSightings_StGv_PhotoView_SightingsListActivity.class));
        sightings.getChildren().add(new LeafMenuItem(R.string.nmmenu_sightings_mymap,
                SightingsMode.MYMAPVIEW, DrawableIds.menu_ico_map, 0, text, line, line2,
                NMSightings_MyMapViewActivity.class));
        // Online consult has a single row, which starts the image advisor's StartActivity.
        RootMenuItem consult = new RootMenuItem(StringResourceIds.nmmenu_onlineconsult,
                RootType.ONLINECONSULT, bg, bgSelected, DrawableIds.actionbar_ico_consult, text, line, line2);
        consult.getChildren().add(new NodeMenuItem(StringResourceIds.nmmenu_onlineconsult,
                SubmissionsMode.ALLSUBMISSIONS, DrawableIds.actionbar_ico_all, 0, text, line, line2,
                StartActivity.class));
        RootMenuItem settings = new RootMenuItem(StringResourceIds.nmmenu_settings,
                RootType.SETTINGS, bg, bgSelected, DrawableIds.actionbar_ico_settings, text, line, line2);
        settings.getChildren().add(new ListMenuItem(StringResourceIds.nmmenu_settings_language,
                SettingsMode.LANGUAGE, DrawableIds.actionbar_ico_language, 0, text, line, line2,
                NMBase_LanguageActivity.class));
        settings.getChildren().add(new ListMenuItem(StringResourceIds.nmmenu_settings_nmlogin,
                SettingsMode.NMLOGIN, DrawableIds.actionbar_ico_user, 0, text, line, line2,
                NMUserActivity.class));
        // The downloads row takes its activity from getDownloadActivityClass rather than from a
        // fixed class.
        settings.getChildren().add(new ListMenuItem(StringResourceIds.nmmenu_settings_downloads,
                SettingsMode.DOWNLOADS, DrawableIds.actionbar_ico_downloads, 0, text, line, line2,
                getDownloadActivityClass()));
        // Help rows in order: tour, manual, contact, credits.
        RootMenuItem help = new RootMenuItem(StringResourceIds.nmmenu_help,
                RootType.HELP, bg, bgSelected, DrawableIds.actionbar_ico_help, text, line, line2);
        help.getChildren().add(new CategoryMenuItem(StringResourceIds.nmmenu_tour,
                HelpMode.TOUR, DrawableIds.actionbar_ico_info_main, 0, text, line, line2,
                NMBase_FullscreenIntroActivity.class));
        help.getChildren().add(new CategoryMenuItem(StringResourceIds.nmmenu_help_manual,
                HelpMode.MANUAL, DrawableIds.actionbar_ico_help, 0, text, line, line2,
                NMBase_IntroActivity.class));
        help.getChildren().add(new CategoryMenuItem(StringResourceIds.nmmenu_help_contact,
                HelpMode.CONTACT, DrawableIds.actionbar_ico_user, 0, text, line, line2,
                NMBase_ContactActivity.class));
        help.getChildren().add(new CategoryMenuItem(StringResourceIds.nmmenu_help_credits,
                HelpMode.CREDITS, DrawableIds.actionbar_ico_info_main, 0, text, line, line2,
                NMBase_CreditsActivity.class));
        // The addItem order is the drawer order. Guide and recipes open the same guide activity
        // and differ only by their RootType.
        return new MenuBuilder(MenuType.LEFT)
                .addItem(intro)
                .addItem(new RootMenuItem(StringResourceIds.nmmenu_guide, RootType.GUIDE,
                        bg, bgSelected, DrawableIds.actionbar_ico_guide, text, line, line2, NMBase_GuideActivity.class))
                .addItem(new RootMenuItem(StringResourceIds.nmmenu_recipes, RootType.RECIPES,
                        bg, bgSelected, DrawableIds.actionbar_ico_recipes, text, line, line2, NMBase_GuideActivity.class))
                .addItem(new RootMenuItem(StringResourceIds.nmmenu_quiz, RootType.QUIZ,
                        bg, bgSelected, DrawableIds.actionbar_ico_quiz, text, line, line2, NMBase_QuizActivity.class))
                .addItem(consult)
                .addItem(sightings)
                .addItem(settings)
                .addItem(help)
                .addItem(new RootMenuItem(StringResourceIds.nmmenu_mehrapps, RootType.MOREAPPS,
                        bg, bgSelected, DrawableIds.actionbar_ico_shop, text, line, line2, NMBase_MoreActivity.class));
    }

    // ---- catalog part (list, filter, detail) ----
    // The species guide reads the species DB (assets/sql/catalog.sql): species, species_filter,
    // recipes, images and sounds. "%s" in a column name stands for the language.
    private void configureList() {
        // List, filter and detail all read the one items database from getSettingsConfig.
        SQLiteDatabase db = getSettingsConfig().getDatabase();
        // Recipes are listed through a table handler over the columns id, title, category and
        // species.
        ListModule.getInstance().configure(new ListConfig(db,
                "species", "name_latin", 0, 1, 2, 0, 0, 0, 0, 0,
                LayoutIds.nmlist_main, LayoutIds.nmlist_item,
                StringResourceIds.nmlist_noentriesfound, 0, 0, 0, 0,
                "name_latin", "name_latin",
                new CustomLookAssigner(getSettingsConfig()),
                new TableListHandler(db, "recipes",
                        new String[] {"id", "title_%s", "category_%s", "species"}, 1)));
    }

    private void configureFilter() {
        ArrayList locales = new ArrayList();
        locales.add(Locale.ENGLISH);
        locales.add(Locale.GERMAN);
        // English and German with English as the default, over the species and species_filter
        // tables with their column lists.
        FilterModule.getInstance().configure(new FilterConfig(
                getSettingsConfig().getDatabase(), locales, Locale.ENGLISH, "species", "species_filter",
                new String[] {"id", "name_%s", "package", "name_latin"},
                new String[] {"id", "parent", "group_id", "code", "radio", "alpha_sort", "orderid", "title_%s",
                        "subtitle_%s", "type", "filename", "value_list", "key_column", "extra", "visible", "zoomable"},
                0, 7, 1, 4, 7, 16, 14, 6, 7, 8, 11, 13, 0, 0, 9, 13, 6,
                new ValueConverter() {
                    // The visual filter's columns: 1 group, 4 selection type (radio = any of the
                    // group), 7 name, 11 species ids, 12 group key, 13 key, 15 zoomable.
                    public Integer convert(Integer value) {
                        // Values pass through unchanged.
                        return value;
                    }

                    public String[] getLabels() {
                        // The same 16 names as the filter column list, except positions 12 and 13,
                        // which are labelled group_key and key instead of key_column and extra.
                        return new String[] {"id", "parent", "group_id", "code", "radio", "alpha_sort", "orderid",
                                "title_%s", "subtitle_%s", "type", "filename", "value_list", "group_key", "key",
                                "visible", "zoomable"};
                    }
                }));
    }

    private void configureDetail() {
        // Three buy arguments kept in this order, each pairing a free-edition text with a
        // pro-edition text.
        ArrayList buyEntries = new ArrayList();
        buyEntries.add(new BuyEntry(StringResourceIds.nmbase_buyargument_1_free,
                StringResourceIds.nmbase_buyargument_1_pro));
        buyEntries.add(new BuyEntry(StringResourceIds.nmbase_buyargument_2_free,
                StringResourceIds.nmbase_buyargument_2_pro));
        buyEntries.add(new BuyEntry(StringResourceIds.nmbase_buyargument_3_free,
                StringResourceIds.nmbase_buyargument_3_pro));
        // Table names in the order species, recipes, filter, images, followed by column lists for
        // species, recipes and images.
        DetailConfig config = new DetailConfig(getSettingsConfig().getDatabase(),
                "species", "recipes", "species_filter", "images",
                new String[] {"id", "name_latin", "name_%s", "altname_%s", "family_%s", "text_%s"},
                new String[] {"id", "title_%s", "category_%s", "species", "text_%s"},
                new String[] {"id", "species_id", "author", "license", "source", "orderid"},
                0, 0, DrawableIds.info_imagebutton, DrawableIds.info_imagebutton_close,
                0, 0, 0, 0, 0, 1, 0, 0, 0, 2, 3, 4, 5, 0, 0,
                buyEntries, new ItemDataObjectCreator("sounds"),
                new FavoritesStore());
        // Sound search URL: the server URL plus "xeno-canto/species/".
        config.setSoundSearchUrl(getServerUrl() + "xeno-canto/species/");
        DetailAppHolder.getInstance().setConfig(config);
    }

    // ---- quiz part ----
    private void configureQuiz() {
        // Questions on the species database, game state and scores in the game database (version 4).
        ArrayList<Locale> locales = new ArrayList<>();
        // Quiz languages English and German, with English as the default.
        locales.add(Locale.ENGLISH);
        locales.add(Locale.GERMAN);
        // A new DatabaseHolder and quiz database wrapper are built each time this method runs.
        QuizConfig quizConfig = new QuizConfig(
                new WildberriesQuizDatabase(new DatabaseHolder(this, 4)),
                locales, Locale.ENGLISH, 0, 0, 4, 0, 0, 0, 0, 0, 0, 10, 0, 3, 0, 0, 0, 0, 0, new ArrayList());
        // Only image and sound questions.
        ArrayList<QuestionType> questionTypes = new ArrayList<>();
        questionTypes.add(QuestionType.Image);
        questionTypes.add(QuestionType.Sound);
        quizConfig.setQuestionTypes(questionTypes);
        quizConfig.setColors(ColorResources.green, ColorResources.red,
                ColorResources.lightgray_dd, ColorResources.white,
                ColorResources.nm_appspecific_dark, ColorResources.nm_appspecific_dark,
                ColorResources.white, ColorResources.white);
        quizConfig.setIcons(DrawableIds.quiz_life_alive, DrawableIds.quiz_life_dead,
                DrawableIds.actionbar_ico_quiz, DrawableIds.ico_info_main,
                DrawableIds.quiz_continue_passive, DrawableIds.quiz_continue_active);
        // Registered with the quiz singleton once types, colours and icons are set.
        QuizApp.getInstance().setConfig(quizConfig);
    }

    // ---- download part ----
    private void configureDownload() {
        // Pack URL -> zip size in bytes per quality: full pack _p1 (version 0), then its update _p1_u1
        // (version 1). The unpacked sizes per version are in the assets binaries_free/binaries_pro.
        String packs = getServerUrl() + "packs/wildplantsfree_q";
        // Example: for quality 1 the full pack is the server URL plus
        // "packs/wildplantsfree_q1_p1.zip", at 15882 bytes; qualities 2 and 3 differ only in the
        // digit after q.
        HashMap<String, Long> small = new HashMap<>();
        small.put(packs + "1_p1.zip", 15882L);
        small.put(packs + "1_p1_u1.zip", 1121L);
        HashMap<String, Long> medium = new HashMap<>();
        medium.put(packs + "2_p1.zip", 15907L);
        medium.put(packs + "2_p1_u1.zip", 1126L);
        HashMap<String, Long> large = new HashMap<>();
        large.put(packs + "3_p1.zip", 15952L);
        large.put(packs + "3_p1_u1.zip", 1135L);
        // The three maps go in as small, medium and large, and the three "1" strings come last.
        DownloadConfig config = new DownloadConfig(
                getSettingsConfig().getDatabase(), ColorResources.nm_appspecific_dark,
                ColorResources.nm_appspecific_medium, ColorResources.white,
                ColorResources.nm_appspecific_dark, ColorResources.nm_appspecific_light,
                small, medium, large, getMainActivityClass(), getBinaryHelper(), "1", "1", "1");
        // The FAQ texts get the three full-pack URLs, without the updates, then three empty
        // strings.
        config.setFaqTexts(packs + "1_p1.zip", packs + "2_p1.zip", packs + "3_p1.zip", "", "", "");
        DownloadModule.getInstance().setConfig(config);
    }

    // ---- sightings part (sightings, maps) ----
    private void configureSightings() {
        // The system options shipped with the app (special field lists), until the server's arrive.
        HashMap<Locale, String> localOptions = new HashMap<>();
        // Only an English entry, read from the asset; no other locale has local options here.
        localOptions.put(new Locale("en"), readAssetString("sightings_system_options_en.json", false));
        // Sightings, community (likes, comments, posts) and platform (options, profiles) services
        // all live on the app's server.
        SightingsModule.getInstance().setConfig(new SightingsConfig(
                SettingsHolder.getInstance().getSettings().getSettingsStore().getDatabase(),
                getServerUrl() + "sightings/v2", getServerUrl() + "community/v2", getServerUrl() + "platform/v1",
                null, "sightings", 1, new HashMap(),
                () -> getRequestHeaders(), createSightingsHelper(),
                new SpecialFieldHandler(),
                localOptions,
                ColorResources.nm_appspecific_dark));
    }

    private void configureGmaps() {
        // The maps module is configured with a new location tracker.
        MapsModule.getInstance().setConfig(new LocationTracker());
    }

    // ---- image advisor part ----
    private void configureImageAdvisor() {
        // All request URLs lie under the app's server; a voted species opens the app's own entry.
        AppContext.getInstance().setConfig(new AdvisorConfig(getServerUrl()));
        // The handler opens the app's detail screen for an item chosen in the advisor.
        NMImageAdvisor_Configuration.setSwitchMaps(new ItemHandler() {
            @Override
            public void handle(int itemId, Context context) {
                Intent intent = new Intent(context, NMDetail_DetailActivity.class);
                // Extras: the item id as nm_detail_id and list type 0.
                intent.putExtra("nm_detail_id", itemId);
                intent.putExtra("nm_detail_listtype", 0);
                context.startActivity(intent);
            }

            @Override
            public Integer getResourceId(int itemId) {
                // Maps a global item id to the local id through the items database of the
                // registered settings, read at the moment the method runs.
                return SettingsHolder.getInstance().getSettings().getItemsDb().getIdByGlobalId(itemId);
            }
        });
    }

    // ---- login part (login, facebook) ----
    private void configureLogin() {
        // Request URLs come from getServerUrl(); startLogin hands on the headers, activities and logout action.
        startLogin(null, null, null);
    }

    private void configureFacebook() {
        // Shares are sent under the server URL plus "sightings/share/".
        NMFacebook_Manager.GetInstance().InitModule(
                new NMFacebook_Configuration(getServerUrl() + "sightings/share/"));
    }
}
