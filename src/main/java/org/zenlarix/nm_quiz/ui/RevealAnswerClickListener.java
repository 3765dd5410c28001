/*
 * On click, hides the primary image and shows the secondary image with its caption. This is the
 * reverse of HideAnswerClickListener, so the two listeners switch the same three views between two
 * states.
 */
package org.zenlarix.nm_quiz.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class RevealAnswerClickListener implements View.OnClickListener {

    final ImageView primaryImage;
    final ImageView secondaryImage;
    final TextView captionText;
    final QuizView quizView;

    RevealAnswerClickListener(QuizView quizView, ImageView primaryImage, ImageView secondaryImage, TextView captionText) {
        this.quizView = quizView;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.captionText = captionText;
    }

    public void onClick(View view) {
        // GONE removes the primary image from layout, so it takes no space while the answer is
        // shown.
        this.primaryImage.setVisibility(View.GONE);
        this.secondaryImage.setVisibility(View.VISIBLE);
        this.captionText.setVisibility(View.VISIBLE);
    }

}
