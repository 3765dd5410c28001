/*
 * Press feedback for the "my sightings" row: light gray background on touch-down, transparent on
 * every other action.
 */
package org.zenlarix.detail.sections;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import org.zenlarix.ColorResources;

class MySightingsTouchListener implements View.OnTouchListener {
    final SightingsEntry section;
    final View backgroundView;
    final LinearLayout rowLayout;

    MySightingsTouchListener(SightingsEntry section, View backgroundView, LinearLayout rowLayout) {
        this.section = section;
        this.backgroundView = backgroundView;
        this.rowLayout = rowLayout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        // Only ACTION_DOWN highlights. Move events also clear the color, so dragging a finger
        // across the row ends the highlight.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            backgroundView.setBackgroundColor(rowLayout.getResources().getColor(ColorResources.lightgray_dd));
        } else {
            try {
                backgroundView.setBackgroundColor(Color.TRANSPARENT);
            }catch (Exception ex){}
        }

        // Returning false leaves the event unconsumed, so the row's click listener still fires.
        return false;
    }
}
