/*
 * Single-choice selector for the question type that works like NumberAnswersClickListener: it
 * clears every check in the wrapper, shows this row's check and stores the type in the static
 * QuizController.currentQuestionType.
 */
package org.zenlarix.nm_quiz.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.zenlarix.ViewIds;
import org.zenlarix.nm_quiz.enums.QuestionType;

class QuestionTypeClickListener implements View.OnClickListener {

    final LinearLayout wrapper;
    final ImageView checkImage;
    final QuestionType questionType;
    final TrainingConfigViewBuilder parent;

    QuestionTypeClickListener(TrainingConfigViewBuilder parent, LinearLayout wrapper, ImageView checkImage, QuestionType questionType) {
        this.parent = parent;
        this.wrapper = wrapper;
        this.checkImage = checkImage;
        this.questionType = questionType;
    }

    public void onClick(View v) {
        for (int i = 0; i < wrapper.getChildCount(); i++) {
            try {
                ((ImageView) wrapper.getChildAt(i).findViewById(ViewIds.nmquiz_config_entry_check)).setVisibility(View.GONE);
            } catch (Exception ex) {

            }
        }
        checkImage.setVisibility(View.VISIBLE);

        QuizController.currentQuestionType = questionType;

        // Called after the type is stored, so a rebuilt screen sees the new type.
        // TrainingDataLoadTask fetches its filter map for currentQuestionType.
        parent.loadTask.trainingQuiz.showTrainingConfiguration();
    }
}
