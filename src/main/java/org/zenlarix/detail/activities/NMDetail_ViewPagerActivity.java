/*
 * Full-screen pager over the page items of one detail item. onCreate reads the object id, list
 * type and selected image id sent by openFullscreen, then loads the page items from
 * DetailRepository into a DetailPagerAdapter. It then moves the pager to the page whose id matches
 * the selected image. The action bar is hidden, and GetCustomTitle rebuilds the title from the
 * repository each time it is called.
 */
package org.zenlarix.detail.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.ArrayList;

import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.detail.DetailAppHolder;
import org.zenlarix.detail.imageviewer.DetailPagerAdapter;
import org.zenlarix.detail.sections.DetailItem;
import org.zenlarix.detail.sections.DetailPageItem;
import org.zenlarix.detail.factory.DetailRepository;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.custom_views.ZoomableWrapContentHeightViewPager;
import org.zenlarix.nm_support.menu.activities.Base_LeftNavigation_Activity;
import org.zenlarix.nm_support.menu.helper.RootType;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

public class NMDetail_ViewPagerActivity extends Base_LeftNavigation_Activity {

    //VARS
    static Logger _logger = LogManager.getLogger(NMDetail_ViewPagerActivity.class);
    private int objectId;
    private int listType = 0;
    private Integer imageObjectId;
    private Runnable _onMenuItemSelected;

    @Override
    public void onCreate(Bundle um) {
        Integer tempObjId = null;
        Integer tempImgObjId = null;

        setContentView(LayoutIds.nmdetail_viewpager);

        super.onCreate(um);

        if (getIntent().getExtras() != null) {

            // Bundle.getInt returns 0 for missing keys and is autoboxed, so these values are never
            // null once extras exist. The null check below fires only when the intent has no
            // extras, and a missing image id becomes 0.
            tempObjId = getIntent().getExtras().getInt("nmdetail_viewpager_objid");
            tempImgObjId =
                    getIntent().getExtras().getInt("nmdetail_viewpager_img_of_obj");
            listType =
                    getIntent().getExtras().getInt("nmdetail_viewpager_listtype");
        }

        if (tempObjId == null) {
            _logger.warn("Cant display ViewPagerActivity from NULL ObjectId!");
            // finish() only schedules the close, so the return is needed to skip the pager setup.
            this.finish();
            return;
        } else {
            objectId = tempObjId;
            imageObjectId = tempImgObjId;
        }

        try {
            // getActionBar returns null when there is no action bar. The resulting exception is
            // caught and printed, and the pager still opens.
            this.getActionBar().hide();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ArrayList<DetailPageItem> scrollAdapterItems = new ArrayList<DetailPageItem>();
        try {
            // A failed load is swallowed and leaves the list empty, so the pager opens with no
            // pages.
            scrollAdapterItems.addAll(
                    DetailRepository.getInstance().loadPageItems(tempObjId,
                            listType));
        } catch (Exception e) {
        }

        ZoomableWrapContentHeightViewPager mViewPager = (ZoomableWrapContentHeightViewPager) findViewById(ViewIds.nmviewpager_pager);


        mViewPager.setBackgroundColor(getResources().getColor(ColorResources.black));
        DetailPagerAdapter pA = new DetailPagerAdapter(this, scrollAdapterItems);
        mViewPager.setAdapter(pA);

        //on custom i have to set it here
        if (imageObjectId != null) {

            int position = 0;
            // Position counts items until the first id match, and the method returns there. With
            // no match, the pager keeps the position the adapter was set with.
            for (DetailPageItem ent : scrollAdapterItems) {

                if (ent.GetId() == imageObjectId) {

                    _logger.debug("SetCurrItem: " + position);
                    mViewPager.setCurrentItem(position);
                    return;
                }
                position++;
            }
        }
    }



    @Override
    public void ResetAllEventlistener() {
        super.ResetAllEventlistener();

        // Drops the menu click runnable and purges MenuItemPublisher subscriptions.
        this._onMenuItemSelected = null;

        MenuItemPublisher.getInstance().purge();

    }

    @Override
    public void InitEventListener() {
        super.InitEventListener();
    }

    @Override
    public void SetAllEventListener() {
        super.SetAllEventListener();
        this._onMenuItemSelected = new MenuItemClickRunnable(this);
    }

    @Override
    public View GetLoadingLayer() {
        return findViewById(ViewIds.nmdetail_viewpager_loading_layer);
    }

    @Override
    public Object GetCurrentSubMenuItem() {
        return null;
    }

    @Override
    public RootType GetCurrentRootType() {
        // Always GUIDE, whatever the listType.
        return RootType.GUIDE;
    }

    @Override
    public DrawerLayout GetDrawerLayout() {
        return (DrawerLayout) findViewById(ViewIds.drawer_viewpager_layout);
    }

    @Override
    public View GetDrawerWrapper() {
        return findViewById(ViewIds.drawer_viewpager_menu);
    }

    @Override
    protected Drawable GetCustomIcon() {
        return getResources().getDrawable(DrawableIds.actionbar_ico_guide);
    }

    @Override
    protected String GetCustomTitle() {
        // The item is created again from the repository on each call. A null or empty title falls
        // back to the item's fallback title, and a null item falls back to the fullscreen string.
        DetailItem pI = DetailRepository.getInstance().createSimpleDataObject(objectId, listType);

        if (pI != null) {
            if (pI.GetTitle() != null && !pI.GetTitle().equals("")) {
                return pI.GetTitle();
            } else {
                return pI.getFallbackTitle();
            }
        } else {
            return getResources().getString(StringResourceIds.nmdetail_fullscreen);
        }
    }

}
