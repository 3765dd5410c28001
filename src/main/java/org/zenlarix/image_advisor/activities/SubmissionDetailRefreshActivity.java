/*
 * Shows one submission, either from the list cached in AdvisorState or through a
 * SubmissionDetailRequest when the "nmia_submission_force_load_from_server" extra is set. onCreate
 * and onResume both make this choice and post UI work with runOnUiThread. Cached data is shown by
 * SubmissionDetailRefreshRunnable, and a loaded reply by SubmissionDetailRefreshTask. A reply
 * accepted by AdvisorState.updateSubmission replaces the held submission and id. The content
 * column's layout weight follows the orientation, and the drawer hooks place the screen under the
 * online consult root.
 */
package org.zenlarix.image_advisor.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Gallery;
import android.widget.LinearLayout;

import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.ThemeManager;
import org.zenlarix.image_advisor.baseactivities.NMIA_BaseLeftMenuActionbarActivity;
import org.zenlarix.image_advisor.listeners2.RequestResponseListener;
import org.zenlarix.image_advisor.listeners.SubmissionDetailController;
import org.zenlarix.image_advisor.model.Submission;
import org.zenlarix.image_advisor.request_helper.request_data.SubmissionDetailRequest;
import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.nm_support.menu.helper.RootType;

public class SubmissionDetailRefreshActivity extends NMIA_BaseLeftMenuActionbarActivity implements RequestResponseListener
{
    Submission submission;
    String[] imageUrls;
    Gallery gallery;
    SubmissionDetailController detailHelper;

    private Integer submissionId;
    ViewPager viewPager;

    /**
     * When true, the cached list is never consulted, and every create and resume sends a request
     * instead.
     */
    private boolean forceServerLoad = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.nmia_submissiondetailrefresh);

        if (getIntent().getExtras() != null)
        {
            submissionId = getIntent().getExtras().getInt("nmia_submission_id");
            // Defaults to false when the extra is absent.
            forceServerLoad = getIntent().getExtras().getBoolean("nmia_submission_force_load_from_server", false);
        }
        if (submissionId == null)
        {
            _logger.error("Started SubmissionDetail without ID");
            finish();
        }
        else
        {
            if(!forceServerLoad)
            {
                // equals matches the boxed id by value against each cached submission; the first
                // match wins.
                for (Submission s : AdvisorState.submissionList.submissions)
                {
                    if (s.getSubmissionId().equals(submissionId))
                    {
                        submission = s;
                        break;
                    }
                }
                if (submission == null)
                {
                    _logger.error("Didnt found Submission widh this id: " + submissionId);
                    showAlertDialog("Error", "Didnt found this Submission. Maybe its not on the server anymore. Please refresh the Submissionlist.", "OK", ColorResources.red);
                    // Setup stops without showing anything; dismissing the alert returns to
                    // StartActivity.
                    return;
                }
                _logger.debug("With Submission: " + submission);

                showSubmission();
            }
            else
            {
                loadSubmission(true);
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The cache lookup is repeated on every return, so a submission updated in AdvisorState
        // while the screen was hidden is shown. The field is not reset first: when no match is
        // found, a submission found earlier is kept and no alert appears.
        if(!forceServerLoad)
        {
            for (Submission s : AdvisorState.submissionList.submissions)
            {
                if (s.getSubmissionId().equals(submissionId))
                {
                    submission = s;
                    break;
                }
            }
            if (submission == null)
            {
                _logger.error("Didnt found Submission widh this id: " + submissionId);
                showAlertDialog("Error", "Didnt found this Submission. Maybe its not on the server anymore. Please refresh the Submissionlist.", "OK", ColorResources.red);
                return;
            }
            _logger.debug("With Submission: " + submission);

            showSubmission();
        }
        else
        {
            loadSubmission(true);
        }

        // Applied on every resume as well as on configuration changes.
        updateLayout();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        updateLayout();
    }

    private void updateLayout()
    {
        View wrapper = findViewById(ViewIds.nmia_content_wrapper);
        // The cast requires the wrapper to sit inside a LinearLayout; any other parent layout
        // would throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) wrapper.getLayoutParams();

        // Landscape lowers the content weight from 100 to 75; the share of space this gives
        // depends on the weights of its siblings.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            //activity is in landscape mode
            params.weight = 75;
        }
        else
        {
            params.weight = 100;
        }

        // The background colour comes from the current theme configuration and is resolved through
        // resources on each call.
        findViewById(ViewIds.nmia_full_wrapper).setBackgroundColor(getResources().getColor(ThemeManager.getInstance().getConfig().getBackgroundResId()));
    }

    public void showSubmission()
    {
        // Posting to the UI thread lets this be called from request callbacks as well as from
        // lifecycle methods.
        runOnUiThread(new SubmissionDetailRefreshRunnable(this));
    }

    @Override
    public void onCommentSubmitted()
    {
        // A posted comment triggers a fresh detail request for the same id.
        loadSubmission(true);
    }

    public void loadSubmission(boolean useCache)
    {
        sendRequest(new SubmissionDetailRequest(submissionId), useCache);
    }

    @Override
    public void onSubmissionLoaded(Submission result)
    {
        // A null reply leaves the held submission unchanged, but the refresh task is still posted.
        if(result != null)
        {
            // Only a reply that AdvisorState accepts replaces the held submission and id; a
            // rejected one keeps the current data.
            if(AdvisorState.updateSubmission(result))
            {
                submission = result;
                submissionId = submission.getSubmissionId();
            }
        }
        runOnUiThread(new SubmissionDetailRefreshTask(this));
    }

    @Override
    public void onMessageDialogResult()
    {
        Intent intent = new Intent(this, StartActivity.class);
        finish();
        startActivity(intent);
    }

    @Override
    public Object GetCurrentSubMenuItem()
    {
        return null;
    }

    @Override
    public RootType GetCurrentRootType()
    {
        // Places this screen under the online consult root of the drawer menu.
        return RootType.ONLINECONSULT;
    }

    @Override
    public DrawerLayout GetDrawerLayout()
    {
        return (DrawerLayout)findViewById(ViewIds.drawer_layout);
    }

    @Override
    public View GetDrawerWrapper()
    {
        return findViewById(ViewIds.drawer_menu);
    }

    @Override
    public String GetCustomTitle()
    {
        return getResources().getString(StringResourceIds.nmia_submission);
    }

    @Override
    public Drawable GetCustomIcon()
    {
        return getResources().getDrawable(DrawableIds.actionbar_ico_anfrage);
    }
}
