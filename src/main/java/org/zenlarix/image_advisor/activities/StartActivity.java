/*
 * Start screen of the advisor. On every resume it sends a system status request, and once the
 * status arrives it loads the first page of all submissions. Help, status, list and profile
 * results come back through overrides of the base activity. The list and profile results are
 * handed to runnables posted with runOnUiThread. The StartScreen helper owns the screen's views
 * and is told whether to show the info help, based on the submission items held in AdvisorState.
 * The drawer and action bar hooks give the base class its drawer views, title and icon.
 */
package org.zenlarix.image_advisor.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.image_advisor.activities.SubmissionListActivity.ListOption_Filter;
import org.zenlarix.image_advisor.activities.SubmissionListActivity.ListOption_Sort;
import org.zenlarix.image_advisor.baseactivities.NMIA_BaseLeftMenuActionbarActivity;
import org.zenlarix.image_advisor.listeners.StartScreen;
import org.zenlarix.image_advisor.model.ApiSyncInfo;
import org.zenlarix.image_advisor.model.HelpData;
import org.zenlarix.image_advisor.model.OptionListMap;
import org.zenlarix.image_advisor.model.SpeciesResponse;
import org.zenlarix.image_advisor.model.SubmissionList;
import org.zenlarix.image_advisor.model.UserProfile;
import org.zenlarix.image_advisor.request_helper.request_data.PagedRequestData;
import org.zenlarix.image_advisor.request_helper.request_data.SystemStatusRequest;
import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.nm_login.activities.NMHomeActivity;
import org.zenlarix.nm_support.menu.helper.RootType;

public class StartActivity extends NMIA_BaseLeftMenuActionbarActivity
{
    /**
     * Helper bound to this activity that builds and refreshes the start screen views; created in
     * onCreate and re-initialised on each resume.
     */
    StartScreen helpView;
    /**
     * Passed to loadHelp on each resume; onCreate sets it to true for every new instance.
     */
    private boolean needsReload = true;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.nmia_start);
        helpView = new StartScreen(this);

        needsReload = true;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if(helpView != null)
        {
            // The existing helper re-reads its views, so each return to the screen shows fresh
            // state; a new helper is built only if the field was cleared.
            helpView.initViews();
        }
        else
        {
            helpView = new StartScreen(this);
        }

        loadHelp(needsReload);
	}



    /**
     * The same flag both enables the request and becomes the cache argument to sendRequest; a
     * loaded status comes back through onSystemStatusLoaded.
     */
    public void loadHelp(boolean useCache)
    {
        SystemStatusRequest request = new SystemStatusRequest();
        request.setEnabled(useCache);
        sendRequest(request, useCache);
    }

    /** A signed-out member is sent to sign in (the login home screen). */
    public void requireLogin()
    {
        startActivity(new Intent(this, NMHomeActivity.class));
    }

    public void loadHelpFromServer()
    {
        SystemStatusRequest data = new SystemStatusRequest();
        // Unlike loadHelp, this leaves the request's enabled state at its default and always
        // passes true to sendRequest.
        sendRequest(data, true);
    }

    public void loadSubmissions()
    {
        // Page 0, every submission, sorted by CREATED, not limited to one member (null); false is
        // passed as the cache argument.
        PagedRequestData data = new PagedRequestData(0, ListOption_Filter.ALL, ListOption_Sort.CREATED, null);
        sendRequest(data, false);
    }

    @Override
    public void onHelpLoaded(HelpData data)
    {
        if (data == null)
            _logger.error("Cannot get new help from online!");
        else
            _logger.info("Refreshes help from online!");

        // The info help is only shown when there are submissions to point to
        if(AdvisorState.getInfoItems() != null && AdvisorState.getInfoItems().getSubmissions() != null && AdvisorState.getInfoItems().getSubmissions().size() > 0)
            helpView.showInfoHelp();
        else
            helpView.hideInfoHelp();
    }

    @Override
    public void onSystemStatusLoaded(ApiSyncInfo apiSyncInfo)
    {
        // Status and submissions are chained: the list is requested only after the status reply,
        // whatever it contains.
        loadSubmissions();
    }

    @Override
    public void onSystemOptionsLoaded(OptionListMap options)
    {

    }

    @Override
    public void onSpeciesLoaded(SpeciesResponse speciesResponse)
    {

    }

    @Override
    public void onSubmissionListLoaded(SubmissionList submissionList)
    {
        // Posting to the UI thread lets the init task touch views, whichever thread delivers this
        // callback.
        runOnUiThread(new StartActivityInitTask(this));
    }

    @Override
    public void onProfileLoaded(UserProfile userProfile)
    {
        // The loaded profile goes to a result handler that likewise runs on the UI thread.
        runOnUiThread(new StartActivityResultHandler(this, userProfile));
    }

    @Override
    public Object GetCurrentSubMenuItem()
    {
        // The start screen selects no submenu item and no root type in the drawer.
        return null;
    }

    @Override
    public RootType GetCurrentRootType()
    {
        return null;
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
        return getResources().getString(StringResourceIds.nmmenu_onlineconsult);
    }

    @Override
    public Drawable GetCustomIcon()
    {
        return getResources().getDrawable(DrawableIds.actionbar_ico_consult);
    }
}
