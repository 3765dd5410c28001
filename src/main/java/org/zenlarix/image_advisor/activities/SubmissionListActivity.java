/*
 * Redirects to the refreshable list. onCreate logs an error and finishes, and when extras are
 * present it forwards the "nmia_user_submissions" flag to SubmissionListRefreshActivity. The other
 * members mirror that activity's list handling: filter and sort options, and a reload that builds
 * either a paged request or a request for the current user's submissions. The list callback is
 * posted to the UI thread.
 */
package org.zenlarix.image_advisor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import org.zenlarix.ViewIds;
import org.zenlarix.image_advisor.adapters.SubmissionListAdapter;
import org.zenlarix.image_advisor.baseactivities.NMIA_BaseActivity;
import org.zenlarix.image_advisor.listeners2.ListOptionsListener;
import org.zenlarix.image_advisor.model.SubmissionList;
import org.zenlarix.image_advisor.request_helper.request_data.PagedRequestData;
import org.zenlarix.image_advisor.request_helper.request_data.SubmissionListRequestData;
import org.zenlarix.image_advisor.request_task.AdvisorState;

public class SubmissionListActivity extends NMIA_BaseActivity implements ListOptionsListener
{
    /**
     * Filter choices carried by PagedRequestData and FilterDialogFragment; ALL is the default.
     */
    public enum ListOption_Filter
    {
        ALL,
        LOCKED,
        NOT_LOCKED
    }

    /**
     * Sort choices for paged requests; CREATED is the default.
     */
    public enum ListOption_Sort
    {
        CREATED,
        LAST_MODIFIED
    }

    ListView listView;

    SubmissionListAdapter adapter;
    int page = 0;

    private boolean showUserSubmissions = false;

    private ListOption_Filter filter = ListOption_Filter.ALL;
    private ListOption_Sort sort = ListOption_Sort.CREATED;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        _logger.error("Shouldnt get here!!! Dont know how this could happen!");
        // finish() only schedules the close, so the forwarding below still runs; without extras
        // nothing is started and the screen simply closes.
        finish();

        // Forwards to the refreshable list
        if( getIntent().getExtras() != null )
        {
            showUserSubmissions = getIntent().getExtras().getBoolean("nmia_user_submissions");

            Intent intent = new Intent(this, SubmissionListRefreshActivity.class);
            intent.putExtra("nmia_user_submissions", showUserSubmissions);

            startActivity(intent);
        }
    }

    public void showList()
    {
        findViewById(ViewIds.nmia_submissionlist_hint).setVisibility(View.GONE);
    }

    public void showEmptyView()
    {
        findViewById(ViewIds.nmia_submissionlist_hint).setVisibility(View.VISIBLE);
    }

    @Override
    public void onListOptionsChanged(ListOption_Filter filter, ListOption_Sort sort)
    {
        this.filter = filter;
        this.sort = sort;
        reloadList();
    }

    public void reloadList()
    {
        if(!showUserSubmissions)
        {
            // The paged request here never limits the list to one member (null).
            PagedRequestData data = new PagedRequestData(page, filter, sort, null);
            sendRequest(data, true);
        }
        else
        {
            // User submissions are fetched by the id AdvisorState returns for this context,
            // without a page.
            SubmissionListRequestData data = new SubmissionListRequestData(AdvisorState.getUserId(this));
            sendRequest(data, true);
        }
    }

    @Override
    public void onSubmissionListLoaded(SubmissionList submissionList)
    {
        // The loaded list is handed to a runnable on the UI thread.
        runOnUiThread(new SubmissionListLoadRunnable(this, submissionList));
    }
}
