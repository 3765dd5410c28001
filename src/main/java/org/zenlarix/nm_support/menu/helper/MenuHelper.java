/*
 * Builds and drives the content of a navigation drawer menu. The constructor checks the required
 * views and wires the back button. It then subscribes a language listener and fades the content
 * area into the home menu. setStartingPoint chooses the current root (rootItem) and the
 * highlighted entry (selectedItem) from the MenuBuilder data by the runtime type of a mode object,
 * and refreshMenu shows either the home menu or that root's submenu. createView turns each item
 * into a row and highlights the row that matches rootItem or selectedItem. Row clicks go to
 * listener classes that hold this helper, and handleItemClick maps an item's type to an activity
 * start with mode extras. Methods that load resources need the context that the constructor sets
 * only when every required view is present.
 */
package org.zenlarix.nm_support.menu.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.custom_views.ButtonHelper;
import org.zenlarix.nm_support.helper_classes.ViewUtils;
import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;
import org.zenlarix.nm_support.menu.items.CategoryMenuItem;
import org.zenlarix.nm_support.menu.items.DetailMenuItem;
import org.zenlarix.nm_support.menu.items.EmptyMenuItem;
import org.zenlarix.nm_support.menu.items.ItemGroup;
import org.zenlarix.nm_support.menu.items.LeafMenuItem;
import org.zenlarix.nm_support.menu.items.ListMenuItem;
import org.zenlarix.nm_support.menu.items.MenuBuilder;
import org.zenlarix.nm_support.menu.items.BaseMenuItem;
import org.zenlarix.nm_support.menu.items.NodeMenuItem;
import org.zenlarix.nm_support.menu.items.RootMenuItem;
import org.zenlarix.nm_support.menu.publish.LanguageModePublisher;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;
import org.zenlarix.nm_support.util.ImageTints;

public class MenuHelper {
    
    /**
     * One logger shared by all instances; it records constructor errors and warnings, click traces
     * and the subscription notice.
     */
    static Logger _logger = LogManager.getLogger(MenuHelper.class);
    
    /**
     * Set to a RefreshActionBarRunnable by SetAllEventListener and set to null by
     * ResetAllEventlistener.
     */
    private Runnable _onMenuItemSelected;

    /**
     * Returned by isReady; it starts as false.
     */
    boolean busy = false;
    /**
     * Recreated by SetAllEventListener and subscribed to LanguageModePublisher in
     * InitEventListener, which must therefore set it before subscribing.
     */
    private Runnable languageChangedListener;
    /**
     * Taken from contentArea in the constructor and left null when any required view is missing,
     * so every inflate and resource lookup below depends on a fully successful constructor.
     */
    Context context;
    DrawerLayout drawerLayout;
    /**
     * Holds the top-level items that every selectStartingPoint overload walks through, looking for
     * RootMenuItem entries.
     */
    MenuBuilder menuData;
    /**
     * The drawer child that toggleDrawer and handleBack pass to isDrawerOpen to decide whether the
     * drawer is showing.
     */
    View menuWrapper;
    LinearLayout contentArea;
    ImageView backButton;
    ScrollView scrollView;
    
    ImageView homeButton;

    RelativeLayout headerLayout;
    /**
     * Returned by isSubMenuOpen.
     */
    boolean inCategory;
    final TextView titleView;
    
    /**
     * The root whose submenu is current; null, or one of the activity-only root types, makes
     * refreshMenu show the home menu, and createRootView highlights the row whose type matches it.
     */
    RootMenuItem rootItem;
    /**
     * The submenu entry to highlight; the getSelected helpers narrow it by type, and any of the
     * six starting-point searches may replace it.
     */
    BaseMenuItem selectedItem;
    Base_ActionBar_Activity activity;
    
    /**
     * All references are stored before validation, so the fields are set even when a check fails;
     * in that case context stays null and no listeners, drawer shadow or menu are set up.
     */
    public MenuHelper(MenuBuilder menuData, DrawerLayout drawer, View menuWrapper, LinearLayout contentArea,
            ScrollView scrollView, ImageView backButton, ImageView homeButton, TextView titleView,
            Base_ActionBar_Activity base_ActionBar_Activity,
 RelativeLayout headerLayout) {
        this.drawerLayout = drawer;
        this.menuWrapper = menuWrapper;
        this.menuData = menuData;
        this.contentArea = contentArea;
        this.backButton = backButton;
        this.titleView = titleView;
        this.scrollView = scrollView;
        this.homeButton = homeButton;
        this.headerLayout = headerLayout;
        this.activity = base_ActionBar_Activity;
        
        // The else-if chain logs only the first missing required view, checked in the order
        // drawer, wrapper, menu data, content area, and then stops all setup.
        if (drawerLayout == null)
            _logger.error("DrawerLayout is NULL");
        else if (menuWrapper == null)
            _logger.error("MenuWrapper is NULL");
        else if (this.menuData == null)
            _logger.error("MenuData is NULL");
        else if (this.contentArea == null)
            _logger.error("Given sublayout ID could not be found in main layout (contentArea)");
        else {
            // The back and home buttons are optional: a missing one is only logged as a warning
            // and setup continues.
            if (backButton == null)
                _logger.warn("Back Button is not defined!");
            
            if (homeButton == null)
                _logger.warn("Home Button is not defined!");
            
            // Read only after contentArea has been checked for null, because the context comes
            // from it.
            context = contentArea.getContext();
            
            drawerLayout.setDrawerShadow(DrawableIds.drawer_shadow, GravityCompat.START);
            
            if (backButton != null) {
                // A back-button click is routed to MenuCloseClickListener, which receives this
                // helper.
                backButton.setOnClickListener(new MenuCloseClickListener(this));
                
                // Needs context, which is why this comes after the context assignment above.
                ButtonHelper.setBackground(backButton, buildBackgroundDrawable());
                ImageTints.setTintColor(backButton, ColorResources.nmmenu_back_btn);
            }
            
            // Listeners are set up before the home menu is requested, and showHomeMenu itself only
            // starts a fade-out whose runnable builds the menu later.
            this.InitEventListener();
            // build main menu
            this.showHomeMenu();
        }
    }
    
    /**
     * Returns a fresh StateListDrawable on each call; it reads context, so it must not run before
     * the constructor has set it.
     */
    private StateListDrawable buildBackgroundDrawable() {
        StateListDrawable drawable = new StateListDrawable();
        
        // StateListDrawable uses the first state set that matches, so pressed comes before focused
        // and wins when a view is both pressed and focused; both use the configured touch
        // highlight color.
        drawable.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(context.getResources().getColor(SupportModule.getInstance().getConfig().getTouchHighlightColor())));
        drawable.addState(new int[] { android.R.attr.state_focused }, new ColorDrawable(context.getResources().getColor(SupportModule.getInstance().getConfig().getTouchHighlightColor())));
        // The empty state array matches every state, so it must stay last as the transparent
        // fallback; placed earlier it would hide the pressed and focused colors.
        drawable.addState(new int[] {}, new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
        
        return drawable;
    }
    
    
    
    /**
     * Selects the starting menu item for the given root type and startup mode.
     * 
     * @param rootType
     *            the item config -> must given
     * @param startupMode
     *            the mode for select the correct menu Item from config
     */
    public void setStartingPoint(RootType rootType, Object startupMode) {
        // Java chooses overloads at compile time, so the runtime type is tested here and cast
        // explicitly; for example a SightingsMode value goes to the search over LeafMenuItem
        // children.
        if (startupMode instanceof SettingsMode) {
            selectStartingPoint(rootType, (SettingsMode) startupMode);
        } else if (startupMode instanceof SightingsMode) {
            selectStartingPoint(rootType, (SightingsMode) startupMode);
        } else if (startupMode instanceof SubmissionsMode) {
            selectStartingPoint(rootType, (SubmissionsMode) startupMode);
        } else if (startupMode instanceof HelpMode) {
            selectStartingPoint(rootType, (HelpMode) startupMode);
        } else if (startupMode instanceof IntroModeHandler) {
            selectStartingPoint(rootType, (IntroModeHandler) startupMode);
        } else {
            // An unhandled non-null mode is logged and then treated like no mode; when rootType is
            // also null nothing is selected and the menu is not refreshed.
            if (startupMode != null)
                _logger.error("MAybe you forget to define a StartingPoint method for this type of Submenu!? " + startupMode);
            
            if (rootType != null)
                selectStartingPoint(rootType);
        }
    }
    
    /**
     * Picks the first RootMenuItem whose type equals rootType; the break stops at that first
     * match. With no match, rootItem keeps its earlier value and selectedItem is never touched.
     */
    private void selectStartingPoint(RootType rootType) {
        for (int i = 0, count = menuData.getItems().size(); i < count; i++) {
            BaseMenuItem item = menuData.getItems().get(i);
            if (item instanceof RootMenuItem) {
                RootMenuItem root = (RootMenuItem) item;
                if (root.getRootType() == rootType) {
                    rootItem = root;
                    break;
                }
            }
        }
        refreshMenu();
    }
    
    /**
     * Without a break, the last matching root in list order wins. The children of every
     * RootMenuItem are scanned, not only those of the matching root, so the last LeafMenuItem
     * anywhere with an equal sightings mode becomes selectedItem. With no match, both fields keep
     * their earlier values.
     */
    private void selectStartingPoint(RootType rootType, SightingsMode lastSightingMode) {
        for (int i = 0, count = menuData.getItems().size(); i < count; i++) {
            BaseMenuItem item = menuData.getItems().get(i);
            if (item instanceof RootMenuItem) {
                RootMenuItem root = (RootMenuItem) item;
                if (root.getRootType() == rootType) {
                    rootItem = root;
                }
                
                for (int j = 0; j < root.getChildren().size(); j++) {
                    BaseMenuItem child = root.getChildren().get(j);
                    if (child instanceof LeafMenuItem) {
                        LeafMenuItem leaf = (LeafMenuItem) child;
                        if (leaf.getSightingsMode() == lastSightingMode) {
                            selectedItem = leaf;
                        }
                    }
                }
            }
        }
        refreshMenu();
    }
    
    /**
     * Same walk as the sightings search, but it matches NodeMenuItem children by submissions mode;
     * the last match in list order wins.
     */
    private void selectStartingPoint(RootType rootType, SubmissionsMode lastSubmissionsMode) {
        for (int i = 0, count = menuData.getItems().size(); i < count; i++) {
            BaseMenuItem item = menuData.getItems().get(i);
            if (item instanceof RootMenuItem) {
                RootMenuItem root = (RootMenuItem) item;
                if (root.getRootType() == rootType) {
                    rootItem = root;
                }
                
                for (int j = 0; j < root.getChildren().size(); j++) {
                    BaseMenuItem child = root.getChildren().get(j);
                    if (child instanceof NodeMenuItem) {
                        NodeMenuItem node = (NodeMenuItem) child;
                        if (node.getSubmissionsMode() == lastSubmissionsMode) {
                            selectedItem = node;
                        }
                    }
                }
            }
        }
        refreshMenu();
    }
    
    /**
     * Same walk, but it matches ListMenuItem children by settings mode; the last match in list
     * order wins.
     */
    private void selectStartingPoint(RootType rootType, SettingsMode lastSettingsMode) {
        for (int i = 0, count = menuData.getItems().size(); i < count; i++) {
            BaseMenuItem item = menuData.getItems().get(i);
            if (item instanceof RootMenuItem) {
                RootMenuItem root = (RootMenuItem) item;
                if (root.getRootType() == rootType) {
                    rootItem = root;
                }
                
                for (int j = 0; j < root.getChildren().size(); j++) {
                    BaseMenuItem child = root.getChildren().get(j);
                    if (child instanceof ListMenuItem) {
                        ListMenuItem listItem = (ListMenuItem) child;
                        if (listItem.getSettingsMode() == lastSettingsMode) {
                            selectedItem = listItem;
                        }
                    }
                }
            }
        }
        refreshMenu();
    }
    
    /**
     * Same walk, but it matches CategoryMenuItem children by help mode; the last match in list
     * order wins.
     */
    private void selectStartingPoint(RootType rootType, HelpMode lastHelpMode) {
        for (int i = 0, count = menuData.getItems().size(); i < count; i++) {
            BaseMenuItem item = menuData.getItems().get(i);
            if (item instanceof RootMenuItem) {
                RootMenuItem root = (RootMenuItem) item;
                if (root.getRootType() == rootType) {
                    rootItem = root;
                }
                
                for (int j = 0; j < root.getChildren().size(); j++) {
                    BaseMenuItem child = root.getChildren().get(j);
                    if (child instanceof CategoryMenuItem) {
                        CategoryMenuItem category = (CategoryMenuItem) child;
                        if (category.getHelpMode() == lastHelpMode) {
                            selectedItem = category;
                        }
                    }
                }
            }
        }
        refreshMenu();
    }
    
    /**
     * Same walk, but a DetailMenuItem matches when its text id equals the intro mode's index.
     * lastIntroMode is non-null here because setStartingPoint reaches this overload only through
     * instanceof.
     */
    private void selectStartingPoint(RootType rootType, IntroModeHandler lastIntroMode) {
        for (int i = 0, count = menuData.getItems().size(); i < count; i++) {
            BaseMenuItem item = menuData.getItems().get(i);
            if (item instanceof RootMenuItem) {
                RootMenuItem root = (RootMenuItem) item;
                if (root.getRootType() == rootType) {
                    rootItem = root;
                }
                
                for (int j = 0; j < root.getChildren().size(); j++) {
                    BaseMenuItem child = root.getChildren().get(j);
                    if (child instanceof DetailMenuItem) {
                        DetailMenuItem detail = (DetailMenuItem) child;
                        if (detail.getTextId() == lastIntroMode.getIndex()) {
                            selectedItem = detail;
                        }
                    }
                }
            }
        }
        refreshMenu();
    }
    
    public BaseMenuItem getSelectedItem() {
        return selectedItem;
    }
    
    /**
     * A missing root and the RECIPES, GUIDE, QUIZ and MOREAPPS types fall back to the home menu,
     * because those types open an activity instead of a submenu.
     */
    final void refreshMenu() {
        if (rootItem == null || rootItem.getRootType() == RootType.RECIPES || rootItem.getRootType() == RootType.GUIDE
                || rootItem.getRootType() == RootType.QUIZ || rootItem.getRootType() == RootType.MOREAPPS) {
            showHomeMenu();
        } else {
            // The submenu is built for the current rootItem; showRootMenu first fades out the
            // content area.
            showRootMenu(rootItem);
        }
    }
    
    /**
     * Each getSelected helper returns selectedItem cast to one item kind, or null when the
     * selection is of another kind; the matching createView method then draws no row as selected.
     */
    private NodeMenuItem getSelectedNode() {
        NodeMenuItem node = (selectedItem instanceof NodeMenuItem) ? ((NodeMenuItem) selectedItem) : null;
        return node;
    }
    
    private LeafMenuItem getSelectedLeaf() {
        LeafMenuItem leaf = (selectedItem instanceof LeafMenuItem) ? ((LeafMenuItem) selectedItem) : null;
        return leaf;
    }
    
    /**
     * Used by createGroupView to compare list modes with the selected entry.
     */
    private ItemGroup getSelectedGroup() {
        ItemGroup group = (selectedItem instanceof ItemGroup) ? ((ItemGroup) selectedItem) : null;
        return group;
    }
    
    private ListMenuItem getSelectedList() {
        ListMenuItem list = (selectedItem instanceof ListMenuItem) ? ((ListMenuItem) selectedItem) : null;
        return list;
    }
    
    private CategoryMenuItem getSelectedCategory() {
        CategoryMenuItem category = (selectedItem instanceof CategoryMenuItem) ? ((CategoryMenuItem) selectedItem) : null;
        return category;
    }
    
    private DetailMenuItem getSelectedDetail() {
        DetailMenuItem detail = (selectedItem instanceof DetailMenuItem) ? ((DetailMenuItem) selectedItem) : null;
        return detail;
    }
    
    
    /**
     * Each case casts the item to the class tied to its item type, so an item whose type and class
     * disagree throws ClassCastException. Types without a case, such as Empty and ListMode, do
     * nothing here.
     */
    void handleItemClick(BaseMenuItem item) {
        _logger.trace("DoMenuItemClick: " + item.getItemType() + " - " + item);
        
        switch (item.getItemType()) {
        case Intro:
            DetailMenuItem detailItem = (DetailMenuItem) item;
            Intent intent = new Intent(context, detailItem.getTargetClass());
            // The extra carries the name of the configured intro mode moved to the index given by
            // this item's text id.
            intent.putExtra("nmbase_intromode", SupportModule.getInstance().getConfig().getIntroMode()
                    .withIndex(detailItem.getTextId()).GetName());
            context.startActivity(intent);
            break;
        case Root:
            // This local variable shadows the rootItem field, so a root click here never changes
            // the current root.
            RootMenuItem rootItem = (RootMenuItem) item;
            
            _logger.trace("Root: " + rootItem.getRootType().name());
            
            // Only these four root types start an activity from here; other roots do nothing in
            // this method.
            if (rootItem.getRootType() == RootType.QUIZ || rootItem.getRootType() == RootType.GUIDE || rootItem.getRootType() == RootType.MOREAPPS
                    || rootItem.getRootType() == RootType.RECIPES) {

                intent = new Intent(context, rootItem.getTargetClass());

                if (rootItem.getRootType() == RootType.RECIPES) {
                    // Only the RECIPES root adds the list-type extra, with the value 1.
                    intent.putExtra("show_listtype", 1);
                }
                
                context.startActivity(intent);
            }
            break;
        case Sightings:
            LeafMenuItem leafItem = (LeafMenuItem) item;
            intent = new Intent(context, leafItem.getTargetClass());
            
            // only with PropertyListActivity's
            if (leafItem.getTargetClass().getSimpleName().contains("PropertyListActivity") ||
            		leafItem.getTargetClass().getSimpleName().equals("PropertyListActivity")) {
            	intent.putExtra("nmprop_show_sightings", true);
            }
            
            // The sightings mode travels as its enum name() string.
            intent.putExtra("nmbase_sightingmode", leafItem.getSightingsMode().name());
            context.startActivity(intent);
            break;
        case Submissions:
            NodeMenuItem nodeItem = (NodeMenuItem) item;
            intent = new Intent(context, nodeItem.getTargetClass());

            // only with PropertyListActivity's
            if (nodeItem.getTargetClass().getSimpleName().contains("PropertyListActivity") || 
            		nodeItem.getTargetClass().getSimpleName().equals("PropertyListActivity")) {
            	// Same simple-name rule as for sightings, applied to the submissions flag.
            	intent.putExtra("nmprop_show_submissions", true);
            }
            
            // The submissions mode travels as its enum name() string.
            intent.putExtra("nmbase_submissionmode", nodeItem.getSubmissionsMode().name());
            context.startActivity(intent);
            break;
        case Settings:
            ListMenuItem listItem = (ListMenuItem) item;
            intent = new Intent(context, listItem.getTargetClass());
            // Settings targets are started with no extras.
            context.startActivity(intent);
            break;
        case Help:
            CategoryMenuItem category = (CategoryMenuItem) item;
            intent = new Intent(context, category.getTargetClass());
            // Only MANUAL help adds the intro-mode extra, set to the default value's name.
            if (category.getHelpMode() == HelpMode.MANUAL) {
                intent.putExtra("nmbase_intromode", SupportModule.getInstance().getConfig().getIntroMode().getDefaultValue()
                        .GetName());
            }
            context.startActivity(intent);
            break;
        default:
            break;
        }
    }
    
    /**
     * Inflates the shared drawer row. backgroundDrawableId is the row background when the selected
     * group has the same list mode as this item, and rightIconResId is used otherwise; createView
     * supplies both from the next item, or 0 for both when there is none. Clicks go to
     * SelectItemClickListener.
     */
    private View createGroupView(ItemGroup item, int rightIconResId, int backgroundDrawableId) {
        LinearLayout mainView = (LinearLayout) View.inflate(context, LayoutIds.drawer_list_item, null);
        
        TextView lbl = (TextView) mainView.findViewById(ViewIds.listitem_lbl);
        lbl.setAllCaps(true);
        lbl.setText(item.getTitle(context));
        
        // The label color is changed only when DrawableUtils.hasColor accepts this item's layout
        // id; otherwise the inflated color stays.
        if (DrawableUtils.hasColor(item.getLayoutId(), context)) {
            lbl.setTextColor(context.getResources().getColor(item.getLayoutId()));
        }
        
        // set Background color from selected model
        if (getSelectedGroup() != null && getSelectedGroup().getListMode() == item.getListMode()) {
            ButtonHelper.setBackground(mainView, DrawableUtils.loadDrawable(backgroundDrawableId, context));
        } else {
            ButtonHelper.setBackground(mainView, DrawableUtils.loadDrawable(rightIconResId, context));
        }
        
        // set Item Color - not set for the backgroundColor
        try {
            // getColor throws when the id is not a color resource; the empty catch then leaves the
            // line with the color from the inflated layout.
            mainView.findViewById(ViewIds.listitem_topline).setBackgroundColor(context.getResources().getColor(item.getIconResId()));
        } catch (Exception ex) {
            // if this error occurs, must be setup a different color for this item.
        }
        try {
            mainView.findViewById(ViewIds.listitem_bottomline).setBackgroundColor(context.getResources().getColor(item.getDescriptionResId()));
        } catch (Exception ex) {
            // if this error occurs, must be setup a different color for this item.
        }
        
        ImageView iconView = (ImageView) mainView.findViewById(ViewIds.listitem_icon);
        // The icon is set as a background drawable loaded from the item's order value.
        ButtonHelper.setBackground(iconView, DrawableUtils.loadDrawable(item.getOrder(), context));
        
        mainView.setOnClickListener(new SelectItemClickListener(this, item));
        
        return mainView;
    }

    /**
     * Same row build as createGroupView; the row counts as selected when the selected leaf has the
     * same sightings mode, and clicks go to SelectLeafClickListener.
     */
    private View createLeafView(LeafMenuItem leaf, int rightIconResId, int backgroundDrawableId) {
        LinearLayout mainView = (LinearLayout) View.inflate(context, LayoutIds.drawer_list_item, null);
        
        TextView lbl = (TextView) mainView.findViewById(ViewIds.listitem_lbl);
        lbl.setAllCaps(true);
        lbl.setText(leaf.getTitle(context));
        
        if (DrawableUtils.hasColor(leaf.getLayoutId(), context)) {
            lbl.setTextColor(context.getResources().getColor(leaf.getLayoutId()));
        }
        
        // set Background color from selected model
        if (getSelectedLeaf() != null && getSelectedLeaf().getSightingsMode() == leaf.getSightingsMode()) {
            ButtonHelper.setBackground(mainView, DrawableUtils.loadDrawable(backgroundDrawableId, context));
        } else {
            ButtonHelper.setBackground(mainView, DrawableUtils.loadDrawable(rightIconResId, context));
        }
        
        // set Item Color - not set for the backgroundColor
        try {
            mainView.findViewById(ViewIds.listitem_topline).setBackgroundColor(context.getResources().getColor(leaf.getIconResId()));
        } catch (Exception ex) {
            // if this error occurs, must be setup a different color for this item.
        }
        try {
            mainView.findViewById(ViewIds.listitem_bottomline).setBackgroundColor(context.getResources().getColor(leaf.getDescriptionResId()));
        } catch (Exception ex) {
            // if this error occurs, must be setup a different color for this item.
        }
        
        ImageView iconView = (ImageView) mainView.findViewById(ViewIds.listitem_icon);
        ButtonHelper.setBackground(iconView, DrawableUtils.loadDrawable(leaf.getOrder(), context));
        
        mainView.setOnClickListener(new SelectLeafClickListener(this, leaf));
        
        return mainView;
    }
    
    /**
     * Same row build; the row counts as selected when the selected node has the same submissions
     * mode, and clicks go to SelectNodeClickListener.
     */
    private View createNodeView(NodeMenuItem node, int rightIconResId, int backgroundDrawableId) {
        LinearLayout mainView = (LinearLayout) View.inflate(context, LayoutIds.drawer_list_item, null);
        
        TextView lbl = (TextView) mainView.findViewById(ViewIds.listitem_lbl);
        lbl.setAllCaps(true);
        lbl.setText(node.getTitle(context));
        
        if (DrawableUtils.hasColor(node.getLayoutId(), context)) {
            lbl.setTextColor(context.getResources().getColor(node.getLayoutId()));
        }
        
        // set Background color from selected model
        if (getSelectedNode() != null && getSelectedNode().getSubmissionsMode() == node.getSubmissionsMode()) {
            ButtonHelper.setBackground(mainView, DrawableUtils.loadDrawable(backgroundDrawableId, context));
        } else {
            ButtonHelper.setBackground(mainView, DrawableUtils.loadDrawable(rightIconResId, context));
        }
        
        // set Item Color - not set for the backgroundColor
        try {
            mainView.findViewById(ViewIds.listitem_topline).setBackgroundColor(context.getResources().getColor(node.getIconResId()));
        } catch (Exception ex) {
            // if this error occurs, must be setup a different color for this item.
        }
        try {
            mainView.findViewById(ViewIds.listitem_bottomline).setBackgroundColor(context.getResources().getColor(node.getDescriptionResId()));
        } catch (Exception ex) {
            // if this error occurs, must be setup a different color for this item.
        }
        
        ImageView iconView = (ImageView) mainView.findViewById(ViewIds.listitem_icon);
        ButtonHelper.setBackground(iconView, DrawableUtils.loadDrawable(node.getOrder(), context));
        
        mainView.setOnClickListener(new SelectNodeClickListener(this, node));
        
        return mainView;
    }
    
    /**
     * Same row build, with one change: a NMLOGIN entry shown while a user is logged in gets the
     * my-profile label and the menu_ico_my icon in place of its own title and icon.
     */
    private View createListView(ListMenuItem list, int rightIconResId, int backgroundDrawableId) {
        boolean icon = false;
        LinearLayout mainView = (LinearLayout) View.inflate(context, LayoutIds.drawer_list_item, null);
        
        TextView lbl = (TextView) mainView.findViewById(ViewIds.listitem_lbl);
        lbl.setAllCaps(true);
        
        // logged-in users see their profile entry instead of the login entry
        if (list.getSettingsMode() == SettingsMode.NMLOGIN && SupportModule.getInstance().getConfig().getUserAccount().isUserLoggedIn()) {
            // toUpperCase on top of setAllCaps keeps the text uppercase even in the stored string.
            lbl.setText(context.getString(StringResourceIds.nmmenu_myprofile).toUpperCase());
            icon = true;
        } else {
            lbl.setText(list.getTitle(context));
        }
        
        if (DrawableUtils.hasColor(list.getLayoutId(), context)) {
            lbl.setTextColor(context.getResources().getColor(list.getLayoutId()));
        }
        
        // set Background color from selected model
        if (getSelectedList() != null && getSelectedList().getSettingsMode() == list.getSettingsMode()) {
            ButtonHelper.setBackground(mainView, DrawableUtils.loadDrawable(backgroundDrawableId, context));
        } else {
            ButtonHelper.setBackground(mainView, DrawableUtils.loadDrawable(rightIconResId, context));
        }
        
        // set Item Color - not set for the backgroundColor
        try {
            mainView.findViewById(ViewIds.listitem_topline).setBackgroundColor(context.getResources().getColor(list.getIconResId()));
        } catch (Exception ex) {
            // if this error occurs, must be setup a different color for this item.
        }
        try {
            mainView.findViewById(ViewIds.listitem_bottomline).setBackgroundColor(context.getResources().getColor(list.getDescriptionResId()));
        } catch (Exception ex) {
            // if this error occurs, must be setup a different color for this item.
        }
        
        ImageView iconView = (ImageView) mainView.findViewById(ViewIds.listitem_icon);
        if (icon) {
            ButtonHelper.setBackground(iconView, DrawableUtils.loadDrawable(DrawableIds.menu_ico_my, context));
        } else {
            ButtonHelper.setBackground(iconView, DrawableUtils.loadDrawable(list.getOrder(), context));
        }
        
        mainView.setOnClickListener(new SelectListClickListener(this, list));
        
        return mainView;
    }
    
    /**
     * Same row build; the row counts as selected when the selected category has the same help
     * mode, and clicks go to SelectCategoryClickListener.
     */
    private View createCategoryView(CategoryMenuItem category, int rightIconResId, int backgroundDrawableId) {
        LinearLayout mainView = (LinearLayout) View.inflate(context, LayoutIds.drawer_list_item, null);
        
        TextView lbl = (TextView) mainView.findViewById(ViewIds.listitem_lbl);
        lbl.setAllCaps(true);
        lbl.setText(category.getTitle(context));
        
        if (DrawableUtils.hasColor(category.getLayoutId(), context)) {
            lbl.setTextColor(context.getResources().getColor(category.getLayoutId()));
        }
        
        // set Background color from selected model
        if (getSelectedCategory() != null && getSelectedCategory().getHelpMode() == category.getHelpMode()) {
            ButtonHelper.setBackground(mainView, DrawableUtils.loadDrawable(backgroundDrawableId, context));
        } else {
            ButtonHelper.setBackground(mainView, DrawableUtils.loadDrawable(rightIconResId, context));
        }
        
        // set Item Color - not set for the backgroundColor
        try {
            mainView.findViewById(ViewIds.listitem_topline).setBackgroundColor(context.getResources().getColor(category.getIconResId()));
        } catch (Exception ex) {
            // if this error occurs, must be setup a different color for this item.
        }
        try {
            mainView.findViewById(ViewIds.listitem_bottomline).setBackgroundColor(context.getResources().getColor(category.getDescriptionResId()));
        } catch (Exception ex) {
            // if this error occurs, must be setup a different color for this item.
        }
        
        ImageView iconView = (ImageView) mainView.findViewById(ViewIds.listitem_icon);
        ButtonHelper.setBackground(iconView, DrawableUtils.loadDrawable(category.getOrder(), context));
        
        mainView.setOnClickListener(new SelectCategoryClickListener(this, category));
        
        return mainView;
    }
    
    /**
     * Returns null unless the item has no text or its text equals the language code of the chosen
     * content's locale. For example, an item with text "de" is built only while that locale's
     * language is "de", so createView and its callers must accept a null view.
     */
    private View createDetailView(DetailMenuItem detail, int rightIconResId, int backgroundDrawableId) {
        LinearLayout mainView = null;
        if (detail.getText() == null || SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale().getLanguage()
                .equals(detail.getText())) {
            mainView = (LinearLayout) View.inflate(context, LayoutIds.drawer_list_item, null);
            
            TextView lbl = (TextView) mainView.findViewById(ViewIds.listitem_lbl);
            lbl.setAllCaps(true);
            lbl.setText(detail.getTitle(context));
            
            if (DrawableUtils.hasColor(detail.getLayoutId(), context)) {
                lbl.setTextColor(context.getResources().getColor(detail.getLayoutId()));
            }
            
            // set Background color from selected model
            if (getSelectedDetail() != null && getSelectedDetail().getTextId() == detail.getTextId()) {
                ButtonHelper.setBackground(mainView, DrawableUtils.loadDrawable(backgroundDrawableId, context));
            } else {
                ButtonHelper.setBackground(mainView, DrawableUtils.loadDrawable(rightIconResId, context));
            }
            
            // set Item Color - not set for the backgroundColor
            try {
                mainView.findViewById(ViewIds.listitem_topline).setBackgroundColor(context.getResources().getColor(detail.getIconResId()));
            } catch (Exception ex) {
                // if this error occurs, must be setup a different color for this item.
            }
            try {
                mainView.findViewById(ViewIds.listitem_bottomline).setBackgroundColor(context.getResources().getColor(detail.getDescriptionResId()));
            } catch (Exception ex) {
                // if this error occurs, must be setup a different color for this item.
            }
            
            ImageView iconView = (ImageView) mainView.findViewById(ViewIds.listitem_icon);
            ButtonHelper.setBackground(iconView, DrawableUtils.loadDrawable(detail.getOrder(), context));
            
            mainView.setOnClickListener(new SelectDetailClickListener(this, detail));
        }
        
        return mainView;
    }
    
    /**
     * Unlike the other row builders, this one takes no background parameters: the highlighted
     * background comes from the root's own column index and the normal one from its order value.
     */
    private View createRootView(RootMenuItem root) {
        LinearLayout mainView = (LinearLayout) View.inflate(context, LayoutIds.drawer_list_item, null);
        
        TextView lbl = (TextView) mainView.findViewById(ViewIds.listitem_lbl);
        lbl.setAllCaps(true);
        lbl.setText(root.getTitle(context));
        
        if (DrawableUtils.hasColor(root.getLayoutId(), context)) {
            lbl.setTextColor(context.getResources().getColor(root.getLayoutId()));
        }
        
        ImageView moreImg = (ImageView) mainView.findViewById(ViewIds.listitem_more);
        // The more arrow is hidden for a missing type and for the four types that open an
        // activity, and shown with the configured icon for roots that open a submenu.
        if (root.getRootType() == null || root.getRootType() == RootType.QUIZ || root.getRootType() == RootType.GUIDE
                || root.getRootType() == RootType.MOREAPPS || root.getRootType() == RootType.RECIPES) {
            moreImg.setVisibility(View.GONE);
        } else {
            moreImg.setImageDrawable(context.getResources().getDrawable(SupportModule.getInstance().getConfig().getMoreIconResId()));
            moreImg.setVisibility(View.VISIBLE);
        }
        
        // set Background color from selected model
        if (rootItem != null && rootItem.getRootType() == root.getRootType()) {
            ButtonHelper.setBackground(mainView, DrawableUtils.loadDrawable(root.getColumnIndex(), context));
        } else {
            ButtonHelper.setBackground(mainView, DrawableUtils.loadDrawable(root.getOrder(), context));
        }
        
        // set Item Color - not set for the backgroundColor
        try {
            mainView.findViewById(ViewIds.listitem_topline).setBackgroundColor(context.getResources().getColor(root.getIconResId()));
        } catch (Exception ex) {
            // if this error occurs, must be setup a different color for this item.
        }
        try {
            mainView.findViewById(ViewIds.listitem_bottomline).setBackgroundColor(context.getResources().getColor(root.getDescriptionResId()));
        } catch (Exception ex) {
            // if this error occurs, must be setup a different color for this item.
        }
        
        ImageView iconView = (ImageView) mainView.findViewById(ViewIds.listitem_icon);
        // The icon background is loaded from the root's flags value.
        ButtonHelper.setBackground(iconView, DrawableUtils.loadDrawable(root.getRootFlags(), context));
        
        mainView.setOnClickListener(new SelectRootClickListener(this, root));
        
        return mainView;
    }
    
    /**
     * Builds a separator row from a layout of its own; it has no click listener.
     */
    private View createEmptyView(EmptyMenuItem item) {
        LinearLayout mainView = (LinearLayout) View.inflate(context, LayoutIds.drawer_list_item_empty, null);
        
        TextView lbl = (TextView) mainView.findViewById(ViewIds.nmseparator_text);
        try {
            // If reading or upper-casing the title throws, for example on a null title, the label
            // is hidden and the separator's padding is set to zero, so the row takes up less
            // space.
            lbl.setText(item.getTitle(context).toUpperCase());
        } catch (Exception ex) {
            // setup empty text and remove the padding of the layout
            lbl.setVisibility(View.GONE);
            lbl.setText("");
            mainView.findViewById(ViewIds.nmseparator_layout).setPadding(0, 0, 0, 0);
        }
        
        return mainView;
    }
    
    
    /**
     * next supplies the row backgrounds: next.getOrder() is the normal background and
     * next.getColumnIndex() is the selected one, or 0 for both when next is null. Root and Empty
     * rows ignore next, Intro rows may come back as null, and any other type inflates error_view.
     */
    public View createView(BaseMenuItem i, BaseMenuItem next) {
        View view = null;
        
        switch (i.getItemType()) {
        case Intro:
            if (next == null) {
                view = createDetailView((DetailMenuItem) i, 0, 0);
            } else {
                view = createDetailView((DetailMenuItem) i, next.getOrder(), next.getColumnIndex());
            }
            break;
        case Root:
            view = createRootView((RootMenuItem) i);
            break;
        case Sightings:
            if (next == null) {
                // without a parent item no background drawables are used
                view = createLeafView((LeafMenuItem) i, 0, 0);
            } else {
                view = createLeafView((LeafMenuItem) i, next.getOrder(), next.getColumnIndex());
            }
            break;
        case Submissions:
            if (next == null) {
                view = createNodeView((NodeMenuItem) i, 0, 0);
            } else {
                view = createNodeView((NodeMenuItem) i, next.getOrder(), next.getColumnIndex());
            }
            break;
        case Settings:
            if (next == null) {
                view = createListView((ListMenuItem) i, 0, 0);
            } else {
                view = createListView((ListMenuItem) i, next.getOrder(), next.getColumnIndex());
            }
            break;
        case Help:
            if (next == null) {
                view = createCategoryView((CategoryMenuItem) i, 0, 0);
            } else {
                view = createCategoryView((CategoryMenuItem) i, next.getOrder(), next.getColumnIndex());
            }
            break;
        case Empty:
            view = createEmptyView((EmptyMenuItem) i);
            break;
        case ListMode:
            if (next == null) {
                view = createGroupView((ItemGroup)i, 0, 0);
            } else {
                view = createGroupView((ItemGroup)i, next.getOrder(), next.getColumnIndex());
            }
            break;
        default:
            view = View.inflate(context, LayoutIds.error_view, null);
            break;
        }
        
        return view;
    }

    public boolean isDrawerOpen() {
        // Checks the drawer on the left edge rather than menuWrapper, which toggleDrawer and
        // handleBack use.
        return this.drawerLayout.isDrawerOpen(Gravity.LEFT);
    }
    
    public void scheduleRefresh() {
        // Posting to the drawer's view queue runs the refresh later on the UI thread, after work
        // already queued there.
        drawerLayout.post(new RefreshMenuRunnable(this));
    }
    
    public void scheduleDrawerRefresh() {
        // Posted like scheduleRefresh, with a DrawerRefreshRunnable in place of a
        // RefreshMenuRunnable.
        drawerLayout.post(new DrawerRefreshRunnable(this));
    }
    
    /**
     * When drawerLayout.isDrawerOpen(menuWrapper) is false, a drawer refresh is only posted here.
     */
    public void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(menuWrapper)) {
            closeDrawer();
        } else {
            scheduleDrawerRefresh();
        }
    }
    
    /**
     * Runs from the constructor; because it is final, a subclass cannot replace it while the
     * subclass's own fields are still unset. The menu is built by the runnable after the content
     * area has faded out.
     */
    final void showHomeMenu() {
        ViewUtils.fadeOut(contentArea, new ShowHomeMenuRunnable(this));
    }
    
    void showRootMenu(RootMenuItem root) {
        // Like showHomeMenu, but the runnable carries the root whose submenu it builds.
        ViewUtils.fadeOut(contentArea, new ShowCategoryMenuRunnable(this, root));
    }
    
    public void closeDrawer() {
        // Posted rather than run at once, so a refresh posted right after it, as in handleBack,
        // runs after the close.
        this.drawerLayout.post(new CloseDrawerRunnable(this));
    }
    
    /**
     * The close and the drawer refresh are posted one after the other and run in that order. When
     * drawerLayout.isDrawerOpen(menuWrapper) is false, the menu is rebuilt directly from the current root.
     */
    public void handleBack() {
        if (drawerLayout.isDrawerOpen(menuWrapper)) {
            closeDrawer();
            scheduleDrawerRefresh();
        } else {
            refreshMenu();
        }
    }
    

    /**
     * Both publishers drop the listeners of closed screens through purge(). The local
     * references are dropped as well, so InitEventListener has to recreate them.
     */
    public void ResetAllEventlistener() {
        _onMenuItemSelected = null;

        languageChangedListener = null;

        MenuItemPublisher.getInstance().purge();
        LanguageModePublisher.getInstance().purge();
        
    }
    

    /**
     * The order matters: the reset drops the old references, SetAllEventListener creates new ones,
     * and only then can the language listener be subscribed without passing null. Only
     * languageChangedListener is subscribed here.
     */
    public void InitEventListener() {
        // always start with fresh listeners
        this.ResetAllEventlistener();
        this.SetAllEventListener();

         _logger.info("Subscribe from NMSupportMenu!");

        // add language change handler
        LanguageModePublisher.getInstance().subscribe(languageChangedListener);
    }
    

    public void SetAllEventListener() {
        // Each call replaces both references with new runnables bound to this helper; earlier
        // instances that are still subscribed elsewhere are not removed here.
        _onMenuItemSelected = new RefreshActionBarRunnable(this);
        languageChangedListener = new LanguageChangedRunnable(this);
    }


    public boolean isReady() {
        // Returns busy, which starts false.
        return this.busy;
    }


    public boolean isSubMenuOpen() {
        // Returns inCategory.
        return inCategory;
    }
}
