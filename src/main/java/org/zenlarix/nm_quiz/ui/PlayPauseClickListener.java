/*
 * Toggles sound playback for a question and swaps the button icon to match.
 */
package org.zenlarix.nm_quiz.ui;

import android.view.View;
import android.widget.ImageView;

import org.zenlarix.DrawableIds;

class PlayPauseClickListener implements View.OnClickListener
{
	final QuizController quizUi;
	final ImageView icon;
	
	PlayPauseClickListener(QuizController quizUi, ImageView icon)
	{
		this.quizUi = quizUi;
		this.icon = icon;
	}
	
	public void onClick(final View v)
	{
		// When sound is playing it stops it and shows the play icon; otherwise it shows the pause
		// icon and starts playback.
		if (quizUi.isSoundPlaying())
		{
			quizUi.stopSound();
			icon.setImageDrawable(quizUi.context.getResources().getDrawable(DrawableIds.quiz_play_passive));
		}
		else
		{
			icon.setImageDrawable(quizUi.context.getResources().getDrawable(DrawableIds.quiz_pause_passive));
			quizUi.playSound();
		}
	}
}
