/*
 * Highlights the training start button with ColorResources.lightgray_dd on ACTION_DOWN. Every
 * other action, such as an up, a move or a cancel, resets the background to transparent.
 */
package org.zenlarix.nm_quiz.home;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.zenlarix.ColorResources;

class TrainingStartTouchListener implements View.OnTouchListener {

    final QuizHomePagerAdapter adapter;
    final View view;

    public TrainingStartTouchListener(QuizHomePagerAdapter adapter, View view) {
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

        // False keeps the event unconsumed so the start click listener still fires.
        return false;
    }
}
