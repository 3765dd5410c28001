/*
 * Hosts the quiz screen. On create it reads whether the user arrived from login, and for a
 * logged-in user it resubmits the latest image highscore, and the sound highscore when that type
 * is configured, if either is not yet marked as sent. The first resume builds a QuizController
 * over the content and popup views and starts quiz generation on a background thread; later
 * resumes only reapply the locale, theme colours and layout weight. The controller's current page
 * decides which action bar items prepareActionBarMenu shows, and back presses return the
 * controller to its HOME page before leaving the activity. The settings dialog and onSortChanged
 * both map SortMode to whether answer text is shown.
 */
package org.zenlarix.base.activities;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.LayoutIds;
import org.zenlarix.MenuRes;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.ThemeManager;
import org.zenlarix.base.application.BaseApplication;
import org.zenlarix.image_advisor.baseactivities.NMIA_BaseLeftMenuActionbarActivity;
import org.zenlarix.image_advisor.request_helper.request_data.HighscoreSubmitRequest;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_quiz.QuizApp;
import org.zenlarix.nm_quiz.model.GameState;
import org.zenlarix.nm_quiz.model.Highscore;
import org.zenlarix.nm_quiz.SortModeDialog;
import org.zenlarix.nm_quiz.enums.HomeMode;
import org.zenlarix.nm_quiz.enums.QuestionType;
import org.zenlarix.nm_quiz.enums.QuizPage;
import org.zenlarix.nm_quiz.ui.QuizController;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.menu.activities.Base_LeftNavigation_WithActionBarItems_Activity;
import org.zenlarix.nm_support.menu.helper.Refreshable;
import org.zenlarix.nm_support.menu.helper.RootType;
import org.zenlarix.nm_support.menu.helper.SortMode;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;
import org.zenlarix.nm_sightings.callbacks.SortModeCallback;

public class NMBase_QuizNewActivity extends Base_LeftNavigation_WithActionBarItems_Activity implements SortModeCallback, Refreshable {
    /**
     * Created in onResume and kept while the activity lives, so it is null until the first resume
     * and most callers check it first.
     */
    QuizController quizController;


    static Logger _logger = LogManager.getLogger(NMBase_QuizNewActivity.class);


    Runnable dismissAction;

    public void setDismissAction(Runnable dismissAction) {
        this.dismissAction = dismissAction;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.nmbase_quiz_new);

        // The flag is read only when the intent has extras that carry the key; otherwise
        // cameFromLogin keeps its false default.
        if(getIntent()!=null) {
            if (getIntent().getExtras() != null) {
                if(getIntent().getExtras().containsKey("nmquiz_came_from_login")){
                    cameFromLogin = getIntent().getExtras().getBoolean("nmquiz_came_from_login");
                }
            }
        }

        // Upload is tried only for a logged-in user. Each pending score is sent with a callback
        // that holds that Highscore object, and the Sound type is checked only when the quiz
        // config lists it.
        if (LoginManager.getInstance().isLoggedIn(this)) {
            //Check for unsent highscores on start
            Highscore imageHighscore = QuizApp.getInstance().getConfig().getGameItemCreator().getLatestHighscore(QuestionType.Image);
            if (imageHighscore != null && !imageHighscore.isSentToServer()) {
                NMIA_BaseLeftMenuActionbarActivity.sendRequestFromAnywhere(new HighscoreSubmitRequest(QuizApp.getInstance().getConfig().getGameItemCreator().getTypeName(QuestionType.Image), imageHighscore.getScore()), new HighscoreSentCallback(this, imageHighscore));
            }
            if (QuizApp.getInstance().getConfig().getQuestionTypes().contains(QuestionType.Sound)) {
                Highscore soundHighscore = QuizApp.getInstance().getConfig().getGameItemCreator().getLatestHighscore(QuestionType.Sound);
                if (soundHighscore != null && !soundHighscore.isSentToServer()) {
                    NMIA_BaseLeftMenuActionbarActivity.sendRequestFromAnywhere(new HighscoreSubmitRequest(QuizApp.getInstance().getConfig().getGameItemCreator().getTypeName(QuestionType.Sound), soundHighscore.getScore()), new HighscoreSentCallback(this, soundHighscore));
                }
            }
        }
    }

    /**
     * Sets the popup wrapper's LinearLayout weight to 75 in landscape and 100 otherwise, editing
     * the existing layout params in place. Called from onResume and onConfigurationChanged so the
     * weight follows each rotation.
     */
    private void updateWrapperWeight(){
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) findViewById(ViewIds.nmbase_quiz_wrapper_for_popup).getLayoutParams();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.weight = 75;
        } else {
            params.weight = 100;
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        // The locale is reapplied on every resume, so a language chosen elsewhere while this
        // screen was paused takes effect on return.
        QuizApp.getInstance().getConfig().setLocale(SupportModule.getInstance().getLanguageHelper().getChosenNames().getLocale());

        findViewById(ViewIds.nmbase_quiz_bg).setBackgroundColor(getResources().getColor(ThemeManager.getInstance().getConfig().getBackgroundResId()));
        findViewById(ViewIds.nmbase_quiz_wrapper_for_popup).setBackgroundColor(getResources().getColor(ThemeManager.getInstance().getConfig().getPopupColor()));
        // Only the first resume builds the controller; later resumes keep its page and state.
        // Arriving from login opens straight on the HIGHSCORE page, and question generation runs
        // on a separate thread, off the UI thread.
        if (quizController == null) {
            LinearLayout contentHost = (LinearLayout) findViewById(ViewIds.nmbase_quiz_content);
            RelativeLayout popupLayer = (RelativeLayout) findViewById(ViewIds.nmbase_quiz_popup);
            _logger.trace("NewQuizUi!");
            quizController = new QuizController(contentHost, popupLayer, this);
            quizController.setBusy(false);
            if (cameFromLogin) {
                quizController.setCurrentPage(QuizPage.HIGHSCORE);
                quizController.prepareLayouts();
            }
            new Thread(new QuizGenerateRunnable(this)).start();
        }

        updateWrapperWeight();

    }

    @Override
    public void onPause() {
        super.onPause();

        // Resets the controller's sound whenever the screen leaves the foreground; this is skipped
        // before the first resume.
        if (quizController != null)
            quizController.resetSound();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Android calls this only for configuration changes the activity handles itself. The
        // controller re-lays out and the wrapper weight is recomputed for the new orientation.
        super.onConfigurationChanged(newConfig);

        if (quizController != null)
            quizController.refresh();
        updateWrapperWeight();
    }

    @Override
    protected int getActionBarMenuRes() {
        return MenuRes.menu_quiz;
    }

    @Override
    protected void handleActionBarItem(MenuItem item) {
        _logger.trace("Actionbar Menu Item clicked! " + item.getItemId() + " - " + item.getTitle());
        if (item.getItemId() == ViewIds.menu_quiz_settings) {
            // Chooses the mode the dialog opens with: LATINNAME when a controller exists and hides
            // answer text, LOCALIZEDNAME otherwise, including before any controller exists.
            // onSortChanged applies the reverse mapping.
            SortMode mode = quizController != null && !quizController.isShowAnswerText() ? SortMode.LATINNAME : SortMode.LOCALIZEDNAME;
            SortModeDialog.newInstance(mode).show(getSupportFragmentManager(), "dialog_list");
        } else if (item.getItemId() == ViewIds.menu_quiz_statistics_reset) {
            // Reset needs confirmation: the yes button hands off to QuizResetStatsClickListener,
            // and cancel only closes the dialog.
            AlertDialog.Builder alert = new AlertDialog.Builder(this);

            alert.setTitle(getResources().getString(StringResourceIds.nmquiz_training_statistics));
            alert.setMessage(getResources().getString(StringResourceIds.nmquiz_reset_statistics));

            alert.setPositiveButton(getResources().getString(android.R.string.yes), new QuizResetStatsClickListener(this));
            alert.setNegativeButton(getResources().getString(android.R.string.cancel), null);
            alert.show();
        }
    }

    @Override
    protected void prepareActionBarMenu(Menu menu) {

        MenuItem life1 = menu.findItem(ViewIds.menu_quiz_life_1);
        MenuItem life2 = menu.findItem(ViewIds.menu_quiz_life_2);
        MenuItem life3 = menu.findItem(ViewIds.menu_quiz_life_3);

        MenuItem settings = menu.findItem(ViewIds.menu_quiz_settings);
        MenuItem statisticsReset = menu.findItem(ViewIds.menu_quiz_statistics_reset);

        MenuItem points = menu.findItem(ViewIds.menu_quiz_points);

        // Every item starts hidden and disabled, then the switch turns on only what the
        // controller's current page needs. With no controller, all items stay hidden.
        life1.setEnabled(false).setVisible(false);
        life2.setEnabled(false).setVisible(false);
        life3.setEnabled(false).setVisible(false);

        settings.setEnabled(false).setVisible(false);
        points.setEnabled(false).setVisible(false);
        statisticsReset.setEnabled(false).setVisible(false);

        if (quizController != null) {
            switch (quizController.getCurrentPage()) {
                case HOME:
                    // On HOME the settings item appears only when the application reports
                    // shouldShowSplash.
                    if (BaseApplication.getInstance().shouldShowSplash())
                        settings.setEnabled(true).setVisible(true);
                    break;
                case QUESTION:
                    if (!quizController.isTrainingMode()) {
                        // Lives are made visible but stay disabled, so they only display state.
                        // Points is the only item enabled on a non-training question page.
                        life1.setVisible(true);
                        life2.setVisible(true);
                        life3.setVisible(true);
                        points.setEnabled(true).setVisible(true);
                        // Writes the score into the points item's custom action view. Any failure
                        // in finding or casting that view is printed, and the rest of the menu is
                        // still prepared.
                        try {
                            ((TextView) ((RelativeLayout) points.getActionView()).findViewById(ViewIds.actionbar_quiz_points_txt)).setText("" + quizController.getScore());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // All lives are first set to the empty icon and then filled by count. With
                        // 2 lives, life1 and life2 turn full and life3 stays empty; with no stored
                        // game state, all three stay empty.
                        life1.setIcon(QuizApp.getInstance().getConfig().getEmptyLifeIcon());
                        life2.setIcon(QuizApp.getInstance().getConfig().getEmptyLifeIcon());
                        life3.setIcon(QuizApp.getInstance().getConfig().getEmptyLifeIcon());

                        if (QuizApp.getInstance().getConfig().getGameItemCreator().hasGameState(quizController.getQuestionType())) {
                            GameState state = QuizApp.getInstance().getConfig().getGameItemCreator().getGameState(quizController.getQuestionType());
                            if (state.getLifes() > 0)
                                life1.setIcon(QuizApp.getInstance().getConfig().getFullLifeIcon());
                            if (state.getLifes() > 1)
                                life2.setIcon(QuizApp.getInstance().getConfig().getFullLifeIcon());
                            if (state.getLifes() > 2)
                                life3.setIcon(QuizApp.getInstance().getConfig().getFullLifeIcon());
                        }
                    }
                    break;
                case TRAINING_STATISTIC:
                    // Only the training statistics page offers the reset item, and
                    // handleActionBarItem asks for confirmation before acting.
                    statisticsReset.setEnabled(true).setVisible(true);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back from any page other than HOME returns to HOME in START mode for the current
        // question type, stopping sound and rebuilding the layouts. Only at HOME does back leave
        // the activity.
        if (quizController.getCurrentPage() != QuizPage.HOME) {
            quizController.setCurrentPage(QuizPage.HOME);
            quizController.setModeFor(HomeMode.START, quizController.getQuestionType());
            quizController.stopSound();
            quizController.prepareLayouts();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void ResetAllEventlistener() {
        // Besides the base reset, this clears the stored menu-selection runnable and purges all
        // MenuItemPublisher subscribers.
        super.ResetAllEventlistener();
        _onMenuItemSelected = null;
        // Publisher
        MenuItemPublisher.getInstance().purge();
    }

    @Override
    public void InitEventListener() {
        // Reset comes before set, so each init starts from a cleared state before the runnable is
        // installed again.
        ResetAllEventlistener();
        SetAllEventListener();
    }

    @Override
    public void SetAllEventListener() {
        _onMenuItemSelected = GetMenuItemSelectedRunnable(this);
    }

    /**
     * Holds the runnable built in SetAllEventListener; ResetAllEventlistener clears it.
     */
    private Runnable _onMenuItemSelected;

    @Override
    public Object GetCurrentSubMenuItem() {
        return null;
    }

    @Override
    public View GetLoadingLayer() {
        return (findViewById(ViewIds.nmbase_quiz_loading_layer));
    }

    @Override
    protected Drawable GetCustomIcon() {
        return getResources().getDrawable(QuizApp.getInstance().getConfig().getIconResId());
    }

    @Override
    protected String GetCustomTitle() {
        return getResources().getString(StringResourceIds.nmquiz_title);
    }

    @Override
    public RootType GetCurrentRootType() {
        return null;
    }

    @Override
    public DrawerLayout GetDrawerLayout() {
        return (DrawerLayout) findViewById(ViewIds.drawer_quiz_layout);
    }

    @Override
    public View GetDrawerWrapper() {
        return findViewById(ViewIds.drawer_quiz_menu);
    }

    private boolean cameFromLogin = false;

    @Override
    public void refresh() {
        // Rebuilds the options menu so the action bar items can follow changes in the quiz.
        invalidateOptionsMenu();
    }


    @Override
    public void onSortChanged(SortMode newMode) {
        // A null mode is ignored, and so is any change made before the controller exists.
        // LOCALIZEDNAME shows answer text and every other mode hides it.
        if (newMode != null) {
            if (quizController != null) {
                if (newMode == SortMode.LOCALIZEDNAME) {
                    quizController.setShowAnswerText(true);
                } else {
                    quizController.setShowAnswerText(false);
                }

            }
        }
    }

}
