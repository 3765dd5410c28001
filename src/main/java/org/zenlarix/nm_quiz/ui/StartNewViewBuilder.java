/*
 * Builds the start screen: a ViewPager over the configured question types, backed by
 * QuizHomePagerAdapter, with a row of indicator icons beneath. The quiz's roundCounter picks both
 * the checked icon and the page first shown. As the user swipes, StartPageChangeListener writes
 * the selected page back to roundCounter and repaints the icons. The popup layout is hidden and
 * the content area cleared before the new view is added.
 */
package org.zenlarix.nm_quiz.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.ThemeManager;
import org.zenlarix.nm_quiz.QuizApp;
import org.zenlarix.nm_quiz.enums.QuestionType;
import org.zenlarix.nm_quiz.home.QuizHomePagerAdapter;
import org.zenlarix.nm_support.helper_classes.ViewUtils;
import org.zenlarix.nm_support.menu.helper.DrawableUtils;

class StartNewViewBuilder implements Runnable
{
    final QuizController quiz;

    StartNewViewBuilder(final QuizController quiz)
    {
        this.quiz = quiz;
    }

    @Override
    public void run()
    {
        this.quiz.menuHelper.refresh();
        this.quiz.contentLayout.removeAllViews();
        this.quiz.popupLayout.setVisibility(View.GONE);

        final View view = View.inflate(this.quiz.context, LayoutIds.nmquiz_start_new, null);

        final ViewPager pager = (ViewPager) view.findViewById(ViewIds.nmbase_quiz_start_viewpager);

        final ArrayList<QuestionType> qtypelist = QuizApp.getInstance().getConfig()
                .getQuestionTypes();
        final LinearLayout gallery = (LinearLayout) view.findViewById(ViewIds.nmbase_fullscreenintro_gallery);
        gallery.removeAllViews();

        final QuizHomePagerAdapter adapter = new QuizHomePagerAdapter(
                this.quiz.context, qtypelist, this.quiz, true);
        pager.setAdapter(adapter);

        // The listener gets the same type list and the icon row, and relies on the icons being
        // added in page order below.
        pager.setOnPageChangeListener(new StartPageChangeListener(this,
                qtypelist, gallery));

        // Create icons for page indicator
        int pos = 0;
        // Adds one icon per question type plus one extra, so two types give three icons; with
        // roundCounter 1 the middle one is checked. pos advances together with i.
        for (int i = 0; i < qtypelist.size() + 1; i++)
        {
            final ImageView I = new ImageView(this.quiz.context);
            I.setPadding(5, 10, 5, 5);
            if (pos == this.quiz.roundCounter)
                I.setImageDrawable(DrawableUtils.loadDrawable(ThemeManager
                        .getInstance().getConfig().getCheckedResId(), this.quiz.context));
            else
                I.setImageDrawable(DrawableUtils.loadDrawable(ThemeManager
                        .getInstance().getConfig().getUncheckedResId(), this.quiz.context));

            I.setAdjustViewBounds(true);
            LayoutParams l = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            I.setLayoutParams(l);
            gallery.addView(I);
            pos++;
        }

        // The listener is already attached, so a change of page here can reach onPageSelected,
        // which writes the same roundCounter back and repaints the icons.
        pager.setCurrentItem(this.quiz.roundCounter);
        adapter.notifyDataSetChanged();

        this.quiz.contentLayout.addView(view, new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ViewUtils.fadeIn(this.quiz.contentLayout);
    }
};
