package org.zenlarix.nm_quiz.ui;

import android.view.View;
import android.widget.ImageView;

import org.zenlarix.DrawableIds;

/**
 * Toggles sound. The icon shows the next action: pause while playing, play while stopped.
 */
class QuizViewPlayPauseClickListener implements View.OnClickListener {

    final ImageView playIcon;
    final QuizView quizFragment;

    QuizViewPlayPauseClickListener(QuizView quizFragment, ImageView playIcon) {
        this.quizFragment = quizFragment;
        this.playIcon = playIcon;
    }

    @Override
    public void onClick(View v) {
        // The play state is read from quizFragment, not from the icon, so the icon never decides
        // the branch.
        if (quizFragment.isSoundPlaying()) {
            quizFragment.resetSound();
            playIcon.setImageDrawable(quizFragment.context.getResources().getDrawable(DrawableIds.quiz_play_passive));
        } else {
            playIcon.setImageDrawable(quizFragment.context.getResources().getDrawable(DrawableIds.quiz_pause_passive));
            quizFragment.playSound();
        }
    }

}
