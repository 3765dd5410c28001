/*
 * Decides on creation whether to show the fullscreen intro tour or go straight to the welcome
 * screen. If the tour is shown, it builds the pages from a JSON app setting and starts a
 * background thread that caches their photos. It then wires up a ViewPager, a row of page
 * indicator images and a start button. Each page selection reaches showPage through
 * PageChangeListener; showPage adds the page to a static seen set, refreshes the indicators and
 * calls updateStartButton. That button moves to the next page until the seen set is at least as
 * large as the page count, then ends the tour through StartAppClickListener.
 */
package org.zenlarix.base.fullscreen_intro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.ThemeManager;
import org.zenlarix.base.activities.NMBase_WelcomeActivity;
import org.zenlarix.download.activities.NMDownload_MultiplePacksActivity;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.custom_views.ButtonHelper;
import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;
import org.zenlarix.nm_support.menu.helper.DrawableUtils;

public class NMBase_FullscreenIntroActivity extends Activity {
    /**
     * Package-private so NextPageClickListener can read and move the current item.
     */
    ViewPager viewPager;
    /**
     * Set once the pages are parsed; updateStartButton compares the seen set against it.
     */
    private static Integer pageCount;
    private Button startButton;

    /**
     * Static, so positions seen by an earlier instance of this activity in the same process still
     * count; it holds boxed Integer positions.
     */
    private static HashSet seenPages = new HashSet();

    /**
     * Also used by PhotoCacheLoader for its trace output.
     */
    static Logger _logger = LogManager.getLogger(NMBase_FullscreenIntroActivity.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These calls run before the skip decision, so a skipped tour still passes through them.
        Base_ActionBar_Activity.SetInstance(this);
        Base_ActionBar_Activity.AddActivityToHistory_onCreate(this);
        // The downloader's static stop flag is set on every creation, whether or not the tour is
        // then shown.
        NMDownload_MultiplePacksActivity.timerStopRequested = true;

        _logger.warn("FullscreenIntro: CameFromFirstStart: " + Base_ActionBar_Activity.CAME_FROM_FIRST_START + " - StartedTourFromDownloader: "
                + Base_ActionBar_Activity.STARTED_TOUR_FROM_DOWNLOADER + " - ShouldSkip: " + SettingsHolder.getInstance().getSettings().getSettingsStore().isSkipFullscreenIntro());

        boolean showFullscreenIntro = true;
        // The tour is hidden only when the skip setting is on and either the first-start flag is
        // true or the downloader flag is true. Example: skip on, first start false, downloader
        // false leaves showFullscreenIntro true.
        if (SettingsHolder.getInstance().getSettings().getSettingsStore().isSkipFullscreenIntro()) {
            if (Base_ActionBar_Activity.CAME_FROM_FIRST_START != true) {
                if (Base_ActionBar_Activity.STARTED_TOUR_FROM_DOWNLOADER == true) {
                    showFullscreenIntro = false;
                }
            } else {
                showFullscreenIntro = false;
            }
        }

        if (!showFullscreenIntro) {
            // Only the skip path clears the downloader flag; on the tour path it keeps its value.
            Base_ActionBar_Activity.STARTED_TOUR_FROM_DOWNLOADER = false;
            Intent welcomeIntent = new Intent(this, NMBase_WelcomeActivity.class);
            startActivity(welcomeIntent);
            // Finishing here means no blank intro screen is left behind the welcome activity.
            finish();
        } else {

            setContentView(LayoutIds.nmbase_fullscreenintro);

            viewPager = (ViewPager) findViewById(ViewIds.nmbase_fullscreenintro_viewpager);

            ArrayList<FullscreenIntroPage> pages = new ArrayList<FullscreenIntroPage>();

            // Expected to be a JSON array of objects, each with title_key and text_key. A null
            // value leaves the page list empty.
            String keyString = SettingsHolder.getInstance().getSettings().getItemsDb().getAppSetting("tour_keys");

            if (keyString != null) {
                try {
                    JSONArray keyArray = new JSONArray(keyString);
                    for (int position = 0; position < keyArray.length(); position++) {
                        JSONObject tourPageSettings = keyArray.getJSONObject(position);
                        // Image names are 1-based: position 0 maps to splash_photo_1, position 1
                        // to splash_photo_2. A missing drawable gives id 0.
                        int imageResourceId = getDrawableIdByName("splash_photo_" + (position + 1));
                        // Keys with no matching string resource are shown as the raw key text.
                        String titleValue = getStringByName(tourPageSettings.getString("title_key"));
                        String textValue = getStringByName(tourPageSettings.getString("text_key"));

                        pages.add(new FullscreenIntroPage(imageResourceId, titleValue, textValue));
                    }

                } catch (Exception ex) {
              /* pages parsed so far are kept */
                }
            }

            // With no pages this is 0, so updateStartButton offers the start action at once,
            // because the seen set size is never below 0.
            pageCount = pages.size();
            // Runs at the same time as the adapter. Both use the same cache key, so either one may
            // decode a given photo first.
            Thread cacheLoader = new Thread(new PhotoCacheLoader(this, pages));
            cacheLoader.start();

            // The start-button wrapper is passed along so PaddingUpdater can measure from its top.
            PhotoPagerAdapter adapter = new PhotoPagerAdapter(this, pages, findViewById(ViewIds.nmbase_fullscreenintro_startapp_wrapper));
            viewPager.setAdapter(adapter);
            viewPager.setOnPageChangeListener(new PageChangeListener(this));

            startButton = (Button) findViewById(ViewIds.nmbase_fullscreenintro_startapp);
            startButton.setBackgroundColor(getResources().getColor(ThemeManager.getInstance().getConfig().getButtonColor()));
            startButton.setTextColor(getResources().getColor(ThemeManager.getInstance().getConfig().getButtonTextColor()));

            // Must come before showPage, which walks the indicator images this creates.
            buildGallery(pages.size());

            // Marks page 0 as seen and checks its indicator, because the listener only reports
            // later selections.
            showPage(0);

            updateStartButton();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Base_ActionBar_Activity.SetInstance(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Base_ActionBar_Activity.SetInstance(this);
    }

    /**
     * Resolves a string resource by name in this package, falling back to the name itself when
     * getIdentifier returns 0.
     */
    private String getStringByName(String name) {
        String packageName = getPackageName();
        int resId = getResources().getIdentifier(name, "string", packageName);
        if (resId != 0) {
            return getString(resId);
        } else {
            return name;
        }
    }

    /**
     * Returns 0 when no drawable with that name exists.
     */
    private int getDrawableIdByName(String name) {
        String packageName = getPackageName();
        int resId = getResources().getIdentifier(name, "drawable", packageName);
        return resId;
    }

    /**
     * Clears the indicator row and adds one image per page. Only the first image starts checked,
     * because counter equals the loop index.
     */
    public void buildGallery(int numberOfPictures) {
        LinearLayout ll = (LinearLayout) findViewById(ViewIds.nmbase_fullscreenintro_gallery);
        ll.removeAllViews();
        int counter = 0;
        for (int i = 0; i < numberOfPictures; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setPadding(5, 10, 5, 5);
            if (counter++ == 0) {
                imageView.setImageDrawable(DrawableUtils.loadDrawable(ThemeManager.getInstance().getConfig().getCheckedResId(), this));
            } else {
                imageView.setImageDrawable(DrawableUtils.loadDrawable(ThemeManager.getInstance().getConfig().getUncheckedResId(), this));
            }
            imageView.setAdjustViewBounds(true);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ll.addView(imageView);
        }
    }

    /**
     * In a StateListDrawable the first matching entry wins, so specific states are added before
     * the catch-all.
     */
    public StateListDrawable createButtonBackground() {
        // Pressed and focused states share the pressed colour
        StateListDrawable stateListDrawable = new StateListDrawable();
        int[] pressedStates = {android.R.attr.state_pressed};
        stateListDrawable.addState(pressedStates, new ColorDrawable(getResources().getColor(ThemeManager.getInstance().getConfig().getButtonPressedColor())));
        int[] focusedStates = {android.R.attr.state_focused};
        stateListDrawable.addState(focusedStates, new ColorDrawable(getResources().getColor(ThemeManager.getInstance().getConfig().getButtonPressedColor())));
        // The empty state set matches any state, so it must stay last or it would hide the pressed
        // and focused colours.
        stateListDrawable.addState(new int[]{}, new ColorDrawable(getResources().getColor(ThemeManager.getInstance().getConfig().getButtonColor())));
        return stateListDrawable;
    }

    public void updateStartButton() {
        // Example with 3 pages: seen {0,1} has size 2, which is below 3, so the button shows
        // continue; after page 2 is selected it shows start. Each call attaches a new listener,
        // replacing the previous one.
        if (seenPages.size() >= pageCount) {
            startButton.setText(getResources().getString(StringResourceIds.nmfullscreenintro_startapp));
            // The state background is applied only in the start state; the continue state keeps
            // the flat colour set in onCreate.
            ButtonHelper.setBackground(startButton, createButtonBackground());
            startButton.setOnClickListener(new StartAppClickListener(this));
        } else {
            startButton.setText(getResources().getString(StringResourceIds.nmfullscreenintro_continue));
            startButton.setOnClickListener(new NextPageClickListener(this));
        }
    }

    /**
     * Called for the initial page and on every selection; adding a position that is already in the
     * set leaves it unchanged.
     */
    public void showPage(int position) {

        seenPages.add(position);

        updateStartButton();

        LinearLayout ll = (LinearLayout) findViewById(ViewIds.nmbase_fullscreenintro_gallery);
        int childCount = ll.getChildCount();

        // Only the indicator at the selected position is checked. A position at or beyond the
        // child count leaves every indicator unchecked.
        for (int i = 0; i < childCount; i++) {
            ImageView img = (ImageView) ll.getChildAt(i);
            if (i == position) {
                img.setImageDrawable(DrawableUtils.loadDrawable(ThemeManager.getInstance().getConfig().getCheckedResId(), this));
            } else {
                img.setImageDrawable(DrawableUtils.loadDrawable(ThemeManager.getInstance().getConfig().getUncheckedResId(), this));
            }
        }

    }
}
