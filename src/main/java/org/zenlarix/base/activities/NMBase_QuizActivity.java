/*
 * Quiz screen with a navigation drawer and action bar items. onCreate immediately redirects: it
 * finishes this activity and starts NMBase_QuizNewActivity. The remaining lifecycle code works on
 * a QuizView. On resume it sets the quiz locale from the chosen names language and, when no view
 * exists or the quiz is on its HOME page, rebuilds the view. It then shows the loading layer and
 * loads on a background thread. Back returns a non-home quiz to HOME/START before leaving the
 * activity. refresh() lets the quiz view rebuild the action bar menu.
 */
package org.zenlarix.base.activities;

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

import org.zenlarix.LayoutIds;
import org.zenlarix.MenuRes;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_quiz.QuizApp;
import org.zenlarix.nm_quiz.enums.HomeMode;
import org.zenlarix.nm_quiz.enums.QuizPage;
import org.zenlarix.nm_quiz.ui.QuizView;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.menu.activities.Base_LeftNavigation_WithActionBarItems_Activity;
import org.zenlarix.nm_support.menu.helper.Refreshable;
import org.zenlarix.nm_support.menu.helper.RootType;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

public class NMBase_QuizActivity extends Base_LeftNavigation_WithActionBarItems_Activity implements Refreshable {
    // LOGGING =============================================================================================================
    private static Logger _logger = LogManager.getLogger(NMBase_QuizActivity.class);

    /**
     * Created in onResume and shared by pause, configuration, back handling and the loader
     * runnable.
     */
    QuizView quizController;
    // EVENTS ==============================================================================================================
    private Runnable _onMenuItemSelected;

    @Override
    protected int getActionBarMenuRes() {
        return MenuRes.menu_quiz;
    }

    @Override
    protected void handleActionBarItem(MenuItem item) {
        // Action bar item taps are only logged; no item triggers any action.
        _logger.trace("Do nothing if clicked on life!");
    }

    @Override
    protected void prepareActionBarMenu(Menu menu) {
    }

    @Override
    public void refresh() {
        // Invalidating forces the action bar menu to be rebuilt through getActionBarMenuRes and
        // prepareActionBarMenu; createView receives this activity as the Refreshable that calls
        // it.
        invalidateOptionsMenu();
    }

    // LIFECYCLE ===========================================================================================================
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.nmbase_quiz);

        //Redirect to the new quiz activity
        finish();
        // finish() only marks the activity to close, so starting the new quiz activity with this
        // context still works afterwards.
        Intent newQuiz = new Intent(this, NMBase_QuizNewActivity.class);

        this.startActivity(newQuiz);
    }

    @Override
    public void onResume() {
        super.onResume();
        QuizApp.getInstance().getConfig().setLocale(
                SupportModule.getInstance().getLanguageHelper().getChosenNames().getLocale());

        //Build local child controller if needed and updateUi if needed ---------------------------------------------------------------------------------------
        if (this.quizController == null || quizController.getQuizPage() == QuizPage.HOME) {
            // A new view is built when none exists or the quiz sits on HOME. A quiz in progress on
            // another page keeps its view across resumes.
            LinearLayout quizContent = (LinearLayout) findViewById(ViewIds.nmbase_quiz_content);
            RelativeLayout quizPopup = (RelativeLayout) findViewById(ViewIds.nmbase_quiz_popup);

            this.quizController = QuizApp.getInstance().createView(quizContent, quizPopup, this);

            // The loading layer is shown before the loader thread starts so the user sees it
            // during the background load.
            this.ShowLoadingLayer();
            new Thread(new QuizLoadRunnable(this)).start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Guarded because the controller is created only in onResume.
        if (quizController != null) {
            quizController.onPause();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Redraws the current question after a rotation or other configuration change.
        if (quizController != null) quizController.refreshWithQuestion();
    }

    @Override
    public void onBackPressed() {
        boolean handled = false;

        // Leaving a non-home page resets to HOME in START mode and consumes the press; only on
        // HOME does back close the activity.
        if (this.quizController.getQuizPage() != QuizPage.HOME) {
            this.quizController.setQuizPage(QuizPage.HOME);
            this.quizController.setHomeMode(HomeMode.START);
            this.quizController.refresh();
            handled = true;
        }

        if (handled == false) {
            super.onBackPressed();
        }
    }

    // OVERRIDDEN ==========================================================================================================
    @Override
    public void ResetAllEventlistener() {
        super.ResetAllEventlistener();

        _onMenuItemSelected = null;

        // Clears the menu-item subscribers so a new registration starts from an empty publisher.
        MenuItemPublisher.getInstance().purge();
    }

    @Override
    public void InitEventListener() {
        ResetAllEventlistener();
        SetAllEventListener();
    }

    @Override
    public void SetAllEventListener() {
        _onMenuItemSelected = GetMenuItemSelectedRunnable(this);
    }

    @Override
    public Object GetCurrentSubMenuItem() {
        return null;
    }

    @Override
    public View GetLoadingLayer() {
        return findViewById(ViewIds.nmbase_quiz_loading_layer);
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
}
