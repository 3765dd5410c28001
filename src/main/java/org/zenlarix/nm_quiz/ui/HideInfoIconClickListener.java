/*
 * Click handler that hides one icon and reveals a second icon together with an info text.
 */
package org.zenlarix.nm_quiz.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class HideInfoIconClickListener implements View.OnClickListener
{
	final QuizController quizUi;
	final ImageView icon;
	final ImageView shownIcon;
	final TextView infoText;
	
	HideInfoIconClickListener(QuizController quizUi, ImageView icon, ImageView shownIcon, TextView infoText)
	{
		this.quizUi = quizUi;
		this.icon = icon;
		this.shownIcon = shownIcon;
		this.infoText = infoText;
	}
	
	/**
	 * This is the exact reverse of ShowInfoIconClickListener.onClick, so the two can be paired on
	 * the same views to switch the text on and off.
	 */
	public void onClick(final View v)
	{
		icon.setVisibility(View.GONE);
		shownIcon.setVisibility(View.VISIBLE);
		infoText.setVisibility(View.VISIBLE);
	}
}
