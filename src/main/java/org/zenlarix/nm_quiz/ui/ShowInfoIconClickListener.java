/*
 * Click handler that shows one icon and hides a second icon and an info text.
 */
package org.zenlarix.nm_quiz.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ShowInfoIconClickListener implements View.OnClickListener
{
	final QuizController quizUi;
	final ImageView icon;
	final ImageView shownIcon;
	final TextView infoText;
	
	ShowInfoIconClickListener(QuizController quizUi, ImageView icon, ImageView shownIcon, TextView infoText)
	{
		this.quizUi = quizUi;
		this.icon = icon;
		this.shownIcon = shownIcon;
		this.infoText = infoText;
	}
	
	/**
	 * This is the exact reverse of HideInfoIconClickListener.onClick on the same three views.
	 */
	public void onClick(final View v)
	{
		icon.setVisibility(View.VISIBLE);
		shownIcon.setVisibility(View.GONE);
		infoText.setVisibility(View.GONE);
	}
}
