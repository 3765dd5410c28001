/*
 * Shows a ranking list. It picks a member id from the "nmrank_memberid" extra, or else from the
 * logged-in user, and sends a RankRequestData with it. onRankLoaded hands the result to a
 * RankingUpdater on the UI thread, which can use the list view and adapter fields. The title is
 * set again on each resume.
 */
package org.zenlarix.image_advisor.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;

import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.image_advisor.adapters.RankAdapter;
import org.zenlarix.image_advisor.baseactivities.NMIA_BaseLeftMenuActionbarActivity;
import org.zenlarix.image_advisor.model.RankList;
import org.zenlarix.image_advisor.request_helper.request_data.RankRequestData;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_support.menu.helper.RootType;

public class RankActivity extends NMIA_BaseLeftMenuActionbarActivity {

    ListView rankListView;
    RankAdapter rankAdapter;
    /**
     * Stays null unless an extra or a login supplies an id; null is passed on to the request as it
     * is.
     */
    private Integer memberId = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.nm_rank);

        // The containsKey check matters because getInt would return 0 for a missing key, and 0
        // would pass as an id instead of null.
        if(this.getIntent().getExtras() != null && this.getIntent().getExtras().containsKey("nmrank_memberid")) {
            this.memberId = this.getIntent().getExtras().getInt("nmrank_memberid");
        }

        this.rankListView = (ListView)findViewById(ViewIds.nm_rank_list);

        // Falls back to the logged-in user's id only when no id was passed; when logged in,
        // loadData must return a user or GetId throws.
        if(this.memberId == null && LoginManager.getInstance().isLoggedIn(this))
            this.memberId = LoginManager.getInstance().loadData(this).GetId();


        // With no extra and no login, memberId is still null here.
        this.sendRequest(new RankRequestData(this.memberId),true);



    }

    @Override
    public void onRankLoaded(RankList ranking) {

        _logger.trace("GotRanking: " + ranking);

        // The ranking may arrive off the UI thread, so the list update is posted with
        // runOnUiThread.
        this.runOnUiThread(new RankingUpdater(this,ranking));
    }

    @Override
    public void onResume() {
        super.onResume();

        this.setTitle(this.GetCustomTitle());
    }

    @Override
    public Object GetCurrentSubMenuItem() {
        return null;
    }

    @Override
    public RootType GetCurrentRootType() {
        return null;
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
    public String GetCustomTitle() {
        return this.getResources().getString(StringResourceIds.nm_profile_ranking);
    }

    @Override
    public Drawable GetCustomIcon() {
        return this.getResources().getDrawable(DrawableIds.actionbar_ico_rankings);
    }
}
