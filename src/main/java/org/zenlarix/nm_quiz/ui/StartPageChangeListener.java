/*
 * Keeps the start screen's indicator icons and the quiz's roundCounter in step with the page
 * selected in the ViewPager, and may turn training mode off on a selection. Scroll events and
 * scroll state changes are ignored.
 */
package org.zenlarix.nm_quiz.ui;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import org.zenlarix.base.ThemeManager;
import org.zenlarix.nm_support.menu.helper.DrawableUtils;

class StartPageChangeListener implements ViewPager.OnPageChangeListener
{
    final StartNewViewBuilder owner;
    final ArrayList           images;
    final LinearLayout        dotsLayout;

    StartPageChangeListener(final StartNewViewBuilder owner,
            final ArrayList images, final LinearLayout dotsLayout)
    {
        this.owner = owner;
        this.images = images;
        this.dotsLayout = dotsLayout;
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(final int pos)
    {
        // roundCounter is what StartNewViewBuilder reads to restore this page and its checked icon
        // on the next build.
        this.owner.quiz.roundCounter = pos;
        // Walks images.size() + 1 icons, the count StartNewViewBuilder adds, checking the one at
        // the selected index and unchecking the rest. With three icons and pos 2, only the last is
        // checked.
        for (int i = 0; i < this.images.size() + 1; i++)
        {
            final ImageView I = (ImageView) this.dotsLayout.getChildAt(i);
            if (i == pos)
                I.setImageDrawable(DrawableUtils.loadDrawable(ThemeManager.getInstance()
                        .getConfig().getCheckedResId(), this.owner.quiz.context));
            else
                I.setImageDrawable(DrawableUtils.loadDrawable(ThemeManager.getInstance()
                        .getConfig().getUncheckedResId(), this.owner.quiz.context));
        }
        if (pos != this.images.size() + 1)

            this.owner.quiz.setTrainingMode(false);
    }

    @Override
    public void onPageScrollStateChanged(final int state)
    {
    }
};
