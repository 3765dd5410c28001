/*
 * Supplies the ViewPager with one inflated view per FullscreenIntroPage. Each view shows the page
 * photo, taken from the shared AppContext bitmap cache or decoded and cached on a miss, along with
 * a title and description in theme colours. A posted PaddingUpdater sets the description wrapper's
 * bottom padding later, reading this adapter's package-private context and wrapperView fields. The
 * view returned for a page is also the key object the pager passes back to isViewFromObject and
 * destroyItem.
 */
package org.zenlarix.base.fullscreen_intro;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.ArrayList;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.ThemeManager;
import org.zenlarix.nm_support.app.AppContext;

public class PhotoPagerAdapter extends PagerAdapter {

    private ArrayList<FullscreenIntroPage> pages;
    /**
     * The activity's start-button wrapper; it is read only by PaddingUpdater to find where the
     * button area begins.
     */
    final View wrapperView;

    /**
     * Used to inflate views and read resources, and read by PaddingUpdater to get the window
     * service.
     */
    Context context;
    private Logger _logger = LogManager.getLogger(PhotoPagerAdapter.class);

    public PhotoPagerAdapter(Context context, ArrayList<FullscreenIntroPage> pages, View wrapperView) {
        this.context = context;
        this.pages = pages;
        this.wrapperView = wrapperView;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so a reference comparison is
        // enough.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent; it is added to the pager container at the end of this method.
        RelativeLayout relativeLayout = (RelativeLayout) View.inflate(context, LayoutIds.fullscreenintro_item, null);
        final FullscreenIntroPage page = pages.get(position);

        ImageView imageView = (ImageView) relativeLayout.findViewById(ViewIds.fullscreenintro_img);

        // Uses the same key as PhotoCacheLoader, so photos preloaded there are reused here.
        Bitmap cached = AppContext.getInstance().get("fip_" + page.getImageResId());

        if (cached != null) {
            imageView.setImageBitmap(cached);
        } else {
            // decodeResource returns null for an undecodable or zero id. A null bitmap is not
            // cached, so the next instantiation tries again, and the image view is left empty.
            Bitmap background = BitmapFactory.decodeResource(context.getResources(), page.getImageResId());
            if (background != null) {
                AppContext.getInstance().put("fip_" + page.getImageResId(), background);
            }
            imageView.setImageBitmap(background);
        }

        RelativeLayout relativeLayoutTitleWrapper = (RelativeLayout) relativeLayout.findViewById(ViewIds.fullscreenintro_title_wrapper);
        TextView textViewTitle = (TextView) relativeLayout.findViewById(ViewIds.fullscreenintro_title);

        RelativeLayout descriptionWrapperForColor = (RelativeLayout) relativeLayout.findViewById(ViewIds.fullscreenintro_description_wrapper_for_color);
        RelativeLayout descriptionWrapperForPadding = (RelativeLayout) relativeLayout.findViewById(ViewIds.fullscreenintro_description_wrapper_for_padding);
        TextView textViewDescription = (TextView) relativeLayout.findViewById(ViewIds.fullscreenintro_description);

        // Posting delays the padding calculation until the view is attached and the wrapper's top
        // position is known.
        descriptionWrapperForPadding.post(new PaddingUpdater(this, descriptionWrapperForPadding, textViewDescription));

        textViewTitle.setTextColor(context.getResources().getColor(ThemeManager.getInstance().getConfig().getButtonTextColor()));
        textViewDescription.setTextColor(context.getResources().getColor(ThemeManager.getInstance().getConfig().getButtonTextColor()));

        relativeLayoutTitleWrapper.setBackgroundColor(context.getResources().getColor(ThemeManager.getInstance().getConfig().getPopupColor()));
        textViewTitle.setText(page.getTitle());

        descriptionWrapperForColor.setBackgroundColor(context.getResources().getColor(ThemeManager.getInstance().getConfig().getPopupColor()));
        textViewDescription.setText(page.getBody());

        // Replaces the plain text set above with a copy whose full length has a popup-colour
        // background span, so the colour also sits directly behind the text.
        Spannable spans = new SpannableString(page.getBody());
        spans.setSpan(new BackgroundColorSpan(context.getResources().getColor(ThemeManager.getInstance().getConfig().getPopupColor())), 0, spans.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textViewDescription.setText(spans);

        ((ViewPager) container).addView(relativeLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The pager keeps this as the page key; isViewFromObject and destroyItem both expect a
        // RelativeLayout.
        return relativeLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }

}
