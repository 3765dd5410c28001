/*
 * Lists the info/help notices as one button per entry, for either submissions or sightings.
 * onCreate picks the mode, fills the description text and shows the video button only in
 * submissions mode with a usable URL. It then builds the buttons with populateProperties. When
 * nothing was built it sends a PropertyListRequest, and onHelpLoaded later runs a
 * PropertyListReloader on the UI thread. The same mode flag picks the drawer root type, the
 * sub-menu item and the title.
 */
package org.zenlarix.image_advisor.activities;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.ThemeManager;
import org.zenlarix.image_advisor.baseactivities.NMIA_BaseLeftMenuActionbarActivity;
import org.zenlarix.image_advisor.model.HelpData;
import org.zenlarix.image_advisor.model.Notice;
import org.zenlarix.image_advisor.request_helper.request_data.PropertyListRequest;
import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.custom_views.ButtonHelper;
import org.zenlarix.nm_support.menu.helper.RootType;
import org.zenlarix.nm_support.menu.helper.SightingsMode;
import org.zenlarix.nm_support.menu.helper.SubmissionsMode;

public class PropertyListActivity extends NMIA_BaseLeftMenuActionbarActivity {



    /**
     * Mode flag read once in onCreate; it drives both the notice source and the menu/title
     * getters.
     */
    boolean showSightings = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.nmia_propertylist);


        if(this.getIntent() != null && this.getIntent().getExtras() != null && this.getIntent().getExtras().containsKey("nmprop_show_sightings")) {
            this.showSightings = this.getIntent().getExtras().getBoolean("nmprop_show_sightings");
        }
        // The SubmissionPropertyListActivity subclass is always in submissions mode, whatever the
        // intent says.
        if(this instanceof SubmissionPropertyListActivity) {
            this.showSightings = false;
        }
        _logger.trace("ShowSightings: " + this.showSightings);

        String videoUrl = AdvisorState.getInfoItems().getVideoUrl(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale().getLanguage());

        Button videoButton = (Button)findViewById(ViewIds.nmia_info_video);

        boolean valid = false;

        // Uri.parse throws on a null string, which leaves valid false. Most other strings parse
        // without an exception, so this mainly screens out null.
        try {
            Uri.parse(videoUrl);
            valid = true;
        } catch(Exception e) {
            valid = false;
        }


        TextView infoView = (TextView)findViewById(ViewIds.nmia_info_text);

        if(showSightings == false) {
            // The description is only written when it is non-empty; otherwise the layout's own
            // text stays.
            if(AdvisorState.getInfoItems() != null && !AdvisorState.getInfoItems().getDescription(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale().getLanguage()).equals(""))
                infoView.setText(AdvisorState.getInfoItems().getDescription(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale().getLanguage()));
        } else {
            if(AdvisorState.getInfoItems() != null && !AdvisorState.getInfoItems().getSightingsDescription(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale().getLanguage()).equals(""))
                infoView.setText(AdvisorState.getInfoItems().getSightingsDescription(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale().getLanguage()));

        }


        // valid is checked before videoUrl.equals, so a null URL, which made valid false, never
        // reaches equals. The button needs submissions mode and a non-empty URL.
        if(showSightings == false && valid == true && AdvisorState.getInfoItems() != null && !videoUrl.equals("")) {
            // setPadding takes pixels: 15 left, top and bottom, 10 right.
            videoButton.setPadding(15,15,10,15);
            videoButton.setVisibility(View.VISIBLE);
            videoButton.setOnClickListener(new UrlClickListener(this, videoUrl,videoButton));
        } else {
            videoButton.setVisibility(View.GONE);
        }


        // populateProperties returns false when no non-persistent notice exists yet, which
        // triggers loading the list. The reload after onHelpLoaded fills it.
        if(!this.populateProperties()) {
            this.sendRequest(new PropertyListRequest(),true);
        }



    }

    @Override
    public void onResume() {
        super.onResume();

        updateLayout();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        updateLayout();
    }

    private void updateLayout() {
        LinearLayout.LayoutParams fragParams = (LinearLayout.LayoutParams) findViewById(ViewIds.nmia_content_wrapper).getLayoutParams();
        if (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE) {
            fragParams.weight = 75.0f;
        } else {
            fragParams.weight = 100.0f;
        }
        findViewById(ViewIds.nmia_full_wrapper).setBackgroundColor(getResources().getColor(ThemeManager.getInstance().getConfig().getBackgroundResId()));
        // Unlike the other screens, this one also gives the content wrapper the theme's content
        // background colour.
        findViewById(ViewIds.nmia_content_wrapper).setBackgroundColor(getResources().getColor(ThemeManager.getInstance().getConfig().getContentBackgroundColor()));
    }

    @Override
    public void onHelpLoaded(HelpData helpData) {
        this.runOnUiThread(new PropertyListReloader(this));
    }

    /**
     * Builds one inflated nmia_propertyitem button per non-persistent notice of the current mode
     * and language, and returns whether any were added. The views are appended to nmia_info_layout
     * without removing ones already there.
     */
    public boolean populateProperties() {

        LinearLayout listLayout = (LinearLayout)findViewById(ViewIds.nmia_info_layout);

        ArrayList<Notice> noItems;

        if(showSightings == false) {
            noItems = AdvisorState.getInfoItems().getSubmissionsByLanguage(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale().getLanguage());

        } else {
            noItems = AdvisorState.getInfoItems().getSightingsByLanguage(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale().getLanguage());

        }

        ArrayList<Notice> viewItems = new ArrayList<Notice>();

        for(Notice n : noItems) {
            // Persistent notices are left out of the list.
            if(n.isPersistent() == false)
                viewItems.add(n);
        }

        _logger.trace("Props: " + viewItems.size());
        int c = 0;
        for(Notice n : viewItems) {

            // c counts from 1, so c equals size only on the last item. With 3 items, the first two
            // get box_selector_top and the third gets box_selector_topbottom.
            c++;
            View v = View.inflate(this, LayoutIds.nmia_propertyitem, null);
            Button btn = (Button)v.findViewById(ViewIds.nmia_propertyitem_layout);

            btn.setText(n._title);

            if(c==viewItems.size())
                ButtonHelper.setBackground(btn, this.getResources().getDrawable(DrawableIds.box_selector_topbottom));
            else
                ButtonHelper.setBackground(btn,this.getResources().getDrawable(DrawableIds.box_selector_top));

            btn.setPadding(15,15,10,15);

            // Each button carries its own Notice to the click listener.
            btn.setOnClickListener(new PropertyItemClickListener(this,n));
            listLayout.addView(v);

        }

        return (viewItems.size() > 0);
    }

    @Override
    public Object GetCurrentSubMenuItem() {
        // The drawer's highlighted sub-item follows the mode: HELP under sightings or under
        // submissions.
        if(this.showSightings == true) {
            return SightingsMode.HELP;
        } else {
            return SubmissionsMode.HELP;
        }
    }

    @Override
    public RootType GetCurrentRootType() {
        if(this.showSightings == true) {
            return RootType.SIGHTINGS;

        } else {
            return RootType.ONLINECONSULT;
        }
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
        // Sightings mode uses the general information title; submissions mode uses the info/help
        // title.
        if(this.showSightings == true)
            return this.getResources().getString(StringResourceIds.nm_information);
        else
        return this.getResources().getString(StringResourceIds.nmia_start_infohelp);
    }

    @Override
    public Drawable GetCustomIcon() {
        return this.getResources().getDrawable(DrawableIds.actionbar_ico_info);
    }
}
