/*
 * Shows a themed contact screen inside the left-navigation shell, with a support button, an
 * optional rating button, four link buttons and the app's version text. onCreate sets the layout
 * first, then wires the buttons and sets the content weight, because both look up views by id in
 * that layout. Colors come from ThemeManager's config as color resource ids resolved through
 * getResources. Button colors are set once in onCreate, while the two background colors are
 * reapplied on every onResume. The event-listener overrides keep the menu-selection runnable and
 * the shared MenuItemPublisher in step.
 */
package org.zenlarix.base.activities;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.ThemeManager;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.custom_views.ButtonHelper;
import org.zenlarix.nm_support.menu.activities.Base_LeftNavigation_Activity;
import org.zenlarix.nm_support.menu.helper.HelpMode;
import org.zenlarix.nm_support.menu.helper.RootType;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

public class NMBase_ContactActivity extends Base_LeftNavigation_Activity {

    private static Logger _logger = LogManager.getLogger(NMBase_ContactActivity.class);

    /**
     * Returned by GetCurrentSubMenuItem as this screen's sub-item under the HELP root.
     */
    private final HelpMode helpMode = HelpMode.CONTACT;

    /**
     * Holds the runnable built in SetAllEventListener; ResetAllEventlistener sets it back to null.
     */
    private Runnable _onMenuItemSelected;

    // ---------------- LIFECYCLE -----------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setupButtons and updateContentWeight. Until the layout is set,
        // findViewById finds none of their views, and the casts and calls on those views would
        // fail.
        setContentView(LayoutIds.nmbase_contact);

        setupButtons();
        updateContentWeight();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateContentWeight();
    }

    // Content area gets a smaller layout weight in landscape
    private void updateContentWeight() {

        View contentBg = findViewById(ViewIds.nmbase_contact_contentbg);
        // The cast assumes the content view sits in a LinearLayout. The weight is changed on the
        // existing params object rather than set again.
        LinearLayout.LayoutParams slp = (LinearLayout.LayoutParams) contentBg.getLayoutParams();

        int orientation = getResources().getConfiguration()
                .orientation;

        // LinearLayout shares free space among its children in proportion to their weights, so 75
        // instead of 100 lowers this view's share whenever a sibling also has a weight.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            slp.weight = 75;
        } else
            slp.weight = 100;

    }

    @Override
    public void onResume() {
        super.onResume();

        // Theme colors are read again on each resume, so the backgrounds follow whatever
        // ThemeManager config is current when the screen returns to the foreground.
        findViewById(ViewIds.nmbase_contact_bg).setBackgroundColor(getResources().getColor(ThemeManager.getInstance().getConfig().getBackgroundResId()));
        findViewById(ViewIds.nmbase_contact_contentbg).setBackgroundColor(getResources().getColor(ThemeManager.getInstance().getConfig().getContentBackgroundColor()));
    }
    // ---------------- LIFECYCLE -----------------------------

    private StateListDrawable createButtonBackground() {
        // Builds a new drawable on every call so each button owns its own instance. A Drawable
        // keeps a single callback and set of bounds, so one instance cannot be shared across
        // views.
        StateListDrawable button = new StateListDrawable();
        ColorDrawable colorPressed = new ColorDrawable(getResources().getColor(ThemeManager.getInstance().getConfig().getButtonPressedColor()));
        ColorDrawable colorFocused = new ColorDrawable(getResources().getColor(ThemeManager.getInstance().getConfig().getButtonPressedColor()));
        ColorDrawable colorDefault = new ColorDrawable(getResources().getColor(ThemeManager.getInstance().getConfig().getButtonColor()));
        // States are matched in the order added, so pressed wins over focused. The empty state set
        // matches anything, so the default must come last or it would hide the other two. Pressed
        // and focused share the pressed color.
        button.addState(new int[]{android.R.attr.state_pressed}, colorPressed);
        button.addState(new int[]{android.R.attr.state_focused}, colorFocused);
        button.addState(new int[]{}, colorDefault);
        return button;
    }

    //----------------- SETUP BUTTONS ---------------------
    public void setupButtons() {

        Button support = (Button) findViewById(ViewIds.nmbase_contact_supp);
        Button vote = (Button) findViewById(ViewIds.nmbase_contact_rate);
        Button nmweb = (Button) findViewById(ViewIds.nmbase_contact_nmweb);
        Button nmyou = (Button) findViewById(ViewIds.nmbase_contact_nmyoutube);
        Button nmface = (Button) findViewById(ViewIds.nmbase_contact_nmfacebook);
        Button nmtwit = (Button) findViewById(ViewIds.nmbase_contact_nmtwitter);

        try {
            // Flag 0 asks only for the basic package fields. The text becomes two lines, for
            // example "VersionName: 1.4" and "VersionCode: 14".
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version =
                    "VersionName: " + pInfo.versionName + "\n"
                            + "VersionCode: " + pInfo.versionCode;
            TextView versionTV = (TextView) findViewById(ViewIds.nmbase_contact_version);
            versionTV.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the stack trace is printed and the version view keeps its
            // layout text; the buttons below are still set up.
            e.printStackTrace();
        }

        ButtonHelper.setBackground(support, createButtonBackground());
        support.setOnClickListener(new ContactEmailClickListener(this));

        // The rating button shows only when the support config has a target and that target
        // enables rating; a null target hides it. Its background and listener are set in both
        // cases.
        if (SupportModule.getInstance()
                .getConfig().getTarget() != null && SupportModule.getInstance()
                .getConfig().getTarget().isRatingEnabled())
            vote.setVisibility(View.VISIBLE);
        else
            vote.setVisibility(View.GONE);

        ButtonHelper.setBackground(vote, createButtonBackground());
        vote.setOnClickListener(new ContactRateClickListener(this));

        ButtonHelper.setBackground(nmweb, createButtonBackground());
        nmweb.setOnClickListener(new ContactWebLinkListener(this));

        ButtonHelper.setBackground(nmyou, createButtonBackground());
        nmyou.setOnClickListener(new ContactYoutubeListener(this));

        ButtonHelper.setBackground(nmface, createButtonBackground());
        nmface.setOnClickListener(new ContactFacebookListener(this));

        ButtonHelper.setBackground(nmtwit, createButtonBackground());
        nmtwit.setOnClickListener(new ContactTwitterListener(this));

        // Every button gets the same theme text color, read from the config once per button.
        support.setTextColor(getResources().getColor(ThemeManager.getInstance().getConfig().getButtonTextColor()));
        vote.setTextColor(getResources().getColor(ThemeManager.getInstance().getConfig().getButtonTextColor()));
        nmweb.setTextColor(getResources().getColor(ThemeManager.getInstance().getConfig().getButtonTextColor()));
        nmyou.setTextColor(getResources().getColor(ThemeManager.getInstance().getConfig().getButtonTextColor()));
        nmface.setTextColor(getResources().getColor(ThemeManager.getInstance().getConfig().getButtonTextColor()));
        nmtwit.setTextColor(getResources().getColor(ThemeManager.getInstance().getConfig().getButtonTextColor()));
    }

    //----------------- SETUP BUTTONS ---------------------

    // -------------------- BASE ACTIVITY -------------------
    @Override
    public void ResetAllEventlistener() {
        // Clears the base-class state and this screen's runnable, then purges the shared
        // MenuItemPublisher.
        super.ResetAllEventlistener();
        _onMenuItemSelected = null;
        MenuItemPublisher.getInstance().purge();
    }

    @Override
    public void InitEventListener() {
        // Reset runs before Set, so repeated calls start from empty state and end with one freshly
        // built runnable.
        this.ResetAllEventlistener();
        this.SetAllEventListener();
    }

    @Override
    public void SetAllEventListener() {
        // The runnable comes from the base class's GetMenuItemSelectedRunnable, bound to this
        // activity.
        _onMenuItemSelected = GetMenuItemSelectedRunnable(this);
    }

    @Override
    protected String GetCustomTitle() {
        return getResources().getString(StringResourceIds.nmcontact_title);
    }

    @Override
    public Object GetCurrentSubMenuItem() {
        // This value and GetCurrentRootType tell the navigation base class which root and sub-item
        // this screen stands for.
        return helpMode;
    }

    @Override
    public RootType GetCurrentRootType() {
        return RootType.HELP;
    }

    @Override
    public DrawerLayout GetDrawerLayout() {
        // Both drawer lookups use ids from the contact layout, so they only find views after
        // setContentView in onCreate.
        return ((DrawerLayout) findViewById(ViewIds.drawer_contact_layout));
    }

    @Override
    public View GetDrawerWrapper() {
        return findViewById(ViewIds.drawer_contact_menu);
    }
    // -------------------- BASE ACTIVITY -------------------
}
