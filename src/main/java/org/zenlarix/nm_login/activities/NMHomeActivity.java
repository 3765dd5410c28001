/*
 * The activity is the login home screen. It wires a sign-in button, a registration button, an
 * underlined promo-code link and the Facebook manager's login button, and it reads intent extras
 * that record where the user came from: creating a sighting, liking one, submitting one, or
 * submitting a quiz score. Facebook login results arrive in onResult. There the user is stored,
 * and if the feedback carries a license, the stored modules are replaced and the configured start
 * activity may be restarted. Otherwise the activity finishes and routes onward. The Facebook
 * callback is HomeLoginCallback while the screen is resumed and a no-op after onStop, so only a
 * visible screen reacts to logins.
 */
package org.zenlarix.nm_login.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.licensing.ServiceLocator;
import org.zenlarix.nm_facebook.FacebookManager;
import org.zenlarix.nm_facebook.facebook.FacebookRequestError;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_login.baseactivities.NMLoginBaseFacebookActivity;
import org.zenlarix.nm_login.interfaces.Feedback;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.license.NMModule;
import org.zenlarix.nm_support.menu.helper.RootType;

public class NMHomeActivity extends NMLoginBaseFacebookActivity {
    static Logger _logger = LogManager.getLogger(NMHomeActivity.class);

    /**
     * These flags are set only from intent extras in onCreate. If any of them is true, a
     * successful login simply finishes this activity so the calling screen comes back.
     */
    boolean cameFromSighting = false, cameFromSightingLike = false, cameFromSightingSubmission = false;
    // Quiz
    Integer quizScore = null;
    /**
     * The quiz redirect needs both quizScore and quizActivityClass to be non-null. The score
     * itself is only tested for null here and is never forwarded.
     */
    Class quizActivityClass = null;

    // life cycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.nmlogin_home);


        // normal elements
        this.findViewById(ViewIds.nmhome_anmeldenbtn).setOnClickListener(new ValidationOpenClickListener(this));
        this.findViewById(ViewIds.nmhome_registrierenbtn).setOnClickListener(new HomeDetailClickListener(this));
        // facebook sign-in: the manager's login button, with its callbacks
        ((LinearLayout) this.findViewById(ViewIds.nmhome_signinwithfacebook)).addView(getFaceBookManager(false).getLoginButton());

        // promocode
        TextView voucherLink = (TextView) findViewById(ViewIds.nmhome_gotvoucher_txt);
        String html = getResources().getString(StringResourceIds.nmlogin_promocode_gotvoucher);
        SpannableString fuckingUglyString = new SpannableString(html);
        // The underline spans the whole text, from index 0 to its length, with no span flags.
        fuckingUglyString.setSpan(new UnderlineSpan(), 0, html.length(), 0);
        voucherLink.setText(fuckingUglyString);
        voucherLink.setOnClickListener(new HomePromocodeClickListener(this));

        // Each extra overwrites its field's default only when its key is present, so a missing key
        // leaves the flag false or the field null.
        if (this.getIntent() != null && this.getIntent().getExtras() != null) {
            // redirect from sighting create
            if (this.getIntent().getExtras().containsKey("nmlogin_came_from_create_sighting"))
                this.cameFromSighting = this.getIntent().getExtras().getBoolean("nmlogin_came_from_create_sighting");
            // redirect from submission create
            if (this.getIntent().getExtras().containsKey("nmlogin_came_from_create_submission_from_sighting"))
                this.cameFromSightingSubmission = this.getIntent().getExtras().getBoolean("nmlogin_came_from_create_submission_from_sighting");
            // redirect from sighting like
            if (this.getIntent().getExtras().containsKey("nmlogin_came_from_sighting_like"))
                this.cameFromSightingLike = this.getIntent().getExtras().getBoolean("nmlogin_came_from_sighting_like");
            // redirect from quiz submit score
            if (this.getIntent().getExtras().containsKey("nmlogin_came_from_submit_quiz_score"))
                this.quizScore = this.getIntent().getExtras().getInt("nmlogin_came_from_submit_quiz_score");
            if (this.getIntent().getExtras().containsKey("nmlogin_came_from_submit_quiz_score_activity")){
                try {
                    // Class.forName needs a fully qualified class name. If the extra is null or
                    // cannot be resolved, the exception is swallowed and quizActivityClass stays
                    // null, so the quiz redirect is skipped.
                    this.quizActivityClass = Class.forName(this.getIntent().getExtras().getString("nmlogin_came_from_submit_quiz_score_activity"));
                } catch (Exception e) { }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
        // Weights are recomputed after every configuration change and again in onResume, so the
        // layout always matches the current orientation.
        this.updateLayoutWeights();
    }

    private void updateLayoutWeights() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.findViewById(ViewIds.nmia_content_wrapper).getLayoutParams();
        // The content wrapper gets weight 75 in landscape and 100 otherwise. The border background
        // colour is applied in both cases.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            lp.weight = 75.0f;
        }else{
            lp.weight = 100.0f;
        }
        this.findViewById(ViewIds.nmia_full_wrapper).setBackgroundColor(this.getResources().getColor(ColorResources.nm_appspecific_border_bg));
    }

    @Override
    public void onStop(){
        super.onStop();
        // Swapping in the no-op callback keeps a login that completes while the screen is stopped
        // from triggering redirects or dialogs here. onResume installs the real callback again.
        getFaceBookManager(false).SetFacebookLoginCallback(new HomeLoginCallbackNoOp(this));
    }

    @Override
    public void onResult(Feedback feedback) {
        // Any open dialog is hidden first. On success a loading dialog is shown again while the
        // user and license are stored, then hidden at the end of the method.
        getLoadingHelper().HideLoadingDialog();
        if (feedback != null) {
            if (feedback.isSuccess()) {
                getLoadingHelper().ShowLoadingDialog();

                _logger.trace("GotUser: " + feedback.getUser());
                // The user is flagged as a Facebook user before being stored. clearUser followed
                // by setUser replaces whatever user was stored before.
                feedback.getUser().setFacebookUser(true);

                _logger.warn("Clear and set user " + feedback.getUser());
                LoginManager.getInstance().clearUser(this);
                LoginManager.getInstance().setUser(this, feedback.getUser());

                // check if user has license
                if(feedback.hasLicense()) {
                    // hadLicence is captured before the modules are replaced, so the later check
                    // can detect the change from no valid module to a valid one.
                    boolean hadLicence = ServiceLocator.getInstance().getConfig().getDatabase().hasValidModule(ServiceLocator.getInstance().getConfig().getModuleManager().getModuleType());
                    
                    ServiceLocator.getInstance().getConfig().getDatabase().removeZenlaRixRealModules();
                    ServiceLocator.getInstance().getConfig().getDatabase().removeZenlaRixRealModules();

                    // The license's module list is cast to ArrayList of NMModule, and every entry
                    // is inserted into the database.
                    for (NMModule module : (ArrayList<NMModule>) feedback.getLicense().getModules())
                        ServiceLocator.getInstance().getConfig().getDatabase().insertModule(module);

                    // The configured callback runs every time a license comes back, whether or not
                    // a restart follows.
                    ServiceLocator.getInstance().getConfig().getCallback().run();

                    // new license, restart app
                    if (ServiceLocator.getInstance().getConfig().hasConfigClass() && AppContext.getInstance() != null) {
                        // The app restarts only on a first activation. For example, a user with no
                        // valid module before and one now is restarted. A user who already had a
                        // valid module falls through to the normal redirect below.
                        if (!hadLicence && ServiceLocator.getInstance().getConfig().getDatabase().hasValidModule(ServiceLocator.getInstance().getConfig().getModuleManager().getModuleType())) {
                            if (AppContext.getInstance().isStartStateStored())
                                AppContext.startStateStored = false;

                            // go again to StartActivity
                            Intent restart = new Intent(this, ServiceLocator.getInstance().getConfig().getConfigClass());

                            this.finish();
                            // Callers from the sighting flows get only_finish_after_start_app. All
                            // others get NMUserActivity's class name as activity_after_start_app.
                            if (this.cameFromSighting || this.cameFromSightingLike || this.cameFromSightingSubmission)
                                restart.putExtra("only_finish_after_start_app", true);
                            else
                                restart.putExtra("activity_after_start_app", NMUserActivity.class.getName());
                            this.startActivity(restart);

                            // This return skips both the redirect below and the closing
                            // HideLoadingDialog.
                            return;
                        }
                    }
                }

                // redirect
                if (this.cameFromSighting || this.cameFromSightingLike || this.cameFromSightingSubmission) {
                    // Finishing returns to the sighting screen that sent the user here.
                    this.finish();
                } else if (this.quizScore != null && this.quizActivityClass != null) {
                    Intent quiz = new Intent(this, this.quizActivityClass);
                    // The quiz activity is told it was reopened from login via the
                    // nmquiz_came_from_login extra.
                    quiz.putExtra("nmquiz_came_from_login", true);
                    this.finish();
                    startActivity(quiz);
                } else {
                    Intent userWrapperActivity = new Intent(this, NMUserActivity.class);
                    this.finish();
                    startActivity(userWrapperActivity);
                }
            } else {
                // A failed login shows the feedback's own message in an error dialog with an OK
                // button.
                getLoadingHelper().showMessageDialog(this.getResources().getString(StringResourceIds.nmlogin_dialog_error), feedback.GetMessage(), "OK");
            }
        } else {
            // A null feedback is reported with the string resource nmlogin_dialog_youneedinet.
            getLoadingHelper().showMessageDialog(this.getResources().getString(StringResourceIds.nmlogin_dialog_error), this.getResources().getString(StringResourceIds.nmlogin_dialog_youneedinet), "OK");
        }

        getLoadingHelper().HideLoadingDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.updateLayoutWeights();
        // The real callback is registered on every resume, undoing the no-op set in onStop.
        getFaceBookManager(false).SetFacebookLoginCallback(new HomeLoginCallback(this));
        // If a user is already logged in, this screen closes right away instead of offering login
        // again.
        if (LoginManager.getInstance().isLoggedIn(this))
            this.finish();
    }

    @Override
    public DrawerLayout GetDrawerLayout() {
        return (DrawerLayout) findViewById(ViewIds.drawer_layout);
    }

    @Override
    public View GetDrawerWrapper() {
        return findViewById(ViewIds.drawer_menu);
    }

    @Override
    public void onBackPressed() {
        // Back navigation goes to a configured activity when one is mapped. Otherwise the default
        // back behaviour runs.
        if (!redirectToStoredActivity())
            super.onBackPressed();
    }

    public boolean redirectToStoredActivity() {
        boolean retValue = false;

        // The map is keyed by the runtime class, so a subclass needs its own entry to be
        // redirected.
        if (LoginManager.getInstance().getConfig().getBackNavigationMap().containsKey(this.getClass())) {
            _logger.info("Contains key: " + this.getClass().getSimpleName() + " to: " + ((Class) LoginManager.getInstance().getConfig().getBackNavigationMap().get(this.getClass())).getSimpleName());
            // The mapped activity is started without finishing this one. Returning true stops
            // onBackPressed from also running the default handling.
            this.startActivity(new Intent(this, (Class) LoginManager.getInstance().getConfig().getBackNavigationMap().get(this.getClass())));
            retValue = true;
        } else {
            _logger.debug("HasNoEntry for " + this.getClass().getSimpleName());
        }

        return retValue;
    }

    /**
     * this method can be safely called anywhere, the ui
     * will not crash but the Intent will simply not be opened.
     *
     * A log message will be written if starting the activity fails.
     *
     * @param intent the intent to start
     */
    final void startActivitySafely(Intent intent) {
        try {
            this.startActivity(intent);
        } catch (Exception e) {
            _logger.error(e.toString());
        }
    }

    @Override
    public Integer getFrameLayoutId() {
        return ViewIds.nmhome_facebook_fragment_container;
    }

    @Override
    public void doAfterRequest_UpdateUi(FacebookManager.PendingAction pendingAction, FacebookRequestError error) {
        // Posting through runOnUiThread lets HomeUpdateUiRunnable touch views on the UI thread,
        // whichever thread calls this method.
        this.runOnUiThread(
                new HomeUpdateUiRunnable(this, pendingAction, error)
        );
    }

    @Override
    public String GetCustomTitle() {
        return this.getResources().getString(StringResourceIds.nmlogin_home);
    }

    @Override
    public Drawable GetCustomIcon() {
        return this.getResources().getDrawable(DrawableIds.actionbar_ico_location);
    }

    @Override
    public Object GetCurrentSubMenuItem(){
        return null;
    }

    @Override
    public RootType GetCurrentRootType(){
        return null;
    }
}
