package org.zenlarix.base.home2;

import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * When "More" is touched, set text bold and when finger moves away set text to normal
 */
class MoreTouchListener implements View.OnTouchListener {

    private final HomeItem owner;
    private final TextView moreText;

    MoreTouchListener(HomeItem owner, TextView moreText) {
        this.owner = owner;
        this.moreText = moreText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the initial press turns the text bold. Move, up and cancel all reset it, so sliding
        // off the button restores normal text too.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            moreText.setTypeface(Typeface.DEFAULT_BOLD);
        else
            moreText.setTypeface(Typeface.DEFAULT);

        // Not consuming the event lets the view go on to deliver the click.
        return false;
    }
}
