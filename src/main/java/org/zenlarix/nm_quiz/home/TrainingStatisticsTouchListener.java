/*
 * Tints the training statistics button with ColorResources.lightgray_dd while a finger is down.
 * Any other action, including a move or a cancel, sets the background back to transparent.
 */
package org.zenlarix.nm_quiz.home;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.zenlarix.ColorResources;

class TrainingStatisticsTouchListener implements View.OnTouchListener {

    final QuizHomePagerAdapter adapter;
    final View view;

    public TrainingStatisticsTouchListener(QuizHomePagerAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Press
            view.setBackgroundColor(adapter.context.getResources().getColor(ColorResources.lightgray_dd));

        }
        else {
            // Release

            view.setBackgroundColor(Color.TRANSPARENT);
        }

        // Returning false passes the touch on, so the statistics click listener still runs.
        return false;
    }
}
