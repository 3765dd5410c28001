/*
 * Shows a dialog, which can be cancelled, with four timeline rows and three distance rows for
 * filtering sightings on the map. Each newInstance overload puts the current filter's enum name
 * into the arguments; onCreate turns it back into an enum, and onCreateView marks that row's
 * indicator, checking timeline before distance. The row listeners call back into the host
 * activity, which must implement MapFilterCallback. The distance rows first call findLocation,
 * which may request location permission, and call showLocationError when no position is found.
 */
package org.zenlarix.nm_sightings.dialogs;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.location.MapsModule;
import org.zenlarix.nm_sightings.callbacks.MapFilterCallback;
import org.zenlarix.nm_sightings.communication.request.GetMapViewSightingsList_RequestObject.MapViewRequestFilter_Distance;
import org.zenlarix.nm_sightings.communication.request.GetMapViewSightingsList_RequestObject.MapViewRequestFilter_TimeLine;

public class MapViewFilterDialog extends DialogFragment {

    /**
     * Request code passed to requestPermissions; the permission result reaches the host activity
     * with this number.
     */
    private final int locationRequestCode = 2039;

    private ImageView latestImage;
    private ImageView thirtyDaysImage;
    private ImageView thisYearImage;
    private ImageView lastYearImage;

    private ImageView oneKmImage;
    private ImageView fiveKmImage;
    private ImageView fiftyKmImage;

    private LinearLayout latestLayout;
    private LinearLayout thirtyDaysLayout;
    private LinearLayout thisYearLayout;
    private LinearLayout lastYearLayout;

    private LinearLayout oneKmLayout;
    private LinearLayout fiveKmLayout;
    private LinearLayout fiftyKmLayout;

    /**
     * Each factory stores one key, so at most one of these two is set from the arguments; both
     * stay null when neither key is present.
     */
    private MapViewRequestFilter_TimeLine timeLineFilter = null;
    private MapViewRequestFilter_Distance distanceFilter = null;

    MapFilterCallback listener;

    /**
     * Stores the constant's name, not the enum, in the Bundle, and onCreate restores it with
     * valueOf. A null timeFilter throws a NullPointerException here.
     */
    public static MapViewFilterDialog newInstance(MapViewRequestFilter_TimeLine timeFilter)
    {
        MapViewFilterDialog frag = new MapViewFilterDialog();
        Bundle args = new Bundle();
        args.putString("nmsightings_timefilter", timeFilter.name());
        frag.setArguments(args);
        return frag;
    }

    /**
     * Same scheme as the timeline factory but under its own key, so the dialog opens with a
     * distance row marked.
     */
    public static MapViewFilterDialog newInstance(MapViewRequestFilter_Distance distance)
    {
        MapViewFilterDialog frag = new MapViewFilterDialog();
        Bundle args = new Bundle();
        args.putString("nmsightings_distance", distance.name());
        frag.setArguments(args);
        return frag;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.listener = (MapFilterCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement IMapViewFilterDialogListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE,0);


        // Each lookup is guarded separately. A missing key gives valueOf a null, and an unknown
        // name also throws; either way the field stays null and the other key is still read.
        try {
            timeLineFilter = MapViewRequestFilter_TimeLine.valueOf(getArguments().getString("nmsightings_timefilter"));
        } catch (java.lang.Exception ex) {}

        try {
            distanceFilter = MapViewRequestFilter_Distance.valueOf(getArguments().getString("nmsightings_distance"));
        } catch (java.lang.Exception ex) {}
    }



    @SuppressWarnings({"ConstantConditions", "NullableProblems"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        setStyle(STYLE_NO_TITLE,0);
        setCancelable(true);
        View v =inflater.inflate(LayoutIds.nmsightings_dialog_mapview_filter, container);

        TextView timeTxt = (TextView) v.findViewById(ViewIds.nmsightings_dialog_mapview_sort_title);
        timeTxt.setAllCaps(true);

        TextView distanceTxt = (TextView) v.findViewById(ViewIds.nmsightings_dialog_mapview_filter_title);
        distanceTxt.setAllCaps(true);

        latestLayout = (LinearLayout) v.findViewById(ViewIds.nmsightings_dialog_filter_latest_layout);
        thirtyDaysLayout = (LinearLayout) v.findViewById(ViewIds.nmsightings_dialog_filter_thirtsdays_layout);
        thisYearLayout = (LinearLayout) v.findViewById(ViewIds.nmsightings_dialog_filter_thisyear_layout);
        lastYearLayout = (LinearLayout) v.findViewById(ViewIds.nmsightings_dialog_filter_lastyear_layout);

        oneKmLayout = (LinearLayout) v.findViewById(ViewIds.nmsightings_dialog_filter_onekm_layout);
        fiveKmLayout = (LinearLayout) v.findViewById(ViewIds.nmsightings_dialog_filter_fivekm_layout);
        fiftyKmLayout = (LinearLayout) v.findViewById(ViewIds.nmsightings_dialog_filter_fiftykm_layout);

        latestImage = (ImageView) v.findViewById(ViewIds.nmsightings_dialog_filter_latest_img);
        thirtyDaysImage = (ImageView) v.findViewById(ViewIds.nmsightings_dialog_filter_thirtydays_img);
        thisYearImage = (ImageView) v.findViewById(ViewIds.nmsightings_dialog_filter_thisyear_img);
        lastYearImage = (ImageView) v.findViewById(ViewIds.nmsightings_dialog_filter_lastyear_img);

        oneKmImage = (ImageView) v.findViewById(ViewIds.nmsightings_dialog_filter_onekm_img);
        fiveKmImage = (ImageView) v.findViewById(ViewIds.nmsightings_dialog_filter_fivekm_img);
        fiftyKmImage = (ImageView) v.findViewById(ViewIds.nmsightings_dialog_filter_fiftykm_img);


        // The distance labels are literal strings, the same in every locale.
        TextView textView = (TextView) v.findViewById(ViewIds.nmsightings_dialog_filter_onekm_txt);
        textView.setText("1 km");

        textView = (TextView) v.findViewById(ViewIds.nmsightings_dialog_filter_fivekm_txt);
        textView.setText("5 km");

        textView = (TextView) v.findViewById(ViewIds.nmsightings_dialog_filter_fiftykm_txt);
        textView.setText("50 km");


        // All seven indicators start hidden, so at most one is shown after the switch below.
        hideIndicators();

        latestLayout.setVisibility(View.VISIBLE);
        thirtyDaysLayout.setVisibility(View.VISIBLE);
        lastYearLayout.setVisibility(View.VISIBLE);
        thisYearLayout.setVisibility(View.VISIBLE);
        oneKmLayout.setVisibility(View.VISIBLE);
        fiveKmLayout.setVisibility(View.VISIBLE);
        fiftyKmLayout.setVisibility(View.VISIBLE);

        // Timeline wins: the distance indicator is checked only when no timeline filter was
        // passed, and with neither filter no row is marked.
        if (timeLineFilter != null) {
            switch (timeLineFilter) {
                case LATEST:
                    latestImage.setVisibility(View.VISIBLE);
                    break;
                case THIRTY_DAYS:
                    thirtyDaysImage.setVisibility(View.VISIBLE);
                    break;
                case THIS_YEAR:
                    thisYearImage.setVisibility(View.VISIBLE);
                    break;
                case LAST_YEAR:
                    lastYearImage.setVisibility(View.VISIBLE);
                    break;
            }
        }
        else if (distanceFilter != null) {
            switch (distanceFilter) {
                case ONE_KM:
                    oneKmImage.setVisibility(View.VISIBLE);
                    break;
                case FIVE_KM:
                    fiveKmImage.setVisibility(View.VISIBLE);
                    break;
                case FIFTY_KM:
                    fiftyKmImage.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // Each row gets its own listener holding this dialog. The distance listeners also use
        // findLocation and showLocationError; the timeline listeners use only the callback.
        latestLayout.setOnClickListener(new FilterLatestClickListener(this));
        thirtyDaysLayout.setOnClickListener(new FilterThirtyDaysClickListener(this));
        lastYearLayout.setOnClickListener(new FilterLastYearClickListener(this));
        thisYearLayout.setOnClickListener(new FilterThisYearClickListener(this));

        oneKmLayout.setOnClickListener(new FilterOneKmClickListener(this));
        fiveKmLayout.setOnClickListener(new FilterFiveKmClickListener(this));
        fiftyKmLayout.setOnClickListener(new FilterFiftyKmClickListener(this));

        getDialog().setCanceledOnTouchOutside(true);
        return v;
    }

    /**
     * Shows an alert with a title, a message that no position could be found and an OK button that
     * does nothing more; the filter dialog stays open. The strings come from getResources, so the
     * fragment must be attached.
     */
    public void showLocationError(Context context)
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(getResources().getString(StringResourceIds.nmsightings_location));
        alertDialog.setMessage(getResources().getString(StringResourceIds.nmsightings_cannot_get_gps_position));
        alertDialog.setNeutralButton(getResources().getString(android.R.string.ok), null);
        alertDialog.show();
    }

    /**
     * Returns the most recent last-known position, or null. Without fine location permission it
     * requests the permission and returns null at once, so the user must tap the filter again once
     * permission is granted. With permission it compares the GPS and network fixes by timestamp.
     * Only if that gives null does it fall back to the best enabled fine-accuracy provider, then
     * to the best enabled provider of any kind. It reads only cached fixes and never waits for a
     * new one.
     */
    public Location findLocation()
    {
        Location location;
        if (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION },
                    locationRequestCode);
            return null;
        }
        else
        {
            LocationManager mLocationManager = MapsModule.getInstance().getConfig().getLocationManager(null);

            location = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // A missing fix counts as time 0, so any real fix is newer than a missing one.
            long locationgpsTime = (location != null ? location.getTime() : 0);

            Location locationNet = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            long locationnetTime = (locationNet != null ? locationNet.getTime() : 0);

            // prefer the newer of the GPS and network fixes
            if (locationgpsTime - locationnetTime > 0) {
                location = location;
            } else {
                // Ties go to the network fix: GPS time 5000 and network time 5000 give a
                // difference of 0, so locationNet is taken. When both fixes are missing, both
                // times are 0 and location becomes null.
                location = locationNet;
            }

            // Reached when neither provider had a cached fix, since both timestamps above then
            // default to 0.
            if (location == null) {

                String provider;
                Criteria crit = new Criteria();
                Location best = null;

                crit.setAccuracy(Criteria.ACCURACY_FINE);
                // getBestProvider with true looks only at enabled providers and can return null.
                // The try blocks absorb the exception getLastKnownLocation throws for a null
                // provider.
                provider = mLocationManager.getBestProvider(crit, true);
                try {
                    best = mLocationManager.getLastKnownLocation(provider);
                } catch (Exception e) {

                }
                // The second attempt drops the accuracy requirement, so any enabled provider may
                // answer.
                if (best == null) {
                    provider = mLocationManager.getBestProvider(new Criteria(), true);
                    try {
                        best = mLocationManager.getLastKnownLocation(provider);
                    } catch (Exception e) {

                    }
                }
                // If both attempts fail, location stays null and the caller shows the error.
                if (best != null) {
                    location = best;
                }
            }
        }

        return location;
    }

    /**
     * Hides all seven indicator images. It reads the fields set in onCreateView, so calling it
     * before the view exists throws a NullPointerException.
     */
    public  void hideIndicators()
    {
        latestImage.setVisibility(View.GONE);
        thirtyDaysImage.setVisibility(View.GONE);
        thisYearImage.setVisibility(View.GONE);
        lastYearImage.setVisibility(View.GONE);

        oneKmImage.setVisibility(View.GONE);
        fiveKmImage.setVisibility(View.GONE);
        fiftyKmImage.setVisibility(View.GONE);

    }


}
