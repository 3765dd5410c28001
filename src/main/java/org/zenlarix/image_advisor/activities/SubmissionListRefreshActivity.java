/*
 * Pull-to-refresh list of submissions. It shows either the general paged list, optionally limited
 * to one member, or a member's own submissions. onCreate works out the mode and member id from the
 * subclass and the extras, wires the swipe, scroll and load-more listeners, sends a system status
 * request and then loads the list. loadList sends a PagedRequestData with the current page, filter
 * and sort, or a SubmissionListRequestData for the member. The reply returns through
 * handleSubmissionList and is applied on the UI thread by SubmissionListRefreshRunnable.
 */
package org.zenlarix.image_advisor.activities;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.MenuRes;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.ThemeManager;
import org.zenlarix.image_advisor.activities.SubmissionListActivity.ListOption_Filter;
import org.zenlarix.image_advisor.activities.SubmissionListActivity.ListOption_Sort;
import org.zenlarix.image_advisor.adapters.SubmissionListAdapter;
import org.zenlarix.image_advisor.baseactivities.NMIA_BaseLeftMenuActionbarMenuItemsActivity;
import org.zenlarix.image_advisor.dialog.FilterDialogFragment;
import org.zenlarix.image_advisor.listeners2.ListOptionsListener;
import org.zenlarix.image_advisor.model.SubmissionList;
import org.zenlarix.image_advisor.request_helper.request_data.PagedRequestData;
import org.zenlarix.image_advisor.request_helper.request_data.SubmissionListRequestData;
import org.zenlarix.image_advisor.request_helper.request_data.SystemStatusRequest;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_support.menu.helper.RootType;
import org.zenlarix.nm_support.menu.helper.SubmissionsMode;

public class SubmissionListRefreshActivity extends NMIA_BaseLeftMenuActionbarMenuItemsActivity implements ListOptionsListener
{
    ListView listView;

    SwipeRefreshLayout refreshLayout;
    private Button loadMoreButton;

    SubmissionListAdapter adapter;
    /**
     * Page index sent with each paged request; it starts at 0 and is not changed within this
     * class.
     */
    int page = 0;

    /**
     * True for the own-submissions subclass or when the "nmia_user_submissions" extra is set; it
     * selects the request type, the load-more button visibility, and the title and icon.
     */
    private boolean showUserSubmissions = false;

    private ListOption_Filter filter = ListOption_Filter.ALL;
    private ListOption_Sort sort = ListOption_Sort.CREATED;

    /**
     * Member whose submissions are requested; null when neither a login nor an extra supplies one,
     * which blocks the own-submissions mode.
     */
    private Integer memberId;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.nmia_submissionlistrefresh);

        // Mode and member are read only when extras exist, even for the subclass; without extras,
        // the paged list of every member is shown.
        if( getIntent().getExtras() != null )
        {
            // The own-submissions subclass ignores the extras' contents and takes the member id
            // from the stored login, if there is one.
            if(this instanceof MySubmissionListRefreshActivity)
            {
                showUserSubmissions = true;

                if(LoginManager.getInstance().isLoggedIn(this))
                {
                    memberId = LoginManager.getInstance().loadData(this).GetId();
                }
            }
            else
            {
                showUserSubmissions = getIntent().getExtras().getBoolean("nmia_user_submissions");

                // containsKey guards the lookup because getInt returns 0 for a missing key, which
                // would otherwise become member id 0.
                if(getIntent().getExtras().containsKey("nmia_only_from_member_id"))
                {
                    memberId = getIntent().getExtras().getInt("nmia_only_from_member_id");
                }
            }
        }

        _logger.debug("With ShowOnlyUserSubmissions: " + showUserSubmissions);

        listView = (ListView)findViewById(ViewIds.nmia_submissionlist_list);
        refreshLayout = (SwipeRefreshLayout)findViewById(ViewIds.nmia_submissionlist_refreshlayout);
        loadMoreButton = (Button)findViewById(ViewIds.nmia_submissionlist_loadmore_btn);

        // Four colours alternate light and dark in the refresh spinner.
        refreshLayout.setColorSchemeResources(ColorResources.nm_appspecific_light, ColorResources.nm_appspecific_dark, ColorResources.nm_appspecific_light, ColorResources.nm_appspecific_dark);
        refreshLayout.setOnRefreshListener(new SubmissionListRefreshListener(this));
        listView.setOnScrollListener(new SubmissionListScrollListener(this));
        listView.setOnScrollListener(new SubmissionListScrollEnabler(this));
        loadMoreButton.setOnClickListener(new SubmissionListLoadMoreClickListener(this));

        // Own submissions come in one request without a page, so the load-more button is hidden
        // for them.
        if(showUserSubmissions)
        {
            loadMoreButton.setVisibility(View.GONE);
        }
        else
        {
            loadMoreButton.setVisibility(View.VISIBLE);
        }

        // System status is requested with the request disabled and false as the cache argument,
        // before the first list load.
        SystemStatusRequest data = new SystemStatusRequest();
        data.setEnabled(false);
        sendRequest(data, false);

        loadList(true);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Button visibility is set again on each resume, matching the mode chosen in onCreate.
        if(showUserSubmissions)
        {
            loadMoreButton.setVisibility(View.GONE);
        }
        else
        {
            loadMoreButton.setVisibility(View.VISIBLE);
        }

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
        // The cast requires the wrapper to sit inside a LinearLayout; any other parent would throw
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) wrapper.getLayoutParams();

        // Landscape lowers the content weight from 100 to 75, leaving relatively more room to its
        // siblings.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            //activity is in landscape mode
            params.weight = 75;
        }
        else
        {
            params.weight = 100;
        }

        findViewById(ViewIds.nmia_full_wrapper).setBackgroundColor(getResources().getColor(ThemeManager.getInstance().getConfig().getBackgroundResId()));
        // Unlike the detail screen, the content wrapper here also takes the theme's content
        // background colour.
        findViewById(ViewIds.nmia_content_wrapper).setBackgroundColor(getResources().getColor(ThemeManager.getInstance().getConfig().getContentBackgroundColor()));
    }

    @Override
    protected int getActionBarMenuRes()
    {
        return MenuRes.nmia_menu_list;
    }

    @Override
    protected void handleActionBarItem(MenuItem menuItem)
    {
        // Only the filter action is handled: it opens the dialog seeded with the current filter
        // and sort, tagged "dialog_filter" in the support fragment manager.
        if(menuItem.getItemId() == ViewIds.action_filter)
        {
            FilterDialogFragment dialog = FilterDialogFragment.newInstance(this.filter, this.sort);
            dialog.show(getSupportFragmentManager(), "dialog_filter");
        }
    }

    @Override
    protected void prepareActionBarMenu(Menu menu)
    {
        // Own submissions are not filtered
        if(this instanceof MySubmissionListRefreshActivity)
        {
            menu.findItem(ViewIds.action_filter).setVisible(false).setEnabled(false);
        }
        else
        {
            menu.findItem(ViewIds.action_filter).setVisible(true).setEnabled(true);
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
        // A new filter or sort reloads at once, keeping the current page.
        loadList(true);
    }

    public void loadList(boolean useCache)
    {
        if(!showUserSubmissions)
        {
            PagedRequestData data = new PagedRequestData(page, filter, sort, memberId);
            sendRequest(data, useCache);
        }
        else
        {
            // The own-submissions request needs a member id; without one, a not-logged-in toast is
            // shown and nothing is sent. This branch always passes true to sendRequest, whatever
            // useCache says.
            if(memberId != null)
            {
                SubmissionListRequestData data = new SubmissionListRequestData(memberId);
                sendRequest(data, true);
            }
            else
            {
                Toast.makeText(this, getResources().getString(StringResourceIds.not_logged_in), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void handleSubmissionList(SubmissionList submissionList)
    {
        // The loaded list is applied on the UI thread by a runnable that receives it.
        runOnUiThread(new SubmissionListRefreshRunnable(this, submissionList));
    }

    @Override
    public Object GetCurrentSubMenuItem()
    {
        // Returns the all-submissions item whatever the value of showUserSubmissions.
        return SubmissionsMode.ALLSUBMISSIONS;
    }

    @Override
    public RootType GetCurrentRootType()
    {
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
        // Title and icon follow the mode: own submissions or all submissions.
        return showUserSubmissions ? getResources().getString(StringResourceIds.nmia_start_mysubmissions) : getResources().getString(StringResourceIds.nmia_start_allsubmissions);
    }

    @Override
    public Drawable GetCustomIcon()
    {
        return showUserSubmissions ? getResources().getDrawable(DrawableIds.actionbar_ico_anfrage_meine) : getResources().getDrawable(DrawableIds.actionbar_ico_anfrage_alle);
    }
}
