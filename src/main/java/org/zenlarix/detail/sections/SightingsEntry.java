/*
 * Builds the sightings section of a detail page. inflateView fills three counted rows: all
 * sightings and own sightings from speciesCounts, and similar sightings from similarCounts. A row
 * becomes tappable only when its count is above zero. One thumbnail is then added for each cached
 * sighting photo, and the listener classes read this entry's package-private count fields when
 * tapped.
 */
package org.zenlarix.detail.sections;

import java.util.ArrayList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.net.MalformedURLException;
import java.net.URL;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.application.BaseApplication;
import org.zenlarix.nm_sightings.communication.models.CachedSightingsList;
import org.zenlarix.nm_sightings.communication.models.Sighting;
import org.zenlarix.nm_sightings.communication.models.SightingsCount;
import org.zenlarix.nm_support.custom_views.UrlImageView;

public class SightingsEntry extends DetailEntry {
    static Logger _logger = LogManager.getLogger(SightingsEntry.class);

    /**
     * Read directly by the click listeners in this package.
     */
    SightingsCount speciesCounts, similarCounts;
    private CachedSightingsList photos;

    public SightingsEntry(String title, SightingsCount speciesCounts, SightingsCount similarCounts, CachedSightingsList photos)
    {
        super();
        this.setTitle(title);
        this.speciesCounts = speciesCounts;
        this.photos = photos;
        this.similarCounts = similarCounts;
    }

    @Override
    public View inflateView(View layoutInflater)
    {
        LinearLayout _mainLayout = (LinearLayout) View.inflate(layoutInflater.getContext(), LayoutIds.sightings_section, null);

        final LinearLayout contentLayout = (LinearLayout)_mainLayout.findViewById(ViewIds.sightingssection_content);
        TextView lblTitle = (TextView) _mainLayout.findViewById(ViewIds.sightingssection_label);
        lblTitle.setText(GetTitle());

        View allLayout = _mainLayout.findViewById(ViewIds.sightingssection_all_layout);
        View allArrow = _mainLayout.findViewById(ViewIds.sightingssection_all_arrow);
        TextView allCount = (TextView) _mainLayout.findViewById(ViewIds.sightingssection_all_count);

        View myLayout = _mainLayout.findViewById(ViewIds.sightingssection_my_layout);
        View myArrow = _mainLayout.findViewById(ViewIds.sightingssection_my_arrow);
        TextView myCount = (TextView) _mainLayout.findViewById(ViewIds.sightingssection_my_count);

        View similarLayout = _mainLayout.findViewById(ViewIds.sightingssection_similar_layout);
        View similarBottomLine = _mainLayout.findViewById(ViewIds.sightingssection_similar_bottomline);
        View similarArrow = _mainLayout.findViewById(ViewIds.sightingssection_similar_arrow);
        TextView similarCount = (TextView) _mainLayout.findViewById(ViewIds.sightingssection_similar_count);

        // When speciesCounts is null, none of the three rows get counts or listeners, and the
        // similar row stays visible.
        if(speciesCounts != null){
            allCount.setText("(" + speciesCounts.getTotalCount() + ")");
            // A zero count hides the arrow with alpha 0 but keeps the row in the layout, and
            // attaches no listeners, so tapping it does nothing.
            if(speciesCounts.getTotalCount() > 0){
                allArrow.setAlpha((float) 1.0);
                allLayout.setOnTouchListener(new AllSightingsTouchListener(this, allLayout, _mainLayout));
                allLayout.setOnClickListener(new AllSightingsClickListener(this, layoutInflater));
            } else{
                allArrow.setAlpha((float) 0.0);
            }

            // Unlike the all-sightings row, the own count text is set only when it is above zero,
            // so a zero leaves the layout's default text.
            if(speciesCounts.getObservationCount() > 0){
                myArrow.setAlpha((float) 1.0);
                myCount.setText("(" + speciesCounts.getObservationCount() + ")");
                myLayout.setOnTouchListener(new MySightingsTouchListener(this, myLayout, _mainLayout));
                myLayout.setOnClickListener(new MySightingsClickListener(this, layoutInflater));
            } else{
                myArrow.setAlpha((float) 0.0);
            }

            // The similar row shows only when the application's splash flag is on; otherwise the
            // row and its bottom line are removed. In the shown branch, similarCounts must be
            // non-null.
            if(BaseApplication.getInstance().isSplashEnabled()) {
                if (similarCounts.getAllCount() > 0) {
                    similarArrow.setAlpha((float) 1.0);
                    similarCount.setText("(" + similarCounts.getAllCount() + ")");
                    similarLayout.setOnTouchListener(new SimilarSightingsTouchListener(this, similarLayout, _mainLayout));
                    similarLayout.setOnClickListener(new SimilarSightingsClickListener(this, layoutInflater));
                } else {
                    similarArrow.setAlpha((float) 0.0);
                }
            } else{
                similarLayout.setVisibility(View.GONE);
                similarBottomLine.setVisibility(View.GONE);
            }
        }
        // A null or empty photo list adds no thumbnails.
        if(this.photos != null && this.photos.getSightingsList().size() > 0){
            for(final Sighting photo : (ArrayList<Sighting>) this.photos.getSightingsList()){
                // Each thumbnail gets its own inflated layout, and its resize callback and click
                // listener hold that sighting.
                final LinearLayout inflater = (LinearLayout) View.inflate(layoutInflater.getContext(), LayoutIds.sightings_section_image, null);
                final UrlImageView image = (UrlImageView) inflater.findViewById(ViewIds.sightings_section_image_urlimg);
                // resize the thumbnail once its image has loaded
                image.setOnLoadedCallback(new SightingImageResizer(this, image, inflater, photo));

                // A sighting without a photo still gets an empty thumbnail and a click listener. A
                // malformed URL is printed and leaves the image unloaded.
                if(photo.getPhoto() != null){
                    try {
                        image.loadUrl(new URL(photo.getPhoto().getSmallUrl()), true);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                }
                // Tapping opens the full-screen view even when no image was loaded.
                image.setOnClickListener(new SightingImageClickListener(this, layoutInflater, photo));
                contentLayout.addView(inflater);
            }
        }

        return _mainLayout;
    }

}
