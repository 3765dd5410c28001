/*
 * Map view that shows only the user's own sightings, built on NMSightings_MapViewActivity. It asks
 * for fine location permission at creation if that permission is not already granted. Member
 * metadata arriving leads either to the local sightings or to a load of the member's sightings.
 * Once the sightings list arrives, the cached sightings are replaced with all of the user's own
 * sightings and the map is refreshed on the UI thread.
 */
package org.zenlarix.nm_sightings.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import org.zenlarix.MenuRes;
import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.communication.models.CachedSightingsList;
import org.zenlarix.nm_sightings.communication.models.MemberMetaData;
import org.zenlarix.nm_support.menu.helper.RootType;
import org.zenlarix.nm_support.menu.helper.SightingsMode;

public class NMSightings_MyMapViewActivity extends NMSightings_MapViewActivity {

    private static Logger _logger = LogManager.getLogger(NMSightings_MyMapViewActivity.class);
    /**
     * Request code passed with the location permission request.
     */
    private final int locationRequestCode = 2039;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The permission request is made only when fine location is not yet granted.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, locationRequestCode);
    }

    @Override
    public boolean isDefaultMode() {
        return false;
    }

    @Override
    public void onMemberMetaDataResult(MemberMetaData result, boolean doRefresh) {

        _logger.trace("DoAfter_GetMemberMetaData "+result);
        // With no metadata, the dialog is hidden here and the local sightings are shown. Otherwise
        // the dialog stays up until onMemberSightingsListResult hides it.
        if(result == null)
        {
            HideLoadingDialog();
            SightingsModule.getInstance().showLocalSightings(this, null);
        }
        else
            SightingsModule.getInstance().loadMemberSightings(this, null);
    }

    @Override
    public void onMemberSightingsListResult(CachedSightingsList result)
    {
        _logger.trace("DoAfter_GetMemberSightingsList "+result);

        // The result argument is only logged; the cache is rebuilt from getAllMySightings instead.
        cachedSightings = new CachedSightingsList(true, SightingsModule.getInstance().getAllMySightings());

        _logger.trace("DoAfter_GetMemberSightingsList "+cachedSightings.getSightingsList().size());

        HideLoadingDialog();

        // Posted with runOnUiThread so the map refresh runs on the main thread.
        runOnUiThread(new MyMapRefreshTask(this));
    }

    @Override
    public Object GetCurrentSubMenuItem() {
        return SightingsMode.MYMAPVIEW;
    }

    @Override
    protected int getActionBarMenuRes() {
        return MenuRes.menu_mymapview;
    }


    @Override
    public String GetCustomTitle()
    {
        return getResources().getString(StringResourceIds.nmmenu_sightings_mapview);
    }

    @Override
    public RootType GetCurrentRootType() {
        return RootType.SIGHTINGS;
    }

}
