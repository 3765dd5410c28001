/*
 * Click handler that hides the first frame layout and shows the second, switching a pair of views
 * in place. ReverseToggleListener does the opposite with its own argument order.
 */
package org.zenlarix.nm_quiz.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;

class ToggleVisibilityListener implements OnClickListener
{
    final QuizView    owner;
    final FrameLayout firstLayout;
    final FrameLayout secondLayout;

    ToggleVisibilityListener(final QuizView owner, final FrameLayout firstLayout,
            final FrameLayout secondLayout)
    {
        this.owner = owner;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    @Override
    public void onClick(final View v)
    {
        this.firstLayout.setVisibility(View.GONE);
        this.secondLayout.setVisibility(View.VISIBLE);
    }
};
