/*
 * On click, shows the primary image and hides the secondary image and the caption, undoing what
 * RevealAnswerClickListener shows.
 */
package org.zenlarix.nm_quiz.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class HideAnswerClickListener implements View.OnClickListener {

    final ImageView primaryImage;
    final ImageView secondaryImage;
    final TextView captionText;
    final QuizView quizView;

    HideAnswerClickListener(QuizView quizView, ImageView primaryImage, ImageView secondaryImage, TextView captionText) {
        this.quizView = quizView;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.captionText = captionText;
    }

    public void onClick(View view) {
        this.primaryImage.setVisibility(View.VISIBLE);
        // GONE, not INVISIBLE, is used so that the hidden views take no layout space while the
        // primary image is shown.
        this.secondaryImage.setVisibility(View.GONE);
        this.captionText.setVisibility(View.GONE);
    }

}
