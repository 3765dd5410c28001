/*
 * Restyles a circular image's border as it is touched. A press sets a thinner border in the medium
 * color. Every other action, such as a move, release or cancel, restores the wider border in the
 * light color. Each action is also logged at trace level.
 */
package org.zenlarix.nm_support.menu.activities;

import android.view.MotionEvent;
import android.view.View;

import org.zenlarix.ColorResources;
import org.zenlarix.nm_support.custom_views.CircleUrlImageView;

class CircleBorderTouchListener implements View.OnTouchListener
{
    final Base_LeftNavigation_Activity activity;
    final CircleUrlImageView borderView;

    CircleBorderTouchListener(Base_LeftNavigation_Activity activity, CircleUrlImageView borderView)
    {
        this.activity = activity;
        this.borderView = borderView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        Base_LeftNavigation_Activity._logger.trace("Touched: " + event.getAction());

        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            borderView.setBorderColor(activity.getResources().getColor(ColorResources.nm_appspecific_medium));
            borderView.setBorderWidth(3);
        }
        else
        {
            borderView.setBorderColor(activity.getResources().getColor(ColorResources.nm_appspecific_light));
            borderView.setBorderWidth(5);
        }

        // Returning false leaves the event unconsumed, so the view's own touch handling, including
        // clicks, still runs.
        return false;
    }
}
