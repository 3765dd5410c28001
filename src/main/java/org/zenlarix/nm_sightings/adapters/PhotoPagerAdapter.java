/*
 * Pager adapter that builds one zoomable page per Sighting in the list. instantiateItem fills a
 * page with a placeholder image, the sighting's label, a shortened description and an info button
 * that opens the detail screen. It then loads the photo from its URL or decodes a local bitmap
 * file. Each built page is kept in a map keyed by its sighting, so getViewForSighting can find the
 * live page, and destroyItem drops the page from both the pager and the map.
 */
package org.zenlarix.nm_sightings.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_sightings.communication.models.Sighting;
import org.zenlarix.nm_support.custom_views.ZoomableUrlImageView;

public class PhotoPagerAdapter extends PagerAdapter {
    private Logger _logger = LogManager.getLogger(PhotoPagerAdapter.class);
    Context context;
    private ArrayList items;
    /**
     * Maps each sighting to its inflated page, holding only pages between instantiateItem and
     * destroyItem.
     */
    private HashMap viewsByItem = new HashMap();

    public PhotoPagerAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are the layout objects that instantiateItem returns, so an identity check is
        // enough.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RelativeLayout viewLayout = (RelativeLayout) View.inflate(context, LayoutIds.nmsightings_viewpager_item_zoomable, null);
        viewLayout.setTag(Integer.valueOf(position));

        Object currObj = items.get(position);

        // Every item must be a Sighting; anything else throws ClassCastException here.
        Sighting s = (Sighting) currObj;

        ZoomableUrlImageView imgDisplay = (ZoomableUrlImageView) viewLayout.findViewById(ViewIds.viewpageritem_img);
        imgDisplay.setTag("zoomableimageview");

        // The placeholder stays visible if there is no photo or loading fails.
        imgDisplay.setImageDrawable(context.getResources().getDrawable(DrawableIds.species_nothumb));

        ImageView infoImg = (ImageView) viewLayout.findViewById(ViewIds.nmsightings_photoview_info);
        infoImg.setVisibility(View.VISIBLE);
        infoImg.setOnClickListener(new SightingDetailClickListener(this, s));

        TextView userName = (TextView) viewLayout.findViewById(ViewIds.nmsightings_viewpager_photoview_username_txt);
        if (s.getLabel() != null) {
            userName.setText(s.getLabel());
        } else {
            userName.setText("");
        }

        TextView itemNumber = (TextView) viewLayout.findViewById(ViewIds.nmsightings_viewpager_photoview_item_txt);
        if (s.getText() == null || s.getText().equals("")) {
            itemNumber.setVisibility(View.GONE);
        } else {
            String desc = s.getText().replaceAll("\n", " ");
            // Keeps 48 characters plus "...", so a 60-character text becomes 51 characters. Text
            // up to 50 characters is shown whole once its newlines are turned into spaces.
            if (desc.length() > 50) {
                desc = desc.substring(0, 48) + "...";
            }
            itemNumber.setText(desc);
        }

        if(s.hasPhoto())
        {
            String picUrl = s.getPhoto().getLargeUrl();
            // Falls back to the small URL when the large one is null or empty. A malformed URL is
            // printed and the placeholder is kept.
            if (picUrl == null || picUrl.equals("")) {
                picUrl = s.getPhoto().getSmallUrl();
            }
            try {
                imgDisplay.loadUrl(new URL(picUrl), false);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        else if(s.getBitmap()!=null && s.getBitmap().getPath()!=null )
        {
            // Used only when the sighting has no photo; decodeBitmap yields null on failure.
            imgDisplay.setImageBitmap(this.decodeBitmap(s.getBitmap().getPath()));
        }

        ((ViewPager) container).addView(viewLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        try {
            // Replaces any earlier page stored for the same sighting.
            viewsByItem.remove(s);
        } catch (Exception e) {
        }
        viewsByItem.put(s, viewLayout);


        return viewLayout;
    }

    /**
     * Returns null when the sighting's page is not currently built.
     */
    public View getViewForSighting(Sighting s) {
        try {
            return (View) viewsByItem.get(s);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns null when decoding fails, including on out-of-memory, instead of letting the error
     * escape the pager.
     */
    private Bitmap decodeBitmap(String bitmapLoc) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(new File(bitmapLoc).getPath());
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
        // Removes the entry whose value is this page, so the sighting maps to no page once the
        // pager discards it.
        viewsByItem.values().remove(object);
    }

    /**
     * Returns null for positions outside the list instead of throwing.
     */
    public Object getItemAt(int position) {
        try {
            return items.get(position);
        } catch (Exception e) {
        }
        return null;
    }

}
