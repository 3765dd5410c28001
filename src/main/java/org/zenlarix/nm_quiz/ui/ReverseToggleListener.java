/*
 * Click handler that hides the layout given right after owner in the constructor and shows the one
 * given last.
 */
package org.zenlarix.nm_quiz.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;

class ReverseToggleListener implements OnClickListener
{
    final QuizView    owner;
    final FrameLayout firstLayout;
    final FrameLayout secondLayout;

    /**
     * The argument order is secondLayout then firstLayout, the reverse of
     * ToggleVisibilityListener's constructor.
     */
    ReverseToggleListener(final QuizView owner, final FrameLayout secondLayout,
            final FrameLayout firstLayout)
    {
        this.owner = owner;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    @Override
    public void onClick(final View v)
    {
        this.secondLayout.setVisibility(View.GONE);
        this.firstLayout.setVisibility(View.VISIBLE);
    }
};
