/*
 * Shows one submission chosen by the "nmia_submission_id" extra, taken from the list cached in
 * AdvisorState rather than fetched. Its photo URLs feed a gallery with an indicator adapter, and
 * SubmissionDetailBinder binds the rest of the details. After a comment is posted, the submission
 * is requested again. When AdvisorState accepts the update, the activity restarts itself with the
 * same id, so the new instance reads the updated cache. A missing submission raises an alert, and
 * dismissing it leads back to StartActivity.
 */
package org.zenlarix.image_advisor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Gallery;

import org.zenlarix.ColorResources;
import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.image_advisor.adapters.IndicatorGalleryAdapter;
import org.zenlarix.image_advisor.baseactivities.NMIA_BaseActivity;
import org.zenlarix.image_advisor.listeners2.RequestResponseListener;
import org.zenlarix.image_advisor.listeners.SubmissionDetailBinder;
import org.zenlarix.image_advisor.model.PhotoInfo;
import org.zenlarix.image_advisor.model.Submission;
import org.zenlarix.image_advisor.request_helper.request_data.SubmissionDetailRequest;
import org.zenlarix.image_advisor.request_task.AdvisorState;

public class SubmissionDetailActivity extends NMIA_BaseActivity implements RequestResponseListener
{
	/**
	 * Boxed so that null can mark a missing id; it is checked before any lookup.
	 */
	private Integer submissionId;
    private Submission submission;
    private String[] imageNames;
    private Gallery gallery;

    private SubmissionDetailBinder detailAdapter;

    ViewPager pager;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.nmia_submissiondetail);

        if (getIntent().getExtras() != null)
        {
            submissionId = getIntent().getExtras().getInt("nmia_submission_id");
        }
        if (submissionId == null)
        {
            _logger.error("Started SubmissionDetail without ID");
            finish();
        }
        else
        {
            for (Submission s : AdvisorState.submissionList.submissions)
            {
                // equals compares values; == on boxed Integers would compare identities and could
                // miss ids outside the small cached range, such as 500.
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
                // Setup stops here, leaving gallery, pager and binder unset; the dialog result
                // then finishes the screen.
                return;
            }
            _logger.debug("With Submission: " + submission);

            // One slot per photo: a submission with three photos fills indexes 0 to 2, and the
            // adapter is told to show 3 items.
            imageNames = new String[submission.getPhotos().size()];

            int count = 0;
            for (PhotoInfo p : submission.getPhotos())
            {
                imageNames[count] = p.getUrl();
                count++;
            }

            gallery = (Gallery) findViewById(ViewIds.nmia_submissiondetail_gallery);
            IndicatorGalleryAdapter adapter = new IndicatorGalleryAdapter(gallery, this, imageNames.length);
            gallery.setAdapter(adapter);
            gallery.setOnItemSelectedListener(new SubmissionDetailSpinnerListener(this));

            pager = (ViewPager) findViewById(ViewIds.nmia_submissiondetail_view_pager);

            detailAdapter = new SubmissionDetailBinder(this, submission);
        }

    }

    @Override
    public void onCommentSubmitted()
    {
        sendRequest(new SubmissionDetailRequest(submissionId), true);
    }

    @Override
    public void onSubmissionLoaded(Submission result)
    {
        if(AdvisorState.updateSubmission(result))
        {
            // Calling finish() before startActivity replaces this instance, so back navigation
            // does not return to the outdated copy.
            Intent dbIntent = new Intent(SubmissionDetailActivity.this, SubmissionDetailActivity.class);
            dbIntent.putExtra("nmia_submission_id", submissionId);
            finish();
            startActivity(dbIntent);
        }
    }

    @Override
    public void onMessageDialogResult()
    {
        Intent intent = new Intent(this, StartActivity.class);
        finish();
        startActivity(intent);
    }
}
