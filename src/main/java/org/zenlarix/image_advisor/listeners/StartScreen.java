/*
 * Builds the start screen: it looks up its views on the given activity, tints the icons, attaches
 * click listeners and switches between logged-in and logged-out layouts. The constructor does all
 * of this through initViews, so the activity's content view must already be set; otherwise
 * findViewById returns null and the first setOnClickListener call fails. The header text and the
 * video entry come from AdvisorState's info items in the chosen content language. The screen
 * starts in the logged-out layout, and a stored login only triggers a member profile request.
 */
package org.zenlarix.image_advisor.listeners;

import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.ViewIds;
import org.zenlarix.image_advisor.activities.StartActivity;
import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.image_advisor.request_helper.request_data.MemberProfileRequest;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.util.ImageTints;

public class StartScreen {
    // ---------------- Screen Resources

    private LinearLayout submitLayout;

    private LinearLayout signInLayout;

    private LinearLayout userDetailLayout;

    private LinearLayout usernameLayout;

    private LinearLayout allSubmissionsLayout;

    private LinearLayout mySubmissionsLayout;

    private LinearLayout infoHelpLayout;

    private TextView usernameText;

    private TextView pointsText;
    private TextView votesText;
    private TextView requestsText;

    LinearLayout recentLayout;

    LinearLayout videoTutorialLayout;
    private TextView headerText;

    StartActivity activity;

    Logger _logger = LogManager.getLogger(StartScreen.class);

    // ---------------- Constructor

    public StartScreen(StartActivity activity) {
        this.activity = activity;
        initViews();
    }

    public boolean isValid() {
        return true;
    }

    public void initViews() {

        // Each lookup is cast to the widget type the layout must hold there; a different view type
        // throws ClassCastException.
        signInLayout = (LinearLayout) activity.findViewById(ViewIds.nmia_start_signin_layout);

        allSubmissionsLayout = (LinearLayout) activity.findViewById(ViewIds.nmia_start_allsubmissions_layout);

        infoHelpLayout = (LinearLayout) activity.findViewById(ViewIds.nmia_start_infohelp_layout);

        mySubmissionsLayout = (LinearLayout) activity.findViewById(ViewIds.nmia_start_mysubmissions_layout);

        pointsText = (TextView) activity.findViewById(ViewIds.nmia_start_points_text);
        votesText = (TextView) activity.findViewById(ViewIds.nmia_start_votes_text);
        requestsText = (TextView) activity.findViewById(ViewIds.nmia_start_requests_text);

        submitLayout = (LinearLayout) activity.findViewById(ViewIds.nmia_start_submit_layout);

        userDetailLayout = (LinearLayout) activity.findViewById(ViewIds.nmia_start_userdetail_layout);

        usernameLayout = (LinearLayout) activity.findViewById(ViewIds.nmia_start_username_layout);

        usernameText = (TextView) activity.findViewById(ViewIds.nmia_start_username_text);

        recentLayout = (LinearLayout) activity.findViewById(ViewIds.nmia_start_recent_layout);

        videoTutorialLayout = (LinearLayout) activity.findViewById(ViewIds.nmia_start_videotut_layout);

        // -------- Set Header

        headerText = (TextView) activity.findViewById(ViewIds.nmia_start_text);
        // The header is replaced only when info items exist and their description for the chosen
        // language code is non-empty; otherwise the layout's own text stays. The code comes from
        // Locale.getLanguage, e.g. "de" for a German locale.
        if (AdvisorState.getInfoItems() != null && !AdvisorState.getInfoItems().getDescription(SupportModule.getInstance().getLanguageHelper()
                .getChosenContent()
                .getLocale()
                .getLanguage()).equals("")) headerText.setText(AdvisorState.getInfoItems().getDescription(SupportModule.getInstance()
                .getLanguageHelper()
                .getChosenContent()
                .getLocale()
                .getLanguage()));

        // -------- Set Image Tints

        ImageTints.setAccentTint(activity.findViewById(ViewIds.nmia_start_allsubmissions_img));
        ImageTints.setAccentTint(activity.findViewById(ViewIds.nmia_start_infohelp_img));
        ImageTints.setAccentTint(activity.findViewById(ViewIds.nmia_start_mysubmissions_img));
        ImageTints.setAccentTint(activity.findViewById(ViewIds.nmia_start_user_img));
        ImageTints.setAccentTint(activity.findViewById(ViewIds.nmia_start_signin_img));
        ImageTints.setAccentTint(activity.findViewById(ViewIds.nmia_start_submit_img));
        ImageTints.setAccentTint(activity.findViewById(ViewIds.nmia_start_video_img));

        // -------- Assign Listener Classes

        signInLayout.setOnClickListener(new UserMenuClickListener(this));

        allSubmissionsLayout.setOnClickListener(new SubmissionListClickListener(this));

        infoHelpLayout.setOnClickListener(new PropertyListClickListener(this));

        // The username row opens the profile, but its enclosing user detail layout and
        // recentLayout get no listener here.
        usernameLayout.setOnClickListener(new OpenProfileListener(this));

        mySubmissionsLayout.setOnClickListener(new UserSubmissionsListener(this));

        submitLayout.setOnClickListener(new CreateSubmissionListener(this));

        // The video entry's listener is not set above because it depends on the tutorial URL,
        // which updateVideoTutorial resolves.
        updateVideoTutorial();

        collectGarbageOnUi();

        // The logged-out layout is shown even when a login is stored; only a later
        // updateForLoginState(true) switches it.
        updateForLoginState(false);

        if (AdvisorState.isLoggedIn(activity)) {

            _logger.info("Started WITH LoggedIn User " + AdvisorState.getUserId(activity));

            // With a stored login, the member profile for the stored user id is requested through
            // the activity.
            MemberProfileRequest refreshRequest = new MemberProfileRequest(AdvisorState.getUserId(activity));

            activity.sendRequest(refreshRequest, true);
        } else {
            _logger.info("Started without LoggedIn User!");
        }
    }

    /**
     * Shows the video entry and binds it to the URL only for a non-empty URL in the chosen
     * language; missing info items yield "" and hide it.
     */
    public void updateVideoTutorial() {
        String videoTutorialUrl = AdvisorState.getInfoItems() == null ? "" : AdvisorState.getInfoItems().getVideoUrl(SupportModule.getInstance()
                .getLanguageHelper()
                .getChosenContent()
                .getLocale()
                .getLanguage());

        boolean isValid = false;

        // Uri.parse accepts almost any string, so isValid stays false mainly when the URL is null.
        // The && below then short-circuits before videoTutorialUrl.equals would be reached.
        try {
            Uri.parse(videoTutorialUrl);
            isValid = true;
        } catch (Exception ex) {
        }

        if (isValid && AdvisorState.getInfoItems() != null && !videoTutorialUrl
                .equals("")) {
            videoTutorialLayout.setVisibility(View.VISIBLE);

            // Each call attaches a new listener that replaces the previous one.
            videoTutorialLayout.setOnClickListener(new UrlClickListener(this, videoTutorialUrl));
        } else {
            videoTutorialLayout.setVisibility(View.GONE);
        }
    }

    /**
     * System.gc only asks the VM to collect. runOnUiThread runs the ThumbnailLoader at once when
     * called on the UI thread and otherwise queues it.
     */
    public void collectGarbageOnUi() {
        System.gc();
        activity.runOnUiThread(new ThumbnailLoader(this));
    }

    /**
     * Both branches hide the statistic wrapper; the flag shows user detail and submit or sign-in,
     * never both.
     */
    public void updateForLoginState(boolean loggedIn) {
        if (loggedIn) {
            activity.findViewById(ViewIds.nmia_start_statistic_wrapper).setVisibility(View.GONE);

            userDetailLayout.setVisibility(View.VISIBLE);
            signInLayout.setVisibility(View.GONE);
            submitLayout.setVisibility(View.VISIBLE);

            // Shows the name with the points in brackets, e.g. "name (3)".
            usernameText.setText(AdvisorState.sightingFilter.getUsername() + " " + "(" + AdvisorState.sightingFilter.getTotalPoints() + ")");

            // Each statistic is written only when its value is non-null, so a null one keeps its
            // earlier text.
            if (AdvisorState.sightingFilter.getTotalPoints() != null || AdvisorState.sightingFilter.getTotalVotes() != null || AdvisorState.sightingFilter.getSubmissionCount() != null) {

                // Prefixing "" makes the value text, so setText does not take a number as a
                // resource id.
                if (AdvisorState.sightingFilter.getTotalPoints() != null) pointsText
                        .setText("" + AdvisorState.sightingFilter.getTotalPoints());

                if (AdvisorState.sightingFilter.getTotalVotes() != null) votesText
                        .setText("" + AdvisorState.sightingFilter.getTotalVotes());

                if (AdvisorState.sightingFilter.getSubmissionCount() != null) requestsText
                        .setText("" + AdvisorState.sightingFilter.getSubmissionCount());
            }
        } else {
            activity.findViewById(ViewIds.nmia_start_statistic_wrapper).setVisibility(View.GONE);

            userDetailLayout.setVisibility(View.GONE);
            signInLayout.setVisibility(View.VISIBLE);
            submitLayout.setVisibility(View.GONE);
        }
    }

    public void showInfoHelp() {
        infoHelpLayout.setVisibility(View.VISIBLE);
    }

    public void hideInfoHelp() {
        infoHelpLayout.setVisibility(View.GONE);
    }

}
