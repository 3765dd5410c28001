/*
 * Shows one level of the intro tree: the current item's children are rebuilt as views in a
 * container each time the current item changes. Click listeners on those views call back into
 * setCurrentItem or navigateBack, so navigation always passes through setCurrentItem and then
 * populateItems. A mode indicator is shown only while the current item is a mode item whose index
 * matches the intro mode configured in SupportModule. The constructor needs a non-null item
 * container; without it the fields stay unset and no item is shown.
 */
package org.zenlarix.nm_intro.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.nm_intro.IntroModule;
import org.zenlarix.nm_intro.text.IntroGroupItem;
import org.zenlarix.nm_intro.text.IntroItem;
import org.zenlarix.nm_intro.text.IntroModeItem;
import org.zenlarix.nm_intro.text.IntroPlaceholder;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.menu.helper.IntroModeHandler;

public class IntroUi {

    //region Members
    static Logger logger = LogManager.getLogger(IntroUi.class);

    /**
     * The item whose children are currently listed; it is replaced only through setCurrentItem.
     */
    private IntroItem currentItem;
    private LinearLayout itemContainer;
    private View backButton;
    /**
     * Cached text, null until a non-matching mode item has been current; getCurrentText returns
     * the last cached value otherwise.
     */
    private String currentText;
    private ScrollView scrollView;
    /**
     * Package-visible so ItemClickListener can hide it before navigating.
     */
    View modeIndicator;


    public String getCurrentText() {
        if (currentItem != null) {
            if (currentItem instanceof IntroModeItem) {
                IntroModeItem modeItem = (IntroModeItem) currentItem;
                // The text is refreshed only for a mode item that is not the configured mode.
                // Example: an item with index 2 while mode 1 is configured updates the text, but
                // an item with index 1 returns the earlier value.
                if (modeItem.getMenuHelper().getIndex() != SupportModule.getInstance().getConfig().getIntroMode().getIndex()) {
                    currentText = ((IntroModeItem) currentItem).GetText();
                }
            }
        }
        return currentText;
    }

    //endregion

    public IntroUi(ScrollView listView, LinearLayout itemContainer, View backButton, IntroPlaceholder rootItem, View modeIndicator) {
        if (itemContainer != null) {
            this.itemContainer = itemContainer;
            this.backButton = backButton;
            this.scrollView = listView;
            this.modeIndicator = modeIndicator;

            // Must come after the fields above are assigned, because it immediately populates the
            // container and uses the back button and scroll view.
            setCurrentItem(rootItem);

        } else {
            logger.error("You cant initialize a NMIntro_IntroUi with a listView that is NULL");
        }
    }

    public void switchMode(IntroModeHandler mode) {
        logger.info("New Mode should be: " + mode.GetName());
        // Only the root's direct children are searched; the first mode item with a matching index
        // wins. If none matches, the current item stays and an error is logged.
        for (IntroItem introItem : IntroModule.getInstance().getConfig().getSource().getRootItem().getChildren()) {
            if (introItem instanceof IntroModeItem) {
                IntroModeItem modeItem = (IntroModeItem) introItem;
                if (modeItem.getMenuHelper().getIndex() == mode.getIndex()) {
                    setCurrentItem(modeItem);
                    return;
                }
            }
        }
        logger.error("Didnt found this IntroMode: " + mode.GetName() + " - " + mode.getIndex());
    }

    /**
     * Returns true only when it actually moved up. It never moves to the root itself, so the
     * root's direct children are the highest level reachable by going back.
     */
    public boolean navigateBack() {
        boolean result = false;
        logger.debug("BackClicked on: " + currentItem);
        if (currentItem.hasParent()) {
            if (currentItem.equals(IntroModule.getInstance().getConfig().getSource().getRootItem())) {
                logger.debug("CurrentItem IS ROOT!");
            } else if (currentItem.getParent().equals(IntroModule.getInstance().getConfig().getSource().getRootItem())) {
                logger.debug("Has Parent Root but should not display this!: " + currentItem);
            } else {
                setCurrentItem(currentItem.getParent());
                result = true;
            }
        } else {
            logger.debug("Has no Parent: " + currentItem);
        }
        return result;
    }

    /**
     * Hides the mode indicator first and shows it again only for a matching mode item, then always
     * repopulates and scrolls to the top.
     */
    final void setCurrentItem(IntroItem item) {
        currentItem = item;
        logger.info("SetCurrent: " + currentItem);
        if (modeIndicator != null) {
            modeIndicator.setVisibility(View.GONE);
        }
        if (currentItem != null) {
            if (modeIndicator != null) {
                if (currentItem instanceof IntroModeItem) {
                    IntroModeItem modeItem = (IntroModeItem) currentItem;
                    logger.trace("Mode: " + modeItem.getMenuHelper().GetName() + " - " + modeItem.getMenuHelper().getIndex() + " - " + SupportModule.getInstance().getConfig().getIntroMode().getIndex());
                    if (modeItem.getMenuHelper().getIndex() == SupportModule.getInstance().getConfig().getIntroMode().getIndex()) {
                        modeIndicator.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        populateItems(false);
    }

    public void populateItems(boolean keepScrollPosition) {
        // All old views are discarded, and new views and listeners are built on every call.
        itemContainer.removeAllViews();
        itemContainer.setBackgroundColor(itemContainer.getResources().getColor(IntroModule.getInstance().getConfig().getBackgroundColor()));
        if (backButton != null) {
            // Shown whenever the current item has any parent, with a fresh listener attached on
            // each populate.
            if (currentItem.hasParent()) {
                backButton.setVisibility(View.VISIBLE);
                backButton.setOnClickListener(new BackClickListener(this));
            } else {
                backButton.setVisibility(View.GONE);
            }
        }
        // Children are listed only when there are some and the item's id differs from the
        // configured intro mode index. Example: with mode index 3, an item with id 3 leaves the
        // container empty and logs a warning.
        if (currentItem != null && currentItem.getChildren() != null && currentItem.getChildren().size() != 0 && currentItem.GetId() != SupportModule.getInstance().getConfig().getIntroMode().getIndex()) {
            for (IntroItem introItem : currentItem.getChildren()) {
                final View view = introItem.createView(itemContainer.getContext());
                // For group items, listeners go onto the header views the group exposes, not onto
                // the group view; all other items get one ItemClickListener on their whole view.
                if (introItem instanceof IntroGroupItem) {
                    IntroGroupItem groupItem = (IntroGroupItem) introItem;
                    for (View header : (java.util.ArrayList<View>) groupItem.getItemViews()) {
                        header.setOnClickListener(new HeaderClickListener(this, introItem, header));
                    }
                } else {
                    view.setOnClickListener(new ItemClickListener(this, introItem));
                }
                itemContainer.addView(view);
            }
            // The scroll position is reset only when the caller did not ask to keep it.
            if (!keepScrollPosition) {
                scrollView.scrollTo(0, 0);
            }
        } else {
            logger.warn("Has no Items");
        }
    }
}
