/*
 * Shows the message text of one info item, picked by the title passed in the launch intent. The
 * title goes straight into the title view. The message comes from the submissions or sightings
 * notices in the chosen content language, using the first notice whose title matches. If the
 * extras or the title are missing, the activity finishes. updateLayout sets the content weight by
 * orientation and applies the theme background on resume and on configuration change.
 */
package org.zenlarix.image_advisor.activities;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.ThemeManager;
import org.zenlarix.image_advisor.baseactivities.NMIA_BaseLeftMenuActionbarActivity;
import org.zenlarix.image_advisor.model.Notice;
import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.menu.helper.RootType;

public class PropertyDetailActivity extends NMIA_BaseLeftMenuActionbarActivity {


    /**
     * Key used to find the notice; a notice's _title must equal it exactly.
     */
    private String propertyTitle;

    /**
     * Read through getBoolean, which gives false when "nmprop_show_sightings" is absent, so the
     * submissions notices are the default source.
     */
    private boolean showSightings = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.nmia_propertydetail);

        TextView t = (TextView) this.findViewById(ViewIds.nmia_propertydetail_title);
        TextView m = (TextView) this.findViewById(ViewIds.nmia_propertydetail_message);

        if(this.getIntent().getExtras() == null) {
            _logger.warn("Dont know which property to show! extras are NULL");
            // finish() does not end onCreate. It is the if/else structure that keeps the rest from
            // running without extras.
            finish();
        } else {
            this.propertyTitle = this.getIntent().getExtras().getString("nmia_property_title");

            this.showSightings = this.getIntent().getExtras().getBoolean("nmprop_show_sightings");


            if(this.propertyTitle == null) {
                _logger.warn("Dont know which property to show! propertyTitle is NULL");
                // Same as above: the else branch is what stops the lookup when no title was
                // passed.
                finish();
            } else {
                _logger.trace("With Title: " + this.propertyTitle );

                t.setText(this.propertyTitle);


                ArrayList<Notice> noticeItems;

                if(showSightings == false) {
                    // The language argument is the two-letter code of the chosen content's locale,
                    // such as "de", so only notices in that language are searched.
                    noticeItems = AdvisorState.getInfoItems().getSubmissionsByLanguage(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale().getLanguage());

                } else {
                    noticeItems = AdvisorState.getInfoItems().getSightingsByLanguage(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale().getLanguage());

                }


                // The first notice with a matching title wins, and return stops the scan. If none
                // matches, the message view keeps whatever text the layout gives it.
                for(Notice n : noticeItems) {
                    // Each notice in the list needs a non-null _title, because equals is called on
                    // it.
                    if (n._title.equals(this.propertyTitle)) {
                        m.setText(n._message);
                        return;
                    }
                }

            }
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

    /**
     * Landscape gives the content wrapper weight 75, portrait 100; the LayoutParams object is
     * changed in place.
     */
    private void updateLayout() {
        LinearLayout.LayoutParams fragParams = (LinearLayout.LayoutParams) findViewById(ViewIds.nmia_content_wrapper).getLayoutParams();
        if (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE) {
            fragParams.weight = 75.0f;
        } else {
            fragParams.weight = 100.0f;
        }
        findViewById(ViewIds.nmia_full_wrapper).setBackgroundColor(getResources().getColor(ThemeManager.getInstance().getConfig().getBackgroundResId()));
    }

    @Override
    public Object GetCurrentSubMenuItem() {
        return null;
    }

    @Override
    public RootType GetCurrentRootType() {
        // No root type is given, unlike the list screen that opens these details.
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
        return this.getResources().getString(StringResourceIds.nmia_start_infohelp);
    }

    @Override
    public Drawable GetCustomIcon() {
        return this.getResources().getDrawable(DrawableIds.actionbar_ico_info_main);
    }
}
