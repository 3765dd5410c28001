/*
 * Runs an endless crossfade slideshow of drawables inside a RelativeLayout. The constructor copies
 * the non-null drawables and starts the show. startSlideshow builds one hidden, full-size
 * ImageView per drawable and links two animations. The fade-in's listener shows the image and, 4
 * seconds after it ends, starts the fade-out on currentImage. The fade-out's listener advances
 * currentImage and starts the fade-in on it. The listeners read and change the package fields
 * currentImage and imageViews.
 */
package org.zenlarix.download.helper;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import org.zenlarix.AnimIds;
import org.zenlarix.LayoutIds;

public class SplashImageSwitcher {
    private static Logger _logger = LogManager.getLogger(SplashImageSwitcher.class);
    ImageView currentImage;

    Activity _activity;
    private RelativeLayout container;


    public SplashImageSwitcher(Activity activity, ArrayList arrayList, RelativeLayout relativeLayout) {
        this._activity = activity;
        // drawables is already set up here, because field initialisers run before the constructor
        // body wherever they appear.
        drawables.clear();

        for (Drawable drawable : (ArrayList<Drawable>)arrayList) {
            if (drawable == null) {
                _logger.warn("Drawable is NULL!");
            } else {
                drawables.add(drawable);
            }
        }
        container = relativeLayout;
        startSlideshow();
    }

    private ArrayList drawables = new ArrayList();
    ArrayList imageViews = new ArrayList();

    public void startSlideshow() {

        try {
            // Clearing first lets startSlideshow run again without leaving old views behind.
            container.removeAllViews();
            imageViews.clear();


            for (Drawable drawable : (ArrayList<Drawable>)drawables) {
                ImageView imageView = (ImageView) View.inflate(_activity, LayoutIds.nmdownload_switcher_image, null);
                imageView.setImageDrawable(drawable);
                imageView.setVisibility(View.GONE);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageViews.add(imageView);
                // Passing -1 for width and height means MATCH_PARENT, so each image fills the
                // container.
                container.addView(imageView, new ViewGroup.LayoutParams(-1, -1));
            }

            // With no drawables, get(0) throws, the catch only prints the trace, and nothing is
            // shown.
            currentImage = (ImageView) imageViews.get(0);
            AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
            fadeOutAnimation.setDuration(2000L);
            Animation fadeInAnimation = AnimationUtils.loadAnimation(_activity, AnimIds.zoomfadein);
            
            fadeInAnimation.setAnimationListener(new FadeStartListener(this, fadeOutAnimation));
            fadeOutAnimation.setAnimationListener(new ImageCycleAnimationListener(this, fadeInAnimation));

            currentImage.startAnimation(fadeInAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
