/*
 * Bundles the settings the support menus need: item sources, layout sizes, resource ids, activity
 * classes, licence helpers and callbacks. The large constructor fills the core values and, as a
 * side effect, registers the menu host and menu listener with ErrorReporter. The chained setters
 * setDrawerLook, setScreens and setBackgroundColors add drawer look, screens and background
 * colours afterwards and return the same object. Language values are not stored here; each call
 * reads them from the LanguageHelper of the SupportModule singleton. The target store is likewise
 * asked of the licence checker on each call.
 */
package org.zenlarix.nm_support;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.util.LinkedHashSet;

import org.zenlarix.nm_support.app.TargetStore;
import org.zenlarix.nm_support.interfaces.ErrorHandler;
import org.zenlarix.nm_support.interfaces.IndexProvider;
import org.zenlarix.nm_support.interfaces.Marker;
import org.zenlarix.nm_support.interfaces.Tagged;
import org.zenlarix.nm_support.license.LicenseChecker2;
import org.zenlarix.nm_support.license.ModuleInfo;
import org.zenlarix.nm_support.license.TargetStoreProvider;
import org.zenlarix.nm_support.menu.helper.ActivityListener;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;
import org.zenlarix.nm_support.menu.helper.IntroModeHandler;
import org.zenlarix.nm_support.menu.helper.MenuConfig;
import org.zenlarix.nm_support.menu.helper.MenuHelperCallback;
import org.zenlarix.nm_support.menu.helper.Toggleable;
import org.zenlarix.nm_support.menu.items.MenuBuilder;
import org.zenlarix.nm_support.menu.items.MenuItemSource;
import org.zenlarix.nm_support.menu.helper.UserInfoSource;
import org.zenlarix.nm_support.menu.language.LanguageInfo;

public class SupportConfig
{
    private static Logger logger = LogManager.getLogger(SupportConfig.class);

    private Class secondaryClass;
    /**
     * Activity classes are kept only for callers to read; nothing in this class starts them.
     */
    private Class primaryClass;
    private ActivityListener activityListener;
    private MenuConfig menuConfig;
    private MenuItemSource itemMain;
    private MenuItemSource itemSecondary;
    private MenuItemSource itemTertiary;
    private IndexProvider indexProvider;
    private Toggleable toggleable;
    private IntroModeHandler introMode;
    /**
     * Kept under the name licenseChecker but typed TargetStoreProvider; getTarget calls it on
     * every request.
     */
    private TargetStoreProvider licenseChecker;
    private Tagged menuHost;
    private Marker marker;
    /**
     * Grid size of the menu as passed in; nothing here checks that either count is positive.
     */
    private int columnCount;
    private int rowCount;
    private MenuHelperCallback menuListener;
    private ErrorHandler errorHandler;
    /**
     * These int values are resource ids, sizes and modes stored exactly as passed; none is checked
     * or converted here.
     */
    private int iconRes;
    private int pageCount;
    private int sortOrder;
    private int titleRes;
    private int sortMode;
    private MenuBuilder itemList;

    private int marginStart;
    private int marginEnd;
    private int paddingStart;
    private int paddingEnd;
    private int maxItems;
    private Class activityClass;
    private int flags;

    /**
     * The licence objects are kept as given. licenseStore feeds getPackageFilter, and
     * licenseManager is only checked for null at construction.
     */
    private int mode;
    private ModuleInfo licenseManager;
    private LicenseChecker2 licenseStore;

    /**
     * Many neighbouring parameters are ints, so a swapped pair still compiles. Note the order
     * iconRes, paddingStart, marginStart, marginEnd, sortMode, paddingEnd, which differs from the
     * order of the fields and getters. Object arguments may be null except where a method later
     * calls into them, such as licenseChecker for getTarget.
     */
    public SupportConfig(MenuItemSource itemMain, MenuItemSource itemSecondary, MenuItemSource itemTertiary,
                         MenuBuilder itemList,
                         int iconRes, int paddingStart, int marginStart, int marginEnd, int sortMode, int paddingEnd,
                         int maxItems, int titleRes, int sortOrder, int flags, int mode, int pageCount,
                         Class activityClass, Toggleable toggleable, ModuleInfo licenseManager,
                         LicenseChecker2 licenseStore, IntroModeHandler introMode,
                         TargetStoreProvider licenseChecker, ErrorHandler errorHandler, Tagged menuHost,
                         MenuHelperCallback menuListener,
                         Marker marker, IndexProvider indexProvider, int columnCount,
                         int rowCount, MenuConfig menuConfig, Class primaryClass, Class secondaryClass, ActivityListener activityListener)
    {

        this.secondaryClass = secondaryClass;
        this.primaryClass = primaryClass;
        this.activityListener = activityListener;
        this.menuConfig = menuConfig;
        this.itemMain = itemMain;
        this.itemSecondary = itemSecondary;
        this.itemTertiary = itemTertiary;
        this.indexProvider = indexProvider;
        this.toggleable = toggleable;
        this.introMode = introMode;
        this.licenseChecker = licenseChecker;
        this.menuHost = menuHost;
        this.marker = marker;
        this.columnCount = columnCount;
        this.rowCount = rowCount;
        // Registering with ErrorReporter is a side effect of construction; a null menuHost
        // skips the call entirely.
        if (this.menuHost != null)
        {
            ErrorReporter.setMenuHost(this.menuHost);
        }
        this.menuListener = menuListener;
        // Same rule as above: a null menuListener is simply not registered with ErrorReporter.
        if (this.menuListener != null)
        {
            ErrorReporter.setMenuListener(this.menuListener);
        }

        this.errorHandler = errorHandler;
        this.iconRes = iconRes;
        this.pageCount = pageCount;
        this.sortOrder = sortOrder;
        this.titleRes = titleRes;
        this.sortMode = sortMode;
        this.itemList = itemList;

        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.maxItems = maxItems;
        this.activityClass = activityClass;
        this.flags = flags;

        this.mode = mode;
        this.licenseManager = licenseManager;
        this.licenseStore = licenseStore;
        // Called only for its logging. The return value is dropped, so a null licenseManager is
        // reported once at construction while the object is still built.
        getLicenseManager();
    }

    public ActivityListener getActivityListener()
    {
        return activityListener;
    }

    public int getColumnCount()
    {
        return columnCount;
    }

    public int getRowCount()
    {
        return rowCount;
    }

    public IndexProvider getIndexProvider()
    {
        return indexProvider;
    }

    public MenuBuilder getItemList()
    {
        return itemList;
    }

    public ErrorHandler getErrorHandler()
    {
        return errorHandler;
    }

    public TargetStoreProvider getLicenseChecker()
    {
        return this.licenseChecker;
    }

    public IntroModeHandler getIntroMode()
    {
        return this.introMode;
    }

    public ModuleInfo getLicenseManager()
    {
        // Returns null rather than throwing, so callers must check the result themselves.
        if (licenseManager == null) {logger.error("ModuleManager is NULL!!! This shouldnt happen!!!"); return null;}
        return licenseManager;
    }

    public int getMarginStart()
    {
        return marginStart;
    }

    public int getMarginEnd()
    {
        return marginEnd;
    }

    public int getPaddingStart()
    {
        return paddingStart;
    }

    public int getPaddingEnd()
    {
        return paddingEnd;
    }

    public Class getActivityClass()
    {
        return activityClass;
    }

    public MenuItemSource getItemMain()
    {
        return itemMain;
    }

    public MenuItemSource getItemSecondary()
    {
        return itemSecondary;
    }

    public MenuItemSource getItemTertiary()
    {
        return itemTertiary;
    }

    public int getIconRes()
    {
        return iconRes;
    }

    public int getTitleRes()
    {
        return titleRes;
    }

    public int getMaxItems()
    {
        return maxItems;
    }

    public int getFlags()
    {
        return flags;
    }

    public Toggleable getToggleable()
    {
        return toggleable;
    }

    public LicenseChecker2 getLicenseStore()
    {
        return licenseStore;
    }

    public int getMode()
    {
        return mode;
    }

    public MenuConfig getMenuConfig()
    {
        return menuConfig;
    }

    public Class getPrimaryClass()
    {
        return primaryClass;
    }

    public Class getSecondaryClass()
    {
        return secondaryClass;
    }

    // Left and right drawer look, screens the drawer opens and the signed-in user; set by the app
    // after construction.
    private int drawerBackgroundColor;
    private int rightMenuBackgroundColor;
    private int titleColor;
    private int touchHighlightColor;
    private int aktuellesIcon;
    private int moreIconResId;
    private int headerIconId;
    private Class welcomeActivity;
    private Class profileActivity;
    private Class notificationActivity;
    private UserInfoSource userAccount;

    /**
     * The seven values are stored in this order: drawer background, right menu background, title
     * colour, touch highlight, aktuellesIcon, moreIconResId, headerIconId. All are ints, so the
     * compiler does not check argument order. Returning this lets the call be chained with
     * setScreens and setBackgroundColors; until it is called, each matching getter returns 0.
     */
    public SupportConfig setDrawerLook(int drawerBackgroundColor, int rightMenuBackgroundColor, int titleColor,
                                       int touchHighlightColor, int aktuellesIcon, int moreIconResId, int headerIconId)
    {
        this.drawerBackgroundColor = drawerBackgroundColor;
        this.rightMenuBackgroundColor = rightMenuBackgroundColor;
        this.titleColor = titleColor;
        this.touchHighlightColor = touchHighlightColor;
        this.aktuellesIcon = aktuellesIcon;
        this.moreIconResId = moreIconResId;
        this.headerIconId = headerIconId;
        return this;
    }

    /**
     * Until this is called, the three classes and userAccount are null, so code that opens these
     * screens must run after the app has set them. Returns this for chaining.
     */
    public SupportConfig setScreens(Class welcomeActivity, Class profileActivity, Class notificationActivity, UserInfoSource userAccount)
    {
        this.welcomeActivity = welcomeActivity;
        this.profileActivity = profileActivity;
        this.notificationActivity = notificationActivity;
        this.userAccount = userAccount;
        return this;
    }

    public int getDrawerBackgroundColor()
    {
        return drawerBackgroundColor;
    }

    public int getRightMenuBackgroundColor()
    {
        return rightMenuBackgroundColor;
    }

    public int getTitleColor()
    {
        return titleColor;
    }

    /**
     * Colour resource of a pressed drawer row or button.
     */
    public int getTouchHighlightColor()
    {
        return touchHighlightColor;
    }

    public int getAktuellesIcon()
    {
        return aktuellesIcon;
    }

    public int getMoreIconResId()
    {
        return moreIconResId;
    }

    public int getHeaderIconId()
    {
        return headerIconId;
    }

    public Class getWelcomeActivity()
    {
        return welcomeActivity;
    }

    public Class getProfileActivity()
    {
        return profileActivity;
    }

    public Class getNotificationActivity()
    {
        return notificationActivity;
    }

    public UserInfoSource getUserAccount()
    {
        return userAccount;
    }

    /**
     * Content packages the licences open (the "package" value of content rows).
     */
    public PackageFilter getPackageFilter()
    {
        // A new PackageFilter is built on each call from the licence store held here; a caller
        // that needs it often can keep the result.
        return new PackageFilter(licenseStore);
    }

    public TargetStore getTarget()
    {
        // Delegates on each call; a null licenseChecker given to the constructor makes this throw
        // NullPointerException.
        return licenseChecker.getTargetStore();
    }

    // The language choices, kept by the LanguageHelper.
    public LanguageInfo getContentLanguage()
    {
        // Goes through SupportModule.getInstance, which may create the module and ask the app to
        // load it. If the module was never configured, getLanguageHelper can still return null,
        // and this line then throws NullPointerException.
        return SupportModule.getInstance().getLanguageHelper().getChosenContent();
    }

    public LanguageInfo getNamesLanguage()
    {
        // Same path as getContentLanguage; a null chosen names language yields the helper's
        // default language, not null.
        return SupportModule.getInstance().getLanguageHelper().getChosenNames();
    }

    public LinkedHashSet getLanguages()
    {
        // Returns the helper's own set object, so changing it changes the helper's supported
        // languages.
        return SupportModule.getInstance().getLanguageHelper().getSupportedLanguages();
    }

    /**
     * Both stay 0 until setBackgroundColors is called.
     */
    private int backgroundColor;
    private int contentBackgroundColor;

    /**
     * Colour resources of a screen's outer and content background.
     */
    public SupportConfig setBackgroundColors(int backgroundColor, int contentBackgroundColor)
    {
        this.backgroundColor = backgroundColor;
        this.contentBackgroundColor = contentBackgroundColor;
        return this;
    }

    public int getBackgroundColor()
    {
        return backgroundColor;
    }

    public int getContentBackgroundColor()
    {
        return contentBackgroundColor;
    }
}
