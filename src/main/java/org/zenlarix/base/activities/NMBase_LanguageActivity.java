/*
 * Shows the language and units settings screen: content language, names language, additional
 * "other names" languages and, when the theme allows it, metric versus imperial units.
 * refreshLanguageViews runs in onCreate and again in every onResume. It hides each language row
 * that offers fewer than two choices, otherwise gives the row a pressed/focused selector and a
 * click listener, then writes the current choices into the label views. A "language changed"
 * dialog appears on creation only when both the intent flag and the static languageChanged flag
 * are set, and showing it clears the static flag. Event handling resets by nulling the runnables
 * and purging three publishers, then subscribes new runnables to the language-mode and metric-unit
 * publishers.
 */
package org.zenlarix.base.activities;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.HashSet;

import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.ThemeManager;
import org.zenlarix.nm_filter.helper.MetricSettings;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.custom_views.ButtonHelper;
import org.zenlarix.nm_support.menu.activities.Base_LeftNavigation_Activity;
import org.zenlarix.nm_support.menu.language.LanguageInfo;
import org.zenlarix.nm_support.menu.helper.RootType;
import org.zenlarix.nm_support.menu.helper.SettingsMode;
import org.zenlarix.nm_support.menu.publish.LanguageModePublisher;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;
import org.zenlarix.nm_support.menu.publish.MetricUnitPublisher;

public class NMBase_LanguageActivity extends Base_LeftNavigation_Activity {
    // LOGGING =============================================================================================================
    private static Logger _logger = LogManager.getLogger(NMBase_LanguageActivity.class);

    // FIELDS / PROPERTIES =================================================================================================
    private final SettingsMode settingsMode = SettingsMode.LANGUAGE;

    // EVENTS ==============================================================================================================
    private Runnable languageListener;
    private Runnable _onMenuItemSelected;
    private Runnable menuItemListener;

    // LIFECYCLE ===========================================================================================================
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.nmbase_language);

        // getBoolean yields false when the "changed_language" key is absent, so a plain launch
        // never opens the dialog.
        boolean openDialog = false;

        if (getIntent() != null && getIntent().getExtras() != null) {
            openDialog = getIntent().getExtras().getBoolean("changed_language");
        }

        refreshLanguageViews();

        // Both conditions must hold: the intent must ask for the dialog and the shared static flag
        // must still be set.
        if (openDialog && this.languageChanged) {
            showLanguageChangedDialog();
        }
    }

    /**
     * Static, so the flag is shared by all instances of this activity and survives the activity
     * being recreated while the process lives.
     */
    static boolean languageChanged = false;

    public void showLanguageChangedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(StringResourceIds.nmbase_langchange_title));
        builder.setMessage(getResources().getString(StringResourceIds.nmbase_langchange_message));
        builder.setNeutralButton(getResources().getString(android.R.string.ok), null);
        builder.show();

        // Cleared right after showing so the dialog appears only once per set of the flag.
        this.languageChanged = false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateContentWeight();
    }

    /**
     * Landscape gives the content area weight 75, portrait or undefined orientation 100.
     */
    private void updateContentWeight() {
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams)
                findViewById(ViewIds.nmbase_language_contentbg).getLayoutParams();

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            contentParams.weight = 75;
        } else {
            contentParams.weight = 100;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Outer scroll and page backgrounds use the theme background, the content panel uses the
        // theme content background.
        findViewById(ViewIds.nmbase_language_scroll_bg).setBackgroundColor(
            getResources().getColor(ThemeManager.getInstance().getConfig().getBackgroundResId())
        );

        findViewById(ViewIds.nmbase_language_bg).setBackgroundColor(
            getResources().getColor(ThemeManager.getInstance().getConfig().getBackgroundResId())
        );
        findViewById(ViewIds.nmbase_language_contentbg).setBackgroundColor(
                getResources().getColor(ThemeManager.getInstance().getConfig().getContentBackgroundColor())
        );

        // Re-running the refresh on resume makes labels and visibility reflect any choices changed
        // since the last display.
        refreshLanguageViews();
    }

    /**
     * Built fresh per call so each row gets its own drawable. A StateListDrawable takes the first
     * matching entry, so the empty default state must stay last or it would hide the pressed and
     * focused grey.
     */
    public StateListDrawable createSelectorDrawable() {
        StateListDrawable stateList = new StateListDrawable();

        stateList.addState(new int[]{android.R.attr.state_pressed},
            new ColorDrawable(getResources().getColor(ColorResources.lightgray_ee)));
        stateList.addState(new int[]{android.R.attr.state_focused},
            new ColorDrawable(getResources().getColor(ColorResources.lightgray_ee)));
        stateList.addState(new int[]{}, new ColorDrawable(getResources().getColor(ColorResources.white)));
        return stateList;
    }

    /**
     * Each of the three language sections is hidden when its list has 0 or 1 entries, since
     * nothing can be chosen; with two or more it becomes a tappable row with its own click
     * listener.
     */
    public void refreshLanguageViews() {
        //Init current Language -----------------------
        UpdateContentLanguage(this);

        //Find options if there are (more than one differemt) ---------------------------------------------------------------------------------------------------
        //######################## CONTENT LANGUAGE
        if (SupportModule.getInstance().getLanguageHelper().getContentLanguages().size() < 2) {
            // The content section hides its wrapper but makes the inner layout clickable; the
            // names sections below hide and click the same layout.
            findViewById(ViewIds.nmbase_lang_content_lang_wrapper).setVisibility(View.GONE);
        } else {
            findViewById(ViewIds.nmbase_lang_content_lang_wrapper).setVisibility(View.VISIBLE);

            //Init Content Language View ---------------------
            View contentView = findViewById(ViewIds.nmbase_lang_content_lang_layout);

            ButtonHelper.setBackground(contentView, createSelectorDrawable());
            contentView.setOnClickListener(new LanguageContentClickListener(this));
        }

        //######################## NAMES LANGUAGE
        if (SupportModule.getInstance().getLanguageHelper().getNamesLanguages().size() < 2) {
            findViewById(ViewIds.nmbase_lang_names_layout).setVisibility(View.GONE);
        } else {
            findViewById(ViewIds.nmbase_lang_names_layout).setVisibility(View.VISIBLE);

            //Init Names Language View ---------------------
            View namesView = findViewById(ViewIds.nmbase_lang_names_layout);

            ButtonHelper.setBackground(namesView, createSelectorDrawable());
            namesView.setOnClickListener(new LanguageNamesClickListener(this));

        }

        //######################## OTHER NAMES LANGUAGE
        if (SupportModule.getInstance().getLanguageHelper().getOtherNamesLanguages().size() < 2) {
            findViewById(ViewIds.nmbase_lang_other_names_layout).setVisibility(View.GONE);
        } else {
            findViewById(ViewIds.nmbase_lang_other_names_layout).setVisibility(View.VISIBLE);

            //Init Other Names Language View ---------------------
            View otherNamesView = findViewById(ViewIds.nmbase_lang_other_names_layout);

            ButtonHelper.setBackground(otherNamesView, createSelectorDrawable());
            otherNamesView.setOnClickListener(new LanguageOtherNamesClickListener(this));
        }

        //Update Chosen Views
        TextView currentContentTxt = (TextView) findViewById(ViewIds.nmbase_lang_chosen_content_lang);
        // These three labels always get text, even when their sections are hidden.
        TextView currentNamesTxt = (TextView) findViewById(ViewIds.nmbase_lang_chosen_names);
        TextView currentOtherNamesTxt = (TextView) findViewById(ViewIds.nmbase_lang_chosen_other_names);

        //Update Titles
        currentContentTxt.setText(
        SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale().getDisplayLanguage(
                SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale()));
        // The names language is displayed in the content language's locale; for example names
        // German with content English shows "German".
        currentNamesTxt.setText(
            SupportModule.getInstance().getLanguageHelper().getChosenNames().getLocale().getDisplayLanguage(

                SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale()
            )
        );

        // Other names are built as a comma-separated list of ISO language codes by reading back
        // the label each pass. For {de, fr}: "de", then "de, fr". An empty set leaves the label
        // blank. The order follows HashSet iteration and is not fixed.
        String tmpOtherNames = "";
        currentOtherNamesTxt.setText(tmpOtherNames);

        for (LanguageInfo currInfo : (HashSet<LanguageInfo>) SupportModule.getInstance().getLanguageHelper().getSelectedOthers()) {
            String newOtherNames = currentOtherNamesTxt.getText().toString();

            String toAdd = currInfo.getLocale().getLanguage();

            if (newOtherNames.length() > 0) {
                toAdd = newOtherNames + ", " + toAdd;
            }

            currentOtherNamesTxt.setText(toAdd);
        }

        // The units row is shown only when the theme config enables a metric menu; otherwise its
        // wrapper is hidden.
        if (ThemeManager.getInstance().getConfig().hasMetricMenu() == true) {
            findViewById(ViewIds.nmbase_metric_wrapper).setVisibility(View.VISIBLE);

            //Init Unit View ---------------------
            View unitView = findViewById(ViewIds.nmbase_lang_metric_layout);

            ButtonHelper.setBackground(unitView, createSelectorDrawable());
            unitView.setOnClickListener(new LanguageUnitClickListener(this));

            TextView currentMetricTxt = (TextView) findViewById(ViewIds.nmbase_lang_chosen_metric);

            // The label reads as the system name followed by its length and weight units in
            // brackets, all taken from string resources.
            if (MetricSettings.getInstance(this).isMetric()) {
                currentMetricTxt.setText(
                        getString(StringResourceIds.nmlanguage_metric) + " ("
                                + getString(StringResourceIds.nmfilter_metric_cm) + ", "
                                + getString(StringResourceIds.nmfilter_metric_kg) + ")"
                );
            } else {
                currentMetricTxt.setText(
                        getString(StringResourceIds.nmlanguage_imperial) + " ("
                                + getString(StringResourceIds.nmfilter_metric_inch) + ", "
                                + getString(StringResourceIds.nmfilter_metric_lb) + ")"
                );
            }
        } else {
            findViewById(ViewIds.nmbase_metric_wrapper).setVisibility(View.GONE);
        }
    }

    // OVERRIDEN METHODS ===================================================================================================
    @Override
    public void ResetAllEventlistener() {
        // Nulls all three runnables and purges the menu, language-mode and metric-unit publishers
        // so no stale subscriber from an earlier run stays registered.
        super.ResetAllEventlistener();

        _onMenuItemSelected = null;
        menuItemListener = null;
        languageListener = null;

        LanguageModePublisher.getInstance().purge();
        MetricUnitPublisher.getInstance().purge();
        MenuItemPublisher.getInstance().purge();
    }

    @Override
    public void InitEventListener() {
        // Order matters: reset clears old subscribers, SetAllEventListener creates new runnables,
        // and only then can they be subscribed, since subscribing before would register nulls.
        ResetAllEventlistener();
        SetAllEventListener();

        //Neuen Listener Hinzufügen
        LanguageModePublisher.getInstance().subscribe(menuItemListener);

        // The metric publisher gets the LanguageRefreshRunnable, while the language-mode publisher
        // above gets the LanguageChangeRunnable.
        MetricUnitPublisher.getInstance().subscribe(languageListener);
    }

    @Override
    public void SetAllEventListener() {
        languageListener = new LanguageRefreshRunnable(this);
        _onMenuItemSelected = GetMenuItemSelectedRunnable(this);
        menuItemListener = new LanguageChangeRunnable(this);
    }

    @Override
    public View GetLoadingLayer() {
        // Used by the base activity as the overlay shown while work is in progress.
        return findViewById(ViewIds.nmbase_lang_loading_layer);
    }

    @Override
    protected Drawable GetCustomIcon() {
        return getResources().getDrawable(DrawableIds.actionbar_ico_language);
    }

    @Override
    protected String GetCustomTitle() {
        return getResources().getString(StringResourceIds.nmlanguage_title);
    }

    @Override
    public Object GetCurrentSubMenuItem() {
        return settingsMode;
    }

    @Override
    public RootType GetCurrentRootType() {
        // Always SETTINGS, paired with the LANGUAGE submenu item from settingsMode.
        return RootType.SETTINGS;
    }

    @Override
    public DrawerLayout GetDrawerLayout() {
        return (DrawerLayout) findViewById(ViewIds.drawer_language_layout);
    }

    @Override
    public View GetDrawerWrapper() {
        return findViewById(ViewIds.drawer_language_menu);
    }
}
