/*
 * Shows the intro/help screen and lets the user move between intro modes inside one activity.
 * onCreate sets the intro module's locale from the chosen content language. It then resolves the
 * mode named in the "nmbase_intromode" extra, builds an IntroUi over the scroll view, content
 * layout and help wrapper, and switches that UI to the mode. The help checkbox mirrors the stored
 * "show help always" setting. onResume re-applies the theme colours, repopulates the items and
 * sets the title from the controller's current text. Back presses go to the controller first and
 * only leave the activity when it cannot navigate back.
 */
package org.zenlarix.base.activities;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.ThemeManager;
import org.zenlarix.nm_intro.IntroModule;
import org.zenlarix.nm_intro.ui.IntroUi;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.menu.activities.Base_LeftNavigation_Activity;
import org.zenlarix.nm_support.menu.helper.IntroModeHandler;
import org.zenlarix.nm_support.menu.helper.RootType;

public class NMBase_IntroActivity extends Base_LeftNavigation_Activity {
    // LOGGING =============================================================================================================
    private static Logger _logger = LogManager.getLogger(NMBase_IntroActivity.class);

    // FIELDS / PROPERTIES =================================================================================================
    private Object introMode;

    public IntroUi introController;

    // LIFECYCLE ===========================================================================================================
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.nmbase_intro);

        //Set Locale for Intro Config
        IntroModule.getInstance().getConfig().setLocale(
            SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale()
        );

        // Without extras no mode is looked up at all, so introMode keeps its default null.
        if (getIntent().getExtras() != null) {

            //Get angegebene IntroMode --------------------------
            String headerModeIntent = getIntent().getExtras().getString("nmbase_intromode");
            // withName may throw for an unknown name; the catch falls back to the config's
            // currently selected mode instead of aborting onCreate.
            try {
                introMode = SupportModule.getInstance().getConfig().getIntroMode().withName(headerModeIntent);
                _logger.debug("CurrIntroMode " + introMode);
            } catch (Exception e) {
                _logger.error("Didnt found IntroMode: " + headerModeIntent + " - Start as IntroOverview!");
                introMode = SupportModule.getInstance().getConfig().getIntroMode().getSelected();
            }
        }

        //Sicherheitscheck
        if (introMode == null) {
            // Only logged; creation continues and the UI is built without a mode switch.
            _logger.error("IntroMode not found!");
        }

        _logger.info("CreateIntroUi from IntroMode: " + introMode);

        LinearLayout introContent = (LinearLayout) findViewById(ViewIds.nmbase_intro_content);
        ScrollView scrollLayout = (ScrollView) findViewById(ViewIds.nmbase_intro_scrollview);

        //Set Content auf aktuelle oder von Intent übernommene IntroMode
        introController = IntroModule.getInstance().createScreen(
            scrollLayout, 
            introContent, 
            null,
            findViewById(ViewIds.nmbase_intro_help_wrapper)
        );

        // Only an IntroModeHandler can be passed to switchMode; any other value, including null,
        // leaves the screen as createScreen built it and keeps the default title.
        if (introMode != null && introMode instanceof IntroModeHandler) {
            introController.switchMode((IntroModeHandler) introMode);

            setTitle(introController.getCurrentText());
        }

        //Set Help Checkbox -----------------------------------------------------------------------------------------------------------------------------------
        if (SettingsHolder.getInstance().getSettings().getSettingsStore().isShowHelpAlways() == false) {
            ((CheckBox) findViewById(ViewIds.nmbase_intro_help_checkbox)).setChecked(false);
        } else {
            ((CheckBox) findViewById(ViewIds.nmbase_intro_help_checkbox)).setChecked(true);
        }

        //Evtl. Listener -------------------------
        ((CheckBox) findViewById(ViewIds.nmbase_intro_help_checkbox)).setOnCheckedChangeListener(
                new IntroHelpCheckedListener(this)
        );

        // The same help wrapper view handed to createScreen also receives the click listener, so
        // tapping the wrapper and toggling the checkbox are both handled.
        findViewById(ViewIds.nmbase_intro_help_wrapper).setOnClickListener(
            new IntroHelpClickListener(this)
        );

        //Header Aktualisieren
        RefreshActionBar();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Content weight is recalculated only on configuration changes, not during onCreate.
        updateContentWeight();
    }

    /**
     * Landscape gives the content area weight 75, any other orientation 100, narrowing it on wide
     * screens.
     */
    private void updateContentWeight() {
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams)
                findViewById(ViewIds.nmbase_intro_contentbg).getLayoutParams();

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            contentParams.weight = 75;
        } else {
            contentParams.weight = 100;
        }
    }

    @Override
    public void onBackPressed() {
        // The controller handles back first; only when navigateBack returns false does the
        // activity close. If introController is null, the press is consumed without effect.
        if (introController != null && ( introController.navigateBack() == false)) {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        _logger.info("onResume INTRO");

        // Colours are re-read on every resume so theme or intro config changes made elsewhere show
        // up on return.
        findViewById(ViewIds.nmbase_intro_bg).setBackgroundColor(

            getResources().getColor(
                ThemeManager.getInstance().getConfig().getBackgroundResId()
            )
        );

        findViewById(ViewIds.nmbase_intro_contentbg).setBackgroundColor(

            getResources().getColor(
                IntroModule.getInstance().getConfig().getBackgroundColor()
            )
        );

        if (introController != null) {
            // Items are refreshed each resume before the title is read, so the caption matches the
            // populated state.
            introController.populateItems(true);

            //SetActionbar Caption ------------------------
            String helpCaptionFromRelocator = introController.getCurrentText();

            // A null or empty controller caption falls back to the generic help title from
            // GetCustomTitle.
            if (helpCaptionFromRelocator == null || helpCaptionFromRelocator.equals("") ) {
                setTitle(GetCustomTitle());
            } else {
                setTitle(introController.getCurrentText());
            }
        }
    }

    // OVERRIDEN METHODS ===================================================================================================
    @Override
    public void ResetAllEventlistener() {
        super.ResetAllEventlistener();
    }

    @Override
    public void InitEventListener() {
        // Resets first so earlier registrations are cleared; SetAllEventListener adds nothing
        // here.
        ResetAllEventlistener();
        SetAllEventListener();
    }

    @Override
    public void SetAllEventListener() {
    }

    @Override
    public Object GetCurrentSubMenuItem() {
        return introMode;
    }

    @Override
    public RootType GetCurrentRootType() {
        // Maps the mode to a menu root: HELP when the mode's index equals its default value's
        // index, otherwise INTRO. For example default index 0 and mode index 0 gives HELP, mode
        // index 2 gives INTRO; a null or non-handler mode stays INTRO.
        RootType rootType = RootType.INTRO;
        if (introMode instanceof IntroModeHandler ) {
            if (( (IntroModeHandler) introMode ).getDefaultValue()
                .getIndex() == ( (IntroModeHandler) introMode ).getIndex()
            ) {
                rootType = RootType.HELP;
            } else {
                rootType = RootType.INTRO;
            }
        }

        return rootType;
    }

    @Override
    public Drawable GetCustomIcon() {
        return getResources().getDrawable(DrawableIds.actionbar_ico_help);
    }

    @Override
    public String GetCustomTitle() {
        return getResources().getString(StringResourceIds.nmmenu_help);
    }

    @Override
    public DrawerLayout GetDrawerLayout() {
        return (DrawerLayout) findViewById(ViewIds.drawer_intro_layout);
    }

    @Override
    public View GetDrawerWrapper() {
        return findViewById(ViewIds.drawer_intro_menu);
    }
}
