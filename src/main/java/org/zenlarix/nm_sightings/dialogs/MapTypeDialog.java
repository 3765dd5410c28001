/*
 * Lets the user pick one of four map types in a dialog that can be cancelled. The current type
 * arrives as an int in the arguments; onCreate reads it, and onCreateView marks it by showing only
 * that row's indicator image. Each row gets a click listener that passes its type number to the
 * host activity, which must implement IntCallback, and then dismisses the dialog. hideIndicators
 * uses the image fields that onCreateView sets, so the view must exist before it is called.
 */
package org.zenlarix.nm_sightings.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_sightings.callbacks.IntCallback;

public class MapTypeDialog extends DialogFragment
{

    private ImageView defaultImage;
    private ImageView hybridImage;
    private ImageView satelliteImage;
    private ImageView terrainImage;

    private LinearLayout defaultLayout;
    private LinearLayout hybridLayout;
    private LinearLayout satelliteLayout;
    private LinearLayout terrainLayout;

    private int mapType;

    /**
     * Set in onAttach from the host activity. The row listeners read it directly, so it must be
     * set before any tap.
     */
    IntCallback listener;

    public MapTypeDialog() {
    }

    /**
     * Stores the type under the key onCreate reads. A dialog built with the no-argument
     * constructor has null arguments, and onCreate would then throw.
     */
    public static MapTypeDialog newInstance(int mapType)
    {
        MapTypeDialog frag = new MapTypeDialog();
        Bundle args = new Bundle();
        args.putInt("nm_gmap_type", mapType);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement IntCallback fails here with a ClassCastException that
            // names the activity.
            this.listener = (IntCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement IMapTypeDialogListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE,0);
        // getInt returns 0 when the key is missing, and 0 matches no case below, so no indicator
        // is shown.
        mapType = getArguments().getInt("nm_gmap_type");
    }


    @SuppressWarnings({"ConstantConditions", "NullableProblems"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        setStyle(STYLE_NO_TITLE,0);
        setCancelable(true);
        View v =inflater.inflate(LayoutIds.nmsightings_dialog_maptype, container);

        defaultLayout = (LinearLayout) v.findViewById(ViewIds.nmsightings_dialog_maptype_default_layout);
        hybridLayout = (LinearLayout) v.findViewById(ViewIds.nmsightings_dialog_maptype_hybrid_layout);
        satelliteLayout = (LinearLayout) v.findViewById(ViewIds.nmsightings_dialog_maptype_satellit_layout);
        terrainLayout = (LinearLayout) v.findViewById(ViewIds.nmsightings_dialog_maptype_terrain_layout);

        defaultImage = (ImageView) v.findViewById(ViewIds.nmsightings_map_maptype_default_img);
        hybridImage = (ImageView) v.findViewById(ViewIds.nmsightings_map_maptype_hybrid_img);
        satelliteImage = (ImageView) v.findViewById(ViewIds.nmsightings_map_maptype_satellite_img);
        terrainImage = (ImageView) v.findViewById(ViewIds.nmsightings_map_maptype_terrain_img);

        // Every indicator starts hidden, so at most one is shown after the switch; an unknown type
        // such as 5 leaves all of them hidden.
        hideIndicators();


        // map types: 1 default, 2 satellite, 3 terrain, 4 hybrid
        switch (mapType) {
            case 1:
                defaultImage.setVisibility(View.VISIBLE);
                break;
            case 2:
                satelliteImage.setVisibility(View.VISIBLE);
                break;

            case 3:
                terrainImage.setVisibility(View.VISIBLE);
                break;

            case 4:
                hybridImage.setVisibility(View.VISIBLE);
                break;
        }

        // Each listener sends the same number that its row's case tests above, so the number sent
        // and the indicator agree.
        defaultLayout.setOnClickListener(new MapTypeDefaultClickListener(this));
        hybridLayout.setOnClickListener(new MapTypeHybridClickListener(this));

        satelliteLayout.setOnClickListener(new MapTypeSatelliteClickListener(this));
        terrainLayout.setOnClickListener(new MapTypeTerrainClickListener(this));

        getDialog().setCanceledOnTouchOutside(true);
        return v;
    }

    public  void hideIndicators()
    {
        defaultImage.setVisibility(View.GONE);
        hybridImage.setVisibility(View.GONE);
        satelliteImage.setVisibility(View.GONE);
        terrainImage.setVisibility(View.GONE);
    }
}
