/*
 * Click handler for the quiz's play/pause icon. It stops or starts the quiz view's sound and swaps
 * the icon drawable to match.
 */
package org.zenlarix.nm_quiz.ui;

import android.view.View;
import android.widget.ImageView;

import org.zenlarix.DrawableIds;

/**
 * Toggles sound. The icon shows the next action: pause while playing, play while stopped.
 */
class QuizViewPlayPauseClickListener implements View.OnClickListener {

    /**
     * Set at construction and only written here; its current image is never read.
     */
    final ImageView playIcon;
    final QuizView quizView;

    QuizViewPlayPauseClickListener(QuizView quizView, ImageView playIcon) {
        this.quizView = quizView;
        this.playIcon = playIcon;
    }

    @Override
    public void onClick(View v) {
        // The play state is read from quizView, not from the icon, so the icon never decides
        // the branch.
        if (quizView.isSoundPlaying()) {
            // Stopping resets the sound before the icon changes, while starting swaps the icon
            // first; either way one click flips both.
            quizView.resetSound();
            playIcon.setImageDrawable(quizView.context.getResources().getDrawable(DrawableIds.quiz_play_passive));
        } else {
            playIcon.setImageDrawable(quizView.context.getResources().getDrawable(DrawableIds.quiz_pause_passive));
            quizView.playSound();
        }
    }

}
