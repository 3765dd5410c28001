/*
 * Renders one DetailItem into a container LinearLayout, either as a buy-prompt empty state or as a
 * content view with a title, a thumbnail, gallery indicators tied to a ViewPager, and one view per
 * detail entry. The constructor clears old state, renders through showDetail, then subscribes a
 * language-change runnable. refresh and showDetail re-render with whatever detail and mode they
 * are given. In mode 0 with the PRO app mode, a placeholder sightings section is added and a
 * SightingsRequestRunnable is posted. Sightings responses arrive in onResult, and
 * loadSightingsCount hands the counts to a SightingsCountUpdater on the UI thread. The
 * package-level listener classes read and write the dialog field, the layout and sightingsIndex
 * directly.
 */
package org.zenlarix.detail.handlers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.detail.DetailAppHolder;
import org.zenlarix.detail.imageviewer.DetailPagerAdapter;
import org.zenlarix.detail.sections.BuyEntry;
import org.zenlarix.detail.sections.ClickableEntry;
import org.zenlarix.detail.sections.DetailEntry;
import org.zenlarix.detail.sections.DetailGroup;
import org.zenlarix.detail.sections.DetailItem;
import org.zenlarix.detail.sections.DetailRow;
import org.zenlarix.detail.sections.HeaderEntry;
import org.zenlarix.detail.sections.SightingsEntry;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.util.ImageLoader;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.activities.NMSightings_BaseCommunicationMenuItemsActivity;
import org.zenlarix.nm_sightings.communication.model.base.ActionResponse;
import org.zenlarix.nm_sightings.communication.model.base.ResponseCallback;
import org.zenlarix.nm_sightings.communication.models.CachedSightingsList;
import org.zenlarix.nm_sightings.communication.models.SightingsCount;
import org.zenlarix.nm_sightings.communication.models.SightingsCountList;
import org.zenlarix.nm_sightings.communication.request.SightingsListRequest;
import org.zenlarix.nm_sightings.communication.request.base.BaseSightingsRequest;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.app.AppMode;
import org.zenlarix.nm_support.app.TargetStore;
import org.zenlarix.nm_support.custom_views.ButtonHelper;
import org.zenlarix.nm_support.custom_views.FlowCenterLayout;
import org.zenlarix.nm_support.recent.DetailLogger;
import org.zenlarix.nm_support.helper_classes.JsonGenus;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;
import org.zenlarix.nm_support.menu.helper.DrawableUtils;
import org.zenlarix.nm_support.menu.publish.LanguageModePublisher;

public class DetailUi implements ResponseCallback {
    /**
     * Shared with the package's listener and updater classes, which log through DetailUi._logger.
     */
    static Logger _logger = LogManager.getLogger(DetailUi.class);
    static int count = 0;
    static int maxItems = 10;
    FragmentActivity activity;
    LinearLayout layout;
    DetailItem detail;
    /**
     * Display mode. A value of 0 records the item as recent, shows the empty state for items that
     * are not available, shows the latin name and, in the PRO app mode, adds the sightings
     * section. Any other value skips those steps.
     */
    int mode;
    Integer selectedId = null;

    /**
     * Starts true and is set true again by showEmptyState. It turns false only once showDetail has
     * passed the null check and the availability check.
     */
    private boolean showingEmpty = true;
    /**
     * Holds the rating dialog while it is open. showDetail shows a new one only while this is
     * null, and the cancel and negative listeners set it back to null.
     */
    AlertDialog _ratingDialog;

    /**
     * Child index in the content list where the sightings section goes. It is reset to 0 on each
     * render, becomes 1 once the placeholder is added, and is rewritten by SightingsCountUpdater
     * with the section's real position.
     */
    Integer sightingsIndex = 0;
    /**
     * The fields are set before the reset so that clearBindings already works on the new detail,
     * and the language listener is subscribed only after the views exist. showDetail stores detail
     * and mode again itself.
     */
    public DetailUi(FragmentActivity context, LinearLayout container, DetailItem detail, int mode) {
        activity = context;
        layout = container;

        this.detail = detail;
        this.mode = mode;
        this.ResetAllEventlistener();
                showDetail(context, layout, detail, this.mode);
        this.InitEventListener();
    }
    /**
     * Prefers a non-empty title and falls back to the subtitle, so a title of "" yields the
     * subtitle. Returns null when no detail is set.
     */
    public String getDisplayName () {
        if (detail != null) {
            return detail.GetTitle() != null && !detail.GetTitle().equals("") ? detail.GetTitle() : detail.getSubtitle();
        }
        return null;
    }
    @Override
    public String toString() {
        if (detail == null) {
            return "DetailUi - SDO NULL";
        } else {
            return "DetailUi - " + detail.GetId();
        }
    }

    public boolean isShowingEmpty() {
        return showingEmpty;
    }
    /**
     * States are matched in the order they are added, so the empty state set, which matches any
     * state, must stay last. Pressed and focused share the pressed color. Returns null while there
     * is no layout.
     */
    public StateListDrawable createButtonBackground() {
        StateListDrawable sld = null;

        if (layout != null) {
            sld = new StateListDrawable();
            sld.addState(new int[]{android.R.attr.state_pressed},
                    new ColorDrawable(layout.getResources().getColor(DetailAppHolder.getInstance().getConfig().getButtonPressedColor())));
            sld.addState(new int[]{android.R.attr.state_focused},
                    new ColorDrawable(layout.getResources().getColor(DetailAppHolder.getInstance().getConfig().getButtonPressedColor())));
            sld.addState(new int[]{},
                    new ColorDrawable((layout.getResources().getColor(DetailAppHolder.getInstance().getConfig().getButtonColor()))));
        }
        return sld;
    }

    /**
     * Replaces the layout's children with the empty-state view: a header row, one row per
     * configured BuyEntry with its title and content strings, the app logo and a buy button.
     * Bindings are cleared and entry dialogs dismissed first, and showingEmpty is set even when
     * layout is null.
     */
    public void showEmptyState(Context context) {
        clearBindings();
        stopImageLoads();
        showingEmpty = true;
        if (layout != null) {
            layout.removeAllViews();

            View content = View.inflate(context, LayoutIds.detail_empty_img, null);
            Button buy = (Button) content.findViewById(ViewIds.detail_empty_buy_btn);
            LinearLayout table = (LinearLayout) content.findViewById(ViewIds.detail_empty_table);
            ImageView img = (ImageView) content.findViewById(ViewIds.detail_empty_applogo);

            // Removes any rows the inflated layout already holds before the header and buy rows
            // are added.
            table.removeAllViews();
            View head = View.inflate(context, LayoutIds.detail_buy_header, null);
            head.findViewById(ViewIds.detail_buy_header_separator_bottom).setBackgroundColor(context.getResources().getColor(DetailAppHolder.getInstance().getConfig().getSeparatorColor()));
            table.addView(head);

            for (BuyEntry be : DetailAppHolder.getInstance().getConfig().getBuyEntries()) {
                View v = View.inflate(context, LayoutIds.detail_buy_entry, null);
                TextView left = (TextView) v.findViewById(ViewIds.detail_buy_entry_left_txt);
                TextView right = (TextView) v.findViewById(ViewIds.detail_buy_entry_right_txt);

                left.setText(context.getResources().getString(be.getTitleResId()));
                right.setText(context.getResources().getString(be.getContentResId()));
                v.findViewById(ViewIds.detail_buy_entry_separator_bottom).setBackgroundColor(context.getResources().getColor(DetailAppHolder.getInstance().getConfig().getSeparatorColor()));
                v.findViewById(ViewIds.detail_buy_entry_separator_center).setBackgroundColor(context.getResources().getColor(DetailAppHolder.getInstance().getConfig().getSeparatorColor()));
                table.addView(v);

            }
            img.setImageDrawable(DrawableUtils.loadDrawable(DetailAppHolder.getInstance().getConfig().getAppLogo(), context));

            Button publishBtn = buy;
            StateListDrawable sld = createButtonBackground();
            ButtonHelper.setBackground(publishBtn, sld);
            buy.setTextColor(context.getResources().getColor(ColorResources.white));
            // FREE and PRO each open a store page through their own listener class; any other app
            // mode leaves the button without a click listener.
            switch (SettingsHolder.getInstance().getSettings().getAppMode()) {
                case FREE:
                    buy.setOnClickListener(new ViewStoreClickListener(this, context));
                    break;
                case PRO:
                    buy.setOnClickListener(new StoreClickListener(this, context));
                    break;
            }
            layout.addView(content, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }


    /**
     * Rewrites the title and latin text views inside v from the current detail, under the same
     * rule as showDetail: nothing happens without a detail, or in mode 0 when the item is not
     * available. An empty title falls back to the subtitle, which then appears in both views.
     */
    final void updateLocationName(View v) {
        clearBindings();
        stopImageLoads();
        if (detail != null && (mode != 0 || DetailAppHolder.getInstance().isItemAvailable(detail.GetId()))) {
            if (v != null) {
                TextView tvLanguage = (TextView) v.findViewById(ViewIds.nmdetail_nameloc);
                TextView tvLatin = (TextView) v.findViewById(ViewIds.nmdetail_namelat);
                _logger.info("UpdateLocName: " + detail.GetTitle());
                if (detail != null) {
                    if (detail.GetTitle() != null && !detail.GetTitle().equals("")) {
                        tvLanguage.setText(detail.GetTitle());
                    } else {
                        tvLanguage.setText(detail.getSubtitle());
                    }
                    tvLatin.setText(detail.getSubtitle());
                }
            }
        }
    }

    /**
     * Returns -1, with a warning, when no detail is shown.
     */
    public int GetId() {
        if (detail != null) {
            return detail.GetId();
        }
        _logger.warn("DetailPage has no Detail displayed");
        return -1;
    }
    public Integer getSelectedId() {
        return selectedId;
    }
    /**
     * Marks the indicator at pos active and every other one inactive; a pos outside the indicator
     * range leaves all of them inactive. The gallery is looked up through layout, so the content
     * view must be attached there.
     */
    public void highlightGalleryImage(int pos, Context context) {
        FlowCenterLayout gall = (FlowCenterLayout) layout.findViewById(ViewIds.nmdetail_gallery);

        for (int i = 0, z = gall.getChildCount(); i < z; i++) {
            ImageView vs = (ImageView) gall.getChildAt(i);
            if (i == pos) {
                vs.setImageDrawable(DrawableUtils.loadDrawable(DetailAppHolder.getInstance().getConfig().getGalleryActiveIndicator(), context));
            } else {
                vs.setImageDrawable(DrawableUtils.loadDrawable(DetailAppHolder.getInstance().getConfig().getGalleryInactiveIndicator(), context));
            }
        }
    }
    /**
     * Re-renders the current detail and mode into the stored layout, which also rebuilds the
     * gallery and reruns the rating and sightings steps.
     */
    public void refresh(FragmentActivity context) {
        showDetail(context, layout, detail, mode);
    }
    /**
     * Unbinds every row of each DetailGroup entry. Other entry types are skipped, and nothing
     * happens without a detail.
     */
    public void clearBindings() {
        if (detail != null) {
            for (DetailEntry de : detail.getItems()) {
                if (de instanceof DetailGroup) {
                    DetailGroup dge = (DetailGroup) de;
                    for (DetailRow drrr : dge.getItems()) {
                        drrr.unbind();
                    }
                }
            }
        }
    }

    /** Frees the rows' players when the page is discarded or its screen destroyed. */
    public void releasePlayers() {
        if (detail != null) {
            for (DetailEntry de : detail.getItems()) {
                if (de instanceof DetailGroup) {
                    for (DetailRow drrr : ((DetailGroup) de).getItems()) {
                        drrr.release();
                    }
                }
            }
        }
    }

    /**
     * Dismisses the dialog of each ClickableEntry. Any exception is printed and swallowed, so the
     * render or reset that called this continues.
     */
    public void stopImageLoads() {
        try {
            if (detail != null) {
                for (DetailEntry de : detail.getItems()) {

                    if (de instanceof ClickableEntry) {
                        ClickableEntry dre = (ClickableEntry) de;
                        dre.dismissDialog();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Main render. It clears the previous detail's bindings and dialogs before swapping in the new
     * detail and mode, then empties parent. It sets the content locale before any view is
     * inflated, so inflated strings follow the chosen language.
     */
    public void showDetail(FragmentActivity context, LinearLayout parent, DetailItem detail, int mode) {
        clearBindings();
        stopImageLoads();
        this.detail = detail;
        this.mode = mode;
        parent.removeAllViews();
        UpdateContentLanguage(context);

        // A null detail goes straight to the empty state, without the rating prompt.
        if (detail == null) {
            _logger.warn("SimpleDetailObject is NULL! Cant render details from NULL Object - Show Empty BG");
            showEmptyState(context);
        } else {

            // The rating prompt appears only when a settings store exists, its visible flag is
            // set, no dialog is held already and the target store is GOOGLEPLAY. The positive
            // button does not clear _ratingDialog, so after it this instance does not prompt
            // again.
            if (SettingsHolder.getInstance().getSettings().getSettingsStore() != null) {
                if (SettingsHolder.getInstance().getSettings().getSettingsStore().isVisible() && _ratingDialog == null) {
                    if (AppContext.getInstance().getTargetStore() == TargetStore.GOOGLEPLAY) {
                        _logger.warn("Should display RatingPopup!");
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(context.getResources().getString(StringResourceIds.nm_ratingpopup_title));
                        builder.setMessage(context.getResources().getString(StringResourceIds.nm_ratingpopup_description));
                        builder.setPositiveButton(android.R.string.yes, new RatingPositiveListener(this, context));
                        builder.setNegativeButton(android.R.string.no, new RatingNegativeListener(this));
                        builder.setOnCancelListener(new RatingCancelListener(this));
                        builder.setCancelable(true);
                        _ratingDialog = builder.show();
                    }
                }
            }
            switch (this.mode) {
                // The item is recorded as recent before the availability check, so items that end
                // on the empty state are still recorded.
                case 0:
                    DetailLogger.recordRecent(this.detail.GetId(), context);
                    if (!DetailAppHolder.getInstance().isItemAvailable(detail.GetId())) {
                        _logger.warn("Item is only for PRO Version!");
                        showEmptyState(context);
                        return;
                    }
                    break;
                default:
                    break;
            }
            // From here on the content view is built. Unavailable mode-0 items have already
            // returned above with showingEmpty still true.
            showingEmpty = false;
            View content = View.inflate(context, LayoutIds.nmdetail_content, null);
            content.setBackgroundColor(context.getResources().getColor(DetailAppHolder.getInstance().getConfig().getBackgroundColor()));
            TextView title = (TextView) content.findViewById(ViewIds.nmdetail_nameloc);
            title.setTextColor(context.getResources().getColor(DetailAppHolder.getInstance().getConfig().getTitleColor()));
            TextView latin = (TextView) content.findViewById(ViewIds.nmdetail_namelat);
            latin.setTextColor(context.getResources().getColor(DetailAppHolder.getInstance().getConfig().getLatinNameColor()));
            ImageView iv = (ImageView) content.findViewById(ViewIds.nmdetail_thumb);


            // every mode other than 0 shows a recipe image without the latin name
            if (this.mode != 0) {
                latin.setVisibility(View.GONE);
                ImageLoader.loadImageDefault(BinaryObjectTableSource.Rezept, this.detail.GetId(), iv, DrawableIds.image_placeholder_small);
            } else {
                ImageLoader.loadImageDefault(BinaryObjectTableSource.Thumb_Small, this.detail.GetId(), iv, DrawableIds.image_placeholder_small);

                latin.setVisibility(View.VISIBLE);
            }

            FlowCenterLayout gall = (FlowCenterLayout) content.findViewById(ViewIds.nmdetail_gallery);
            gall.removeAllViews();
            // Adds one indicator per child of the detail; i runs in step with z, so only the first
            // indicator starts active. For three children the row shows active, inactive,
            // inactive.
            int i = 0;
            for (int z = 0, y = this.detail.getChildren().size(); z < y; z++) {
                ImageView vs = new ImageView(context);

                // Padding is in pixels: 5 left, 10 top, 5 right and 5 bottom.
                vs.setPadding(5, 10, 5, 5);
                if (i == 0) {
                    vs.setImageDrawable(DrawableUtils.loadDrawable(DetailAppHolder.getInstance().getConfig().getGalleryActiveIndicator(), context));
                } else {
                    vs.setImageDrawable(DrawableUtils.loadDrawable(DetailAppHolder.getInstance().getConfig().getGalleryInactiveIndicator(), context));
                }
                gall.addView(vs);
                i++;
            }
            ViewPager vp = (ViewPager) content.findViewById(ViewIds.nmdetail_viewpager);
            // The pager shows the same children list as the indicators. Page changes go to a
            // PageChangeListener built with this page and the detail.
            vp.setAdapter(new DetailPagerAdapter(context, detail.getChildren()));
            vp.setOnPageChangeListener(new PageChangeListener(this, context, detail));

            if (detail.GetTitle() != null && !detail.GetTitle().equals("")) {
                title.setText(detail.GetTitle());
            } else {
                title.setText(detail.getSubtitle());
            }
            latin.setText(detail.getSubtitle());
            LinearLayout ll = (LinearLayout) content.findViewById(ViewIds.nmdetail_content);

            // Each entry is inflated against the content list and added in order. For mode 0 in
            // PRO with entries A, a HeaderEntry and B, the list ends up as A at 0, the placeholder
            // at 1, the header at 2 and B at 3, and sightingsIndex is 1.
            View v = null;
            this.sightingsIndex = 0;
            boolean hasSightsAdded = false;
            for (DetailEntry de : this.detail.getItems()) {
                v = de.inflateView(ll);
                // a placeholder sightings section goes in front of the first header entry
                if (mode == 0) {
                    if (SettingsHolder.getInstance().getSettings().getAppMode() == AppMode.PRO) {
                        if (!hasSightsAdded) {
                            if (de instanceof HeaderEntry) {
                                ll.addView(new SightingsEntry(content.getResources().getString(StringResourceIds.nmdetail_module_sightings_title), null, null, null).inflateView(ll));
                                sightingsIndex++;
                                hasSightsAdded = true;
                            }
                        }
                    }
                }
                // Clickable entries get the activity and a SelectionClickListener that carries
                // this page, the detail and the entry.
                if (de instanceof ClickableEntry) {
                    ClickableEntry dre = (ClickableEntry) de;
                    dre.setActivity(context);
                    v.setOnClickListener(new SelectionClickListener(this, detail, context, de));
                }
                // SightingsEntry items that come from the detail itself are added but stay hidden.
                if (de instanceof SightingsEntry) {
                    v.setVisibility(View.GONE);
                }
                ll.addView(v);

            }
            // Weight 1 lets the content fill the remaining space of parent.
            parent.addView(content, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            // Runs after the content is attached, because the gallery is searched through layout;
            // every caller in this class passes layout as parent.
            highlightGalleryImage(0, context);
            _logger.trace("Start GetSightingsCount_RequestObject");

            // The sightings request uses the same mode 0 and PRO condition as the placeholder. It
            // is posted 20 ms later on parent's queue, so it runs after this render returns.
            if (mode == 0) {
                if (SettingsHolder.getInstance().getSettings().getAppMode() == AppMode.PRO) {
                    parent.postDelayed(new SightingsRequestRunnable(this), 20);
                }

            }
        }
    }
    private Runnable eventListener = null;
    /**
     * Clears bindings and dialogs, drops the held runnable and purges the shared
     * LanguageModePublisher.
     */
    public void ResetAllEventlistener() {
        clearBindings();
        stopImageLoads();
        eventListener = null;
        LanguageModePublisher.getInstance().purge();
    }
    /**
     * Resets first, then builds a fresh LanguageChangedRunnable and subscribes it to run on the
     * main thread.
     */
    public void InitEventListener() {
        ResetAllEventlistener();
        SetAllEventListener();
        LanguageModePublisher.getInstance().subscribeOnMain(eventListener);
    }
    /**
     * Writes the locale of the chosen content language into the resources configuration of
     * context, so later string lookups through those resources use it. A null context is only
     * logged.
     */
    public void UpdateContentLanguage(Context context) {
        if (context != null) {
            Resources res = context.getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            android.content.res.Configuration conf = res.getConfiguration();
            conf.locale = org.zenlarix.nm_support.SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale();
            res.updateConfiguration(conf, dm);
        } else {
            _logger.error("Cannot update content language in DetailUi, Context is NULL");
        }
    }
    /**
     * Only creates the runnable; InitEventListener does the subscribing.
     */
    public void SetAllEventListener() {

        eventListener = new LanguageChangedRunnable(this);
    }
    @Override
    public void onResult(BaseSightingsRequest originalRequest, ActionResponse communicationResult) {
        if (SettingsHolder.getInstance().getSettings().getAppMode() == AppMode.PRO) {
            if (originalRequest != null && communicationResult != null && communicationResult.isSuccess() && communicationResult instanceof SightingsCountList) {
                SightingsCountList si = (SightingsCountList) communicationResult;
                SightingsModule.setSightingsHandler(si);
                NMSightings_BaseCommunicationMenuItemsActivity.onResponse(new SightingsListRequest(SettingsHolder.getInstance().getSettings().getItemsDb().getGlobalIdById(detail.GetId()), true), this);
                loadSightingsCount(null);
            }
            // This branch does not check originalRequest or isSuccess. A CachedSightingsList is
            // cached under DetailUi and passed to an ImageDownloadTask.
            if (communicationResult instanceof CachedSightingsList) {

                CachedSightingsList csl = (CachedSightingsList) communicationResult;
                SightingsModule.getInstance().cacheSightingsList(csl, DetailUi.class);
                new ImageDownloadTask(this).execute(csl);
            }
        }
    }

    /**
     * Species lookup uses the stored community species of the mapped global id, and falls back to
     * that id. A missing count gets a fresh SightingsCount with that id. Observation count always comes
     * from the user's own sightings.
     */
    public void loadSightingsCount(CachedSightingsList csl) {
        SightingsCount sightingCount;
        SightingsCount genusCount;

        // The item id is mapped to a global id through the items database, and the stored species
        // is looked up by that global id.
        JsonSpecies sp = SettingsHolder.getInstance().getSettings().getSettingsStore().getSpeciesById(SettingsHolder.getInstance().getSettings().getItemsDb().getGlobalIdById(detail.GetId()));

        if (sp != null && SightingsModule.getSightingsHandler() != null && SightingsModule.getSightingsHandler().hasSpecies(sp.GetId())) {
            _logger.trace("TryGetSightCount from Spec: "+sp);
            sightingCount = SightingsModule.getSightingsHandler().getSpeciesById(sp.GetId());
            _logger.trace("SightCount: "+sightingCount);
        } else {
            _logger.trace("TryGetSightCount from internal global id: "+SettingsHolder.getInstance().getSettings().getItemsDb().getGlobalIdById(detail.GetId())+" - "+detail.GetId());
            // This fallback reads the handler without a null check, so the handler must be set
            // before this method runs; onResult sets it before calling here.
            sightingCount = SightingsModule.getSightingsHandler().getSpeciesById(SettingsHolder.getInstance().getSettings().getItemsDb().getGlobalIdById(detail.GetId()));
            _logger.trace("SightCount: "+sightingCount);
        }
        if (sightingCount == null) {
            sightingCount = new SightingsCount();
            if (sp != null)
                sightingCount.setNmId(sp.GetId());
            else
                sightingCount.setNmId(SettingsHolder.getInstance().getSettings().getItemsDb().getGlobalIdById(detail.GetId()));
        }
        if (sp != null)
            sightingCount.setObservationCount(SightingsModule.getInstance().getMySightingsOfSpecies(sp.GetId()).size());
        else
            sightingCount.setObservationCount(SightingsModule.getInstance().getMySightingsOfSpecies(SettingsHolder.getInstance().getSettings().getItemsDb().getGlobalIdById(detail.GetId())).size());

        // The genus name is the first word of the subtitle, searched in the kingdom "Plantae". For
        // the subtitle "Bellis perennis" that is "Bellis", and a subtitle without a space is used
        // whole.
        JsonGenus ge = SettingsHolder.getInstance().getSettings().getSettingsStore().getGenus(detail.getSubtitle().split(" ")[0], "Plantae");
        if (SightingsModule.getSightingsHandler() != null && ge != null && SightingsModule.getSightingsHandler().hasGenus(ge.getLatinName())) {
            _logger.trace("Got Genus: "+ge);

            genusCount = SightingsModule.getSightingsHandler().getGenusByName(ge.getLatinName());
            _logger.trace("Genus: "+genusCount);
            // The genus count's common name is set to the kingdom of the stored genus.
            genusCount.setCommonName(ge.getKingdom());
        } else {
            genusCount = null;
            _logger.trace("Didnt found Genus: "+ge);
        }
        // A missing genus count becomes an empty SightingsCount, so the updater never receives
        // null counts.
        if (genusCount == null)
            genusCount = new SightingsCount();
        // View changes go through the activity's UI thread. csl is null when this is called from
        // onResult.
        activity.runOnUiThread(new SightingsCountUpdater(this, sightingCount, genusCount, csl));
    }
}
