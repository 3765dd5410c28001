/*
 * Shows an expert's profile. onCreate reads the expert id from the intent extras and sends an
 * ExpertRequest, and the loaded profile is handed to an ExpertProfileRunnable run on the UI
 * thread. Without extras the screen logs a warning and finishes immediately.
 */
package org.zenlarix.image_advisor.activities;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.ThemeManager;
import org.zenlarix.image_advisor.baseactivities.NMIA_BaseLeftMenuActionbarActivity;
import org.zenlarix.image_advisor.model.ExpertProfile;
import org.zenlarix.image_advisor.request_helper.request_data.ExpertRequest;
import org.zenlarix.nm_support.custom_views.UrlImageView;
import org.zenlarix.nm_support.menu.helper.RootType;

public class ExpertProfileActivity extends NMIA_BaseLeftMenuActionbarActivity
{
  TextView nameText, biographyText;
  UrlImageView thumbnail;

  private Integer expertId;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    setContentView(LayoutIds.nmia_expertprofile);

    getActionBar().setDisplayHomeAsUpEnabled(true);


    nameText = (TextView)findViewById(ViewIds.nmia_expertprofile_name_txt);
    biographyText = (TextView)findViewById(ViewIds.nmia_expertprofile_biography_txt);
    thumbnail = (UrlImageView)findViewById(ViewIds.nmia_expertprofile_thumbnail_img);

    // Missing extras and a null id both end in finish() with a warning, so no request is sent.
    if(getIntent().getExtras()!=null){
      // Autoboxed from Bundle.getInt, which returns 0 for a missing key.
      expertId = getIntent().getExtras().getInt("nmia_expert_id");

      if(expertId==null){
        _logger.warn("Dont know which Expert to show! _expertMemberId is NULL");
        finish();
      }else {
        _logger.trace("With ExpertId: " + expertId);

        // Sending request for Expert...
        ExpertRequest pagedRequest = new ExpertRequest(expertId.intValue());
        sendRequest(pagedRequest, false);

      }
    }else{
      _logger.warn("Dont know which Expert to show! extras are NULL");
      finish();
    }

  }

  @Override
  public void onResume() {
    super.onResume();

    applyOrientationLayout();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    applyOrientationLayout();
  }

  /**
   * Same rule as the vote screen: content weight 75 in landscape and 100 in portrait, with the
   * background taken from the current theme; it reruns on resume and on every configuration
   * change.
   */
  private void applyOrientationLayout()
  {
    View wrapperLayout = findViewById(ViewIds.nmia_content_wrapper);
    LinearLayout.LayoutParams listViewParams = (LinearLayout.LayoutParams) wrapperLayout.getLayoutParams();

    if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
      listViewParams.weight = 75;
    }else{
      listViewParams.weight = 100;
    }

    View v = findViewById(ViewIds.nmia_full_wrapper);
    v.setBackgroundColor(getResources().getColor(ThemeManager.getInstance().getConfig().getBackgroundResId()));
  }

  /**
   * The profile may arrive off the main thread, so the view update goes through runOnUiThread,
   * which runs it at once when already on the UI thread.
   */
  @Override
  public void onExpertProfileLoaded(ExpertProfile profile)
  {
    ExpertProfileRunnable r = new ExpertProfileRunnable(this,profile);
    runOnUiThread(r);
  }


  //************* Basemethodes ***************//
  @Override
  public Object GetCurrentSubMenuItem()
  {
    // No sub-menu entry is reported for this screen.
    return null;
  }

  @Override
  public RootType GetCurrentRootType()
  {
    return RootType.ONLINECONSULT;
  }

  @Override
  public DrawerLayout GetDrawerLayout()
  {
    // Uses the generic drawer ids of the profile layout.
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
    return getResources().getString(StringResourceIds.nmia_start_profile);
  }

  @Override
  public Drawable GetCustomIcon()
  {
    return getResources().getDrawable(DrawableIds.actionbar_ico_user);
  }
}
