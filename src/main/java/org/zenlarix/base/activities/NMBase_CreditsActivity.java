/*
 * Shows a themed credits screen inside the left-navigation shell: a column of thirteen buttons,
 * each opening its own credit through a dedicated listener class. onCreate sets the layout before
 * setupButtons and updateContentWeight, since both find views by id in it. Button backgrounds and
 * text colors come from ThemeManager's config when the screen is created. The screen and content
 * background colors are reapplied on each onResume. The base-activity overrides give the
 * navigation shell this screen's title, root, sub-item and drawer views, and manage the
 * menu-selection runnable.
 */
package org.zenlarix.base.activities;

import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.ThemeManager;
import org.zenlarix.nm_support.custom_views.ButtonHelper;
import org.zenlarix.nm_support.menu.activities.Base_LeftNavigation_Activity;
import org.zenlarix.nm_support.menu.helper.HelpMode;
import org.zenlarix.nm_support.menu.helper.RootType;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

public class NMBase_CreditsActivity extends Base_LeftNavigation_Activity {

    private static Logger _logger = LogManager.getLogger(NMBase_CreditsActivity.class);

    /**
     * Returned by GetCurrentSubMenuItem to mark this screen as the credits entry under the HELP
     * root.
     */
    private final HelpMode helpMode = HelpMode.CREDITS;

    /**
     * Set in SetAllEventListener and cleared to null in ResetAllEventlistener.
     */
    private Runnable _onMenuItemSelected;

    // ---------------- LIFECYCLE -----------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place first. setupButtons and updateContentWeight cast and call
        // methods on views found by id, and before this line those lookups find nothing.
        setContentView(LayoutIds.nmbase_credits);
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
        View contentBg = findViewById(ViewIds.nmbase_credits_contentbg);
        // Assumes the content view's parent is a LinearLayout. The weight is written into the
        // params object the view already holds.
        LinearLayout.LayoutParams slp = (LinearLayout.LayoutParams) contentBg.getLayoutParams();

        int orientation = getResources().getConfiguration()
                .orientation;

        // A LinearLayout divides free space by the ratio of its children's weights. Dropping this
        // view from 100 to 75 in landscape shrinks its share whenever siblings carry weight too.
        // When onConfigurationChanged is delivered, this is the only thing recomputed.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            slp.weight = 75;
        } else
            slp.weight = 100;

    }
    // ---------------- LIFECYCLE -----------------------------

    private StateListDrawable createButtonBackground() {
        // Each call returns a fresh drawable, since one Drawable instance carries a single
        // callback and bounds and cannot serve several buttons. The thirteen buttons below each
        // get their own.
        StateListDrawable button = new StateListDrawable();
        ColorDrawable colorPressed = new ColorDrawable(getResources().getColor(ThemeManager.getInstance().getConfig().getButtonPressedColor()));
        ColorDrawable colorFocused = new ColorDrawable(getResources().getColor(ThemeManager.getInstance().getConfig().getButtonPressedColor()));
        ColorDrawable colorDefault = new ColorDrawable(getResources().getColor(ThemeManager.getInstance().getConfig().getButtonColor()));
        // The first matching state wins, so the order matters. Pressed is checked before focused,
        // and the empty state set, which matches every state, must be last as the fallback.
        // Pressed and focused both use the pressed color.
        button.addState(new int[]{android.R.attr.state_pressed}, colorPressed);
        button.addState(new int[]{android.R.attr.state_focused}, colorFocused);
        button.addState(new int[]{}, colorDefault);
        return button;
    }

    /**
     * Each button is found by id, given its own state-list background and bound to a listener
     * class that takes this activity. The text colors are then applied in a second pass.
     */
    private void setupButtons() {

        Button pd = (Button) findViewById(ViewIds.nmbase_credits_pd);
        // ButtonHelper.setBackground receives a new drawable each time; reusing one across buttons
        // would break the per-view drawable rule noted above.
        ButtonHelper.setBackground(pd, createButtonBackground());
        pd.setOnClickListener(new CreditsPublicDomainListener(this));

        Button ccby = (Button) findViewById(ViewIds.nmbase_credits_ccby2);
        ButtonHelper.setBackground(ccby, createButtonBackground());
        ccby.setOnClickListener(new CreditsCcBy2Listener(this));

        Button ccby4 = (Button) findViewById(ViewIds.nmbase_credits_ccby4);
        ButtonHelper.setBackground(ccby4, createButtonBackground());
        ccby4.setOnClickListener(new CreditsCcBy4Listener(this));

        Button ccby3 = (Button) findViewById(ViewIds.nmbase_credits_ccby3);
        ButtonHelper.setBackground(ccby3, createButtonBackground());
        ccby3.setOnClickListener(new CreditsCcBy3Listener(this));

        Button ccbysa = (Button) findViewById(ViewIds.nmbase_credits_ccbysa2);
        ButtonHelper.setBackground(ccbysa, createButtonBackground());
        ccbysa.setOnClickListener(new CreditsCcBySa2Listener(this));

        Button ccbysa3 = (Button) findViewById(ViewIds.nmbase_credits_ccbysa3);
        ButtonHelper.setBackground(ccbysa3, createButtonBackground());
        ccbysa3.setOnClickListener(new CreditsCcBySa3Listener(this));

        Button gnu = (Button) findViewById(ViewIds.nmbase_credits_gfdl);
        ButtonHelper.setBackground(gnu, createButtonBackground());
        gnu.setOnClickListener(new CreditsGfdlListener(this));

        Button fal = (Button) findViewById(ViewIds.nmbase_credits_fal);
        ButtonHelper.setBackground(fal, createButtonBackground());
        fal.setOnClickListener(new CreditsFalListener(this));

        Button openssl = (Button) findViewById(ViewIds.nmbase_credits_openssl);
        ButtonHelper.setBackground(openssl, createButtonBackground());
        openssl.setOnClickListener(new CreditsOpenSslListener(this));

        Button sqlchipher = (Button) findViewById(ViewIds.nmbase_credits_sqlcipher);
        ButtonHelper.setBackground(sqlchipher, createButtonBackground());
        sqlchipher.setOnClickListener(new CreditsSqlCipherListener(this));

        Button apache = (Button) findViewById(ViewIds.nmbase_credits_apache);
        ButtonHelper.setBackground(apache, createButtonBackground());
        apache.setOnClickListener(new CreditsApacheListener(this));

        Button icu = (Button) findViewById(ViewIds.nmbase_credits_icu);
        ButtonHelper.setBackground(icu, createButtonBackground());
        icu.setOnClickListener(new CreditsIcuListener(this));

        Button tiv = (Button) findViewById(ViewIds.nmbase_credits_tiv);
        ButtonHelper.setBackground(tiv, createButtonBackground());
        tiv.setOnClickListener(new CreditsTivListener(this));

        // All thirteen buttons get the same button text color from the current theme config,
        // resolved through getResources once per button. A button added above also needs a line
        // here, or it keeps its layout text color.
        pd.setTextColor(getResources().getColor(ThemeManager.getInstance().getConfig().getButtonTextColor()));
        ccby.setTextColor(getResources().getColor(ThemeManager.getInstance().getConfig().getButtonTextColor()));
        ccby3.setTextColor(getResources().getColor(ThemeManager.getInstance().getConfig().getButtonTextColor()));
        ccby4.setTextColor(getResources().getColor(ThemeManager.getInstance().getConfig().getButtonTextColor()));
        ccbysa.setTextColor(getResources().getColor(ThemeManager.getInstance().getConfig().getButtonTextColor()));
        ccbysa3.setTextColor(getResources().getColor(ThemeManager.getInstance().getConfig().getButtonTextColor()));
        gnu.setTextColor(getResources().getColor(ThemeManager.getInstance().getConfig().getButtonTextColor()));
        fal.setTextColor(getResources().getColor(ThemeManager.getInstance().getConfig().getButtonTextColor()));
        openssl.setTextColor(getResources().getColor(ThemeManager.getInstance().getConfig().getButtonTextColor()));
        sqlchipher.setTextColor(getResources().getColor(ThemeManager.getInstance().getConfig().getButtonTextColor()));
        apache.setTextColor(getResources().getColor(ThemeManager.getInstance().getConfig().getButtonTextColor()));
        icu.setTextColor(getResources().getColor(ThemeManager.getInstance().getConfig().getButtonTextColor()));
        tiv.setTextColor(getResources().getColor(ThemeManager.getInstance().getConfig().getButtonTextColor()));

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplied on every resume rather than once, so the two backgrounds pick up the theme
        // config that is current when the screen returns to the foreground. Both getters return
        // color resource ids.
        findViewById(ViewIds.nmbase_credits_bg).setBackgroundColor(getResources().getColor(ThemeManager.getInstance().getConfig().getBackgroundResId()));
        findViewById(ViewIds.nmbase_credits_contentbg).setBackgroundColor(getResources().getColor(ThemeManager.getInstance().getConfig().getContentBackgroundColor()));
    }

    // ---- BASE ACTIVITY ------------------------------
    @Override
    public void ResetAllEventlistener() {
        // Clears the base-class listeners, drops this screen's runnable, then purges the shared
        // MenuItemPublisher.
        super.ResetAllEventlistener();
        _onMenuItemSelected = null;
        MenuItemPublisher.getInstance().purge();
    }

    @Override
    public void InitEventListener() {
        // Reset always precedes Set, so calling init again never keeps a stale runnable; it ends
        // with one new runnable from the base class.
        this.ResetAllEventlistener();
        this.SetAllEventListener();
    }

    @Override
    public void SetAllEventListener() {
        // Built by the base class's GetMenuItemSelectedRunnable for this activity.
        _onMenuItemSelected = GetMenuItemSelectedRunnable(this);
    }

    @Override
    protected String GetCustomTitle() {
        return getResources().getString(StringResourceIds.nmcredits_title);
    }

    @Override
    public Object GetCurrentSubMenuItem() {
        // Paired with RootType.HELP from GetCurrentRootType to identify this screen to the
        // navigation base class.
        return helpMode;
    }

    @Override
    public RootType GetCurrentRootType() {
        return RootType.HELP;
    }

    @Override
    public DrawerLayout GetDrawerLayout() {
        // Uses ids from the credits layout, so it only finds the drawer after setContentView in
        // onCreate.
        return (DrawerLayout) findViewById(ViewIds.drawer_credits_layout);
    }

    @Override
    public View GetDrawerWrapper() {
        return findViewById(ViewIds.drawer_credits_menu);
    }
    // ---- BASE ACTIVITY ------------------------------
}
