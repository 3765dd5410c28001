package org.zenlarix.nm_quiz.ui;

import android.media.MediaPlayer;
import android.widget.ImageView;

import org.zenlarix.DrawableIds;

/**
 * When playback ends, the icon returns to play and the sound is reset, as in the stop branch of
 * QuizViewPlayPauseClickListener.
 */
class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    final ImageView playIcon;

    final QuizView quizView;

    PlaybackCompletionListener(QuizView quizView, ImageView playIcon) {
        this.quizView = quizView;
        this.playIcon = playIcon;
    }

    public void onCompletion(MediaPlayer player) {
        playIcon.setImageDrawable(quizView.context.getResources().getDrawable(DrawableIds.quiz_play_passive));
        quizView.resetSound();
    }

}
