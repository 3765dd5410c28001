/*
 * Playback-finished handler that restores the play icon and stops the sound.
 */
package org.zenlarix.nm_quiz.ui;

import android.media.MediaPlayer;
import android.widget.ImageView;

import org.zenlarix.DrawableIds;

class SoundCompletionListener implements MediaPlayer.OnCompletionListener
{
	final QuizController quizUi;
	final ImageView icon;
	
	SoundCompletionListener(QuizController quizUi, ImageView icon)
	{
		this.quizUi = quizUi;
		this.icon = icon;
	}
	
	/**
	 * The icon is reset first, so the button offers play again once the clip ends.
	 */
	public void onCompletion(MediaPlayer mp)
	{
		icon.setImageDrawable(quizUi.context.getResources().getDrawable(DrawableIds.quiz_play_passive));
		quizUi.stopSound();
	}
}
