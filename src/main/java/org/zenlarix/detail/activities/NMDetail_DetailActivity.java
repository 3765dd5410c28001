/*
 * Shows one detail item inside a navigation-drawer activity and drives its action bar. onCreate
 * reads the item id, the list type and an optional sorted list from the intent, then reloadContent
 * builds a DetailUi page for that id. The previous/next menu items walk the sorted list, change
 * objectId and call reloadContent again. prepareActionBarMenu recomputes which menu items show
 * from objectId, listType, listItems and pageView, so every state change ends in
 * invalidateOptionsMenu. The lifecycle methods share the pageView field: they unbind it, stop its
 * image loads and free its players before it is replaced or the activity ends.
 */
package org.zenlarix.detail.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.ArrayList;

import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.MenuRes;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.detail.DetailAppHolder;
import org.zenlarix.detail.handlers.DetailUi;
import org.zenlarix.detail.sections.DetailItem;
import org.zenlarix.detail.selection.NextNavigator;
import org.zenlarix.detail.selection.PreviousNavigator;
import org.zenlarix.detail.factory.DetailRepository;
import org.zenlarix.detail.sounds.DetailView;
import org.zenlarix.nm_list.entry.ListEntry;
import org.zenlarix.nm_list.model.MainListModel;
import org.zenlarix.nm_list.publish.ListPublisher;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.events.EventBus;
import org.zenlarix.nm_support.listdialog.ListDialogFragment;
import org.zenlarix.nm_support.menu.activities.Base_LeftNavigation_WithActionBarItems_Activity;
import org.zenlarix.nm_support.menu.helper.DisplayMode;
import org.zenlarix.nm_support.menu.helper.LanguageMode;
import org.zenlarix.nm_support.menu.helper.RootType;
import org.zenlarix.nm_support.menu.helper.SortMode;
import org.zenlarix.nm_support.menu.publish.LanguageModePublisher;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

public class NMDetail_DetailActivity extends Base_LeftNavigation_WithActionBarItems_Activity
        implements DetailView {

    /*
        DetailView
     */

    //VARS
    static Logger _logger = LogManager.getLogger(NMDetail_DetailActivity.class);
    /**
     * Current page. reloadContent replaces it each time it runs, and it is null until the first
     * reload, which is why every lifecycle method checks it.
     */
    private DetailUi pageView;
    /**
     * Simple id of the shown item. It is -1 when the intent had no extras, and previous/next
     * navigation overwrites it before reloading.
     */
    private int objectId = -1;
    /**
     * GetCurrentRootType maps 0 to GUIDE and anything else to RECIPES, while prepareActionBarMenu
     * has separate rules for 0 and 1.
     */
    private int listType = 0;
    private Runnable menuRefreshRunnable;
    private Runnable loadRunnable;
    private Runnable cancelRunnable;
    private Runnable _onMenuItemSelected;
    private Runnable favoriteRefreshRunnable;
    /**
     * Sorted list the user came from, as returned by MainListModel.sortItems. It may hold items
     * that are not ListEntry, and navigation skips those. It stays null when the display or sort
     * mode extras are missing or invalid, which hides previous/next.
     */
    private ArrayList listItems;

    @Override
    public void onCreate(Bundle um) {

        // The layout is inflated before super.onCreate, so the drawer, drawer wrapper and loading
        // layer lookups this class gives the base class resolve if the base class uses them during
        // its own onCreate.
        setContentView(LayoutIds.nmdetail_main);

        super.onCreate(um);

        if (getIntent().getExtras() != null) {
            // Bundle.getInt yields 0 for a missing key, so an intent with extras but no id shows
            // item 0, not -1.
            objectId = getIntent().getExtras().getInt("nm_detail_id");
            listType = getIntent().getExtras().getInt("nm_detail_listtype");

            //   Check if ObjectId is SimpleId or GlobalId
            if (objectId > DetailAppHolder.getInstance().getConfig().getMaxSimpleId()) {
                // Ids above the configured maximum simple id are treated as global ids and mapped
                // back to a simple id through the items database before anything is loaded.
                _logger.warn(
                        "You gave the DetailActivity the GlobalId of the Object and not the SimpleId... "
                                + objectId);
                objectId = SettingsHolder.getInstance().getSettings().getItemsDb().getIdByGlobalId(objectId);
            }


            try {
                // Enum valueOf throws on a null or unknown name, so a missing display or sort mode
                // extra lands in the catch and leaves listItems null. The item still shows, only
                // without previous/next.
                DisplayMode dMp = DisplayMode
                        .valueOf(getIntent().getExtras().getString("nm_list_displaymode"));
                SortMode smP =
                        SortMode.valueOf(getIntent().getExtras().getString("nm_list_sortmode"));

                if (dMp != null && smP != null) {
                    listItems = MainListModel.sortItems(ListPublisher.getInstance().getItems(), smP,
                            dMp);
                }
            } catch (Exception e) {
                _logger.warn("Cannot get DisplayMode for List/Prev/Next thing!");
            }
        } else {
            objectId = -1;
            listType = 0;
        }

        // Builds the first page; previous/next navigation later calls the same method after
        // changing objectId.
        reloadContent();
    }

    @Override
    public void onPause() {
        super.onPause();
        // On pause, bindings are cleared and image loads stopped, but players are kept until
        // onDestroy.
        if (pageView != null) {
            pageView.clearBindings();
            pageView.stopImageLoads();
        }
    }

    @Override
    public void onDestroy() {
        // Players are freed here, not on pause, since nothing loads them again on resume.
        if (pageView != null) {
            pageView.releasePlayers();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration um) {
        super.onConfigurationChanged(um);

        // This callback only runs for configuration changes the activity handles itself, so the
        // existing page is kept and refreshed rather than rebuilt.
        if (pageView != null) {
            pageView.refresh(this);
        }
    }


    /**
     * Rebuilds the page for the current objectId and listType into the shared content wrapper,
     * then refreshes the menu and title. Callers must set objectId first, which is what navigation
     * does.
     */
    public void reloadContent() {

        DetailItem pI = DetailRepository.getInstance().createSimpleDataObject(objectId, listType);
        LinearLayout mWrapper = (LinearLayout) findViewById(ViewIds.nmdetail_wrapper_for_content);

        //set ColorOfLayout
        RelativeLayout mWrapperPadding =
                (RelativeLayout) findViewById(ViewIds.nmdetail_wrapper_for_color);
        // The background is read from the configured color resource on every reload.
        mWrapperPadding.setBackgroundColor(
                getResources().getColor(DetailAppHolder.getInstance().getConfig().getBackgroundColorRes()));


        // The old page is unbound before being replaced, so its pending image loads cannot write
        // into the shared wrapper, and its players are freed.
        if (pageView != null) {
            pageView.clearBindings();
            pageView.stopImageLoads();
            pageView.releasePlayers();
        }

        // The new page is built only after the old one is released, since both use the same
        // wrapper.
        pageView = new DetailUi(this, mWrapper, pI, listType);

        // The menu depends on objectId and on pageView (favorite icon, fullscreen for listType 1),
        // so it is invalidated after the new page exists. The title is set last because
        // GetCustomTitle reads the new page's display name.
        invalidateOptionsMenu();

        //Set Title
        setTitle(GetCustomTitle());
    }


    @Override
    public void onBackPressed() {
        // Pending image loads are stopped before the activity is left through back.
        if (pageView != null) {
            pageView.stopImageLoads();
        }
        super.onBackPressed();
    }

    // Actionmenu
    public void openFullscreen() {
        // The extra keys must match the ones NMDetail_ViewPagerActivity reads. The selected image
        // id is sent only when a page exists.
        Intent myIntent = new Intent(this, NMDetail_ViewPagerActivity.class);
        myIntent.putExtra("nmdetail_viewpager_objid", objectId);
        myIntent.putExtra("nmdetail_viewpager_listtype", listType);
        if (pageView != null) {
            myIntent.putExtra("nmdetail_viewpager_img_of_obj",
                    pageView.getSelectedId());
        }
        startActivity(myIntent);
    }

    @Override
    public void handleActionBarItem(MenuItem item) {
        final int id = item.getItemId();
        // The favorite is toggled and then read back, so the icon shows the stored state rather
        // than an assumed result of the toggle.
        if (id == ViewIds.menu_detail_like) {
            // toggle Like
            DetailAppHolder.getInstance().getConfig().getFavorites().toggleFavorite(objectId);
            // check, and update menu icon
            if (DetailAppHolder.getInstance().getConfig().getFavorites().containsId(objectId)) {
                item.setIcon(DrawableIds.ic_action_important);
            } else {
                item.setIcon(DrawableIds.ic_action_not_important);
            }
        } else if (id == ViewIds.menu_detail_fullscreen) {
            openFullscreen();

        } else if (id == ViewIds.menu_detail_left) {

            // The current id is stored in PreviousNavigator and read back as pO, and the search
            // below uses that value.
            PreviousNavigator.getInstance().setSelectedItem(objectId);
            int pO = PreviousNavigator.getInstance().getSelectedItem();

            ListEntry pE = null;
            boolean isInCorrectPos = false;
            boolean isNotInList = false;

            // Without a sorted list there is nothing to step through. Invalidating the menu lets
            // prepareActionBarMenu hide previous/next.
            if (listItems == null) {
                _logger.warn("List isnt set, so cannot go to prev");
                invalidateOptionsMenu();
                return;
            }

            // Walks from the end: once the current entry is seen, the next ListEntry met, which is
            // earlier in the list, is the previous item. Example with A(1), B(2), C(3) and pO = 2:
            // C does not match, B sets the flag, A is taken, so objectId becomes 1.
            for (int idx = (listItems.size() - 1); idx >= 0; idx--) {

                if (listItems.get(idx) instanceof ListEntry) {
                    if (((ListEntry) listItems.get(idx)).GetId() == pO) {
                        isInCorrectPos = true;
                    } else if (isInCorrectPos) {
                        pE = (ListEntry) listItems.get(idx);
                        isNotInList = false;
                        break;
                    }
                }

                // Reaching index 0 without a break means the current entry was first or absent. A
                // break at index 0 happens before this check and keeps isNotInList false. Example:
                // pO = 1 in A, B, C flags at A and wraps to C.
                if (idx == 0) {
                    isNotInList = true;
                }
            }

            // Wrap-around uses the last list element if it is a ListEntry; otherwise pE stays null
            // and nothing changes.
            if (isNotInList == true) {
                Object tI = listItems.get(listItems.size() - 1);
                if (tI instanceof ListEntry)
                    pE = (ListEntry) tI;
            }

            // The id check skips a reload when the target is the current item, as in a list with a
            // single entry.
            if (pE != null && pE.GetId() != pO) {
                objectId = pE.GetId();
                reloadContent();
            }
        } else if (id == ViewIds.menu_detail_right) {

            // Same hand-off as for previous: the search uses the value read back from
            // NextNavigator.
            NextNavigator.getInstance().setSelectedItem(objectId);
            int nO = NextNavigator.getInstance().getSelectedItem();

            ListEntry nE = null;
            boolean isInCorrectPos = false;
            boolean isNotInList = false;

            if (listItems == null) {
                _logger.warn("List isnt set, so cannot go to next");
                invalidateOptionsMenu();
                return;
            }

            // Forward walk that mirrors the previous case: after the current entry, the next
            // ListEntry is taken. If the current entry is the last element, the loop breaks
            // straight into wrap-around.
            for (int idx = 0, sSize = listItems.size(); idx < sSize; idx++) {
                if (listItems.get(idx) instanceof ListEntry) {
                    if (((ListEntry) listItems.get(idx)).GetId() == nO) {

                        if (idx == (listItems.size() - 1)) {
                            isNotInList = true;
                            nE = null;
                            break;
                        }

                        isInCorrectPos = true;
                    } else if (isInCorrectPos) {
                        nE = (ListEntry) listItems.get(idx);
                        isNotInList = false;
                        break;
                    }
                }

                // Reaching the last index without a break also means wrap-around, whether the
                // current entry was last or never found.
                if (idx == listItems.size() - 1) {
                    isNotInList = true;
                }
            }

            // Wrap-around takes the first element, or the second when the first is not a
            // ListEntry. Example: a non-entry item before A(1), B(2) with nO = 2 gives A. get(1)
            // needs at least two items, which holds because this menu item is hidden for shorter
            // lists.
            if (isNotInList == true) {
                Object tI = listItems.get(0);
                if (tI instanceof ListEntry)
                    nE = (ListEntry) tI;
                else if (listItems.get(1) instanceof ListEntry)
                    nE = (ListEntry) listItems.get(1);
            }

            if (nE != null && nE.GetId() != nO) {
                objectId = nE.GetId();
                reloadContent();
            }
        } else if (id == ViewIds.menu_detail_lang_names) {

            // Each language item opens the same list dialog with its own LanguageMode, under one
            // fragment tag.
            ListDialogFragment.newInstance(LanguageMode.NAMES)
                    .show(getSupportFragmentManager(), "nmia_dialog_list");

        } else if (id == ViewIds.menu_detail_lang_content) {

            ListDialogFragment.newInstance(LanguageMode.CONTENT)
                    .show(getSupportFragmentManager(), "nmia_dialog_list");

        } else if (id == ViewIds.menu_detail_lang_othernames) {

            ListDialogFragment.newInstance(LanguageMode.OTHERNAMES)
                    .show(getSupportFragmentManager(), "nmia_dialog_list");

        }
    }

    @Override
    public void prepareActionBarMenu(Menu mmenu) {

        // Menu state is rebuilt on each call: everything is first enabled, then hidden by the
        // rules below. The order matters, because the language checks at the end read the
        // visibility set earlier.
        MenuItem like = mmenu.findItem(ViewIds.menu_detail_like);
        MenuItem fullscreen = mmenu.findItem(ViewIds.menu_detail_fullscreen);
        MenuItem langContent = mmenu.findItem(ViewIds.menu_detail_lang_content);
        MenuItem langOthernames = mmenu.findItem(ViewIds.menu_detail_lang_othernames);
        MenuItem langItems = mmenu.findItem(ViewIds.menu_detail_lang_names);

        fullscreen.setEnabled(true).setVisible(true);
        langContent.setEnabled(true).setVisible(true);
        langItems.setEnabled(true).setVisible(true);
        langOthernames.setEnabled(true).setVisible(true);

        // check if objectId is already fav, then set icon
        if (DetailAppHolder.getInstance().getConfig().getFavorites().containsId(objectId)) {
            like.setIcon(DrawableIds.ic_action_important);
        } else {
            like.setIcon(DrawableIds.ic_action_not_important);
        }

        fullscreen.setIcon(DrawableIds.ic_action_full_screen);

        MenuItem left = mmenu.findItem(ViewIds.menu_detail_left);
        MenuItem right = mmenu.findItem(ViewIds.menu_detail_right);

        left.setIcon(DrawableIds.ic_action_previous_item);
        right.setIcon(DrawableIds.ic_action_next_item);

        // Previous/next need at least two list items, and next's wrap-around reads index 1.
        if (listItems == null || listItems.size() < 2) {
            left.setEnabled(false).setVisible(false);
            right.setEnabled(false).setVisible(false);
            _logger.warn("List isnt set, dont display next/prev menu icons");
        } else {
            left.setEnabled(true).setVisible(true);
            right.setEnabled(true).setVisible(true);
        }


        langItems.setTitle(getString(StringResourceIds.nmdetail_lang_ofnames));
        langContent.setTitle(getString(StringResourceIds.nmdetail_lang_ofcontent));
        langOthernames.setTitle(getString(StringResourceIds.nmdetail_lang_ofothernames));

        // For listType 0, an item that is not available hides every item action, leaving only
        // previous/next.
        if (listType == 0 && !DetailAppHolder.getInstance().isItemAvailable(objectId)) {
            fullscreen.setEnabled(false).setVisible(false);
            langContent.setEnabled(false).setVisible(false);
            langItems.setEnabled(false).setVisible(false);
            langOthernames.setEnabled(false).setVisible(false);
            like.setEnabled(false).setVisible(false);
        }
        // For listType 1 only fullscreen can show, and only when the page has something to
        // display.
        if (listType == 1) {
            if (pageView != null && !pageView.isShowingEmpty()) {
                fullscreen.setEnabled(true).setVisible(true);
            } else {
                fullscreen.setEnabled(false).setVisible(false);
            }

            langContent.setEnabled(false).setVisible(false);
            langItems.setEnabled(false).setVisible(false);
            langOthernames.setEnabled(false).setVisible(false);
            like.setEnabled(false).setVisible(false);
        }

        /*
            Hide content translate, if content is only in one language!
         */
        if (langContent.isVisible()
                && SupportModule.getInstance().getLanguageHelper().getContentLanguages().size() > 1) {
            // An item is kept only when no earlier rule hid it and the content exists in more than
            // one language. With listType 1 it is already hidden, so it stays hidden whatever the
            // count.
            langContent.setEnabled(true).setVisible(true);

        } else {
            langContent.setEnabled(false).setVisible(false);

        }


        if (langItems.isVisible()
                && SupportModule.getInstance().getLanguageHelper().getNamesLanguages().size() > 1) {
            // Names use the names-language list and other names use the supported-language list,
            // under the same visibility rule.
            langItems.setEnabled(true).setVisible(true);
        } else {
            langItems.setEnabled(false).setVisible(false);

        }


        if (langOthernames.isVisible()
                && SupportModule.getInstance().getLanguageHelper().getSupportedLanguages().size() > 1) {
            langOthernames.setEnabled(true).setVisible(true);
        } else {
            langOthernames.setEnabled(false).setVisible(false);

        }

    }

    /*
        Callbacks
     */
    @Override
    public void ResetAllEventlistener() {
        // Drops this activity's runnables, resets the page's listeners and purges the shared
        // publishers and navigators.
        super.ResetAllEventlistener();
        //Runnables
        loadRunnable = null;
        cancelRunnable = null;
        menuRefreshRunnable = null;
        this._onMenuItemSelected = null;
        this.favoriteRefreshRunnable = null;

        if (pageView != null) {
            pageView.ResetAllEventlistener();
        }

        EventBus.getInstance().purge();
        MenuItemPublisher.getInstance().purge();
        NextNavigator.getInstance().purge();
        PreviousNavigator.getInstance().purge();
        LanguageModePublisher.getInstance().purge();
    }

    @Override
    public void InitEventListener() {
        // Reset runs before set, so repeated calls do not pile up subscriptions. Set runs before
        // subscribing because the runnables stay null until SetAllEventListener creates them.
        ResetAllEventlistener();
        SetAllEventListener();

        // Bus events rebuild the menu through FavoriteRefreshRunnable, and language mode changes
        // do the same through MenuRefreshRunnable.
        EventBus.getInstance().subscribeOnMain(favoriteRefreshRunnable);
        LanguageModePublisher.getInstance().subscribeOnMain(menuRefreshRunnable);

        if (pageView != null) {
            // The page subscribes its own listeners after the activity's.
            pageView.InitEventListener();
        }
    }

    @Override
    public void SetAllEventListener() {
        this._onMenuItemSelected = GetMenuItemSelectedRunnable(this);
        this.favoriteRefreshRunnable = new FavoriteRefreshRunnable(this);
        this.menuRefreshRunnable = new MenuRefreshRunnable(this);
    }

    @Override
    protected Drawable GetCustomIcon() {
        return getResources().getDrawable(DrawableIds.actionbar_ico_guide);
    }

    @Override
    protected String GetCustomTitle() {
        // Uses the page's display name when a page exists and has one, and otherwise the generic
        // detail title.
        if (pageView != null && pageView.getDisplayName() != null) {
            return pageView.getDisplayName();
        } else {
            return getResources().getString(StringResourceIds.nmdetail_title);
        }

    }

    @Override
    public View GetLoadingLayer() {
        return findViewById(ViewIds.nmdetail_main_loading_layer);
    }

    @Override
    public Object GetCurrentSubMenuItem() {
        return null;
    }

    @Override
    public RootType GetCurrentRootType() {
        // Any listType other than 0, not only 1, maps to RECIPES.
        return listType == 0 ? RootType.GUIDE : RootType.RECIPES;
    }

    @Override
    protected int getActionBarMenuRes() {
        return MenuRes.menu_detail;
    }

    @Override
    public DrawerLayout GetDrawerLayout() {
        return (DrawerLayout) findViewById(ViewIds.drawer_detail_layout);
    }

    @Override
    public View GetDrawerWrapper() {
        return findViewById(ViewIds.drawer_detail_menu);
    }

    @Override
    public void runOnHostUiThread(Runnable todo) {
        // DetailView callback that lets the page run work on this activity's UI thread.
        runOnUiThread(todo);
    }

    public void openDrawerDelayed() {
        // The 50 ms delay lets the layout finish before the help points at the action bar items.
        GetDrawerLayout().postDelayed(new DetailHelpRunnable(this), 50L);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Help opens on every resume when it is set to always show, or when the initial help for
        // this activity has not been seen yet.
        if (SettingsHolder.getInstance().getSettings().getSettingsStore().isShowHelpAlways()
                || SettingsHolder.getInstance().getSettings().getSettingsStore().hasNotSeenInitialHelp(NMDetail_DetailActivity.class)) {
            openDrawerDelayed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
