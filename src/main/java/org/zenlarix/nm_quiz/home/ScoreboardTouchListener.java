/*
 * Paints the scoreboard text with ColorResources.lightgray_dd on ACTION_DOWN and resets it to
 * transparent on every other action, so dragging off the button also clears the tint.
 */
package org.zenlarix.nm_quiz.home;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.zenlarix.ColorResources;

class ScoreboardTouchListener implements View.OnTouchListener {

    final QuizHomePagerAdapter adapter;
    final TextView view;

    public ScoreboardTouchListener(QuizHomePagerAdapter adapter, TextView view) {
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

        // The event stays unconsumed, letting the scoreboard click listener run as well.
        return false;
    }
}
