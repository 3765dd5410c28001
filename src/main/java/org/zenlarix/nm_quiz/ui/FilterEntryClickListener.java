/*
 * Toggles one filter entry in the controller's pending answers on click, then redraws every check
 * icon in the wrapper from that shared state. Pending answers are keyed by group and category, so
 * other entries with the same pair change along with the clicked one. That is why all rows are
 * refreshed rather than just this one.
 */
package org.zenlarix.nm_quiz.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.zenlarix.ViewIds;

class FilterEntryClickListener implements View.OnClickListener {

    final org.zenlarix.nm_quiz.model.QuestionFilter entry;
    final TrainingConfigViewBuilder parent;
    final LinearLayout wrapper;

    FilterEntryClickListener(TrainingConfigViewBuilder parent, org.zenlarix.nm_quiz.model.QuestionFilter entry, LinearLayout wrapper) {
        this.parent = parent;
        this.entry = entry;
        this.wrapper = wrapper;
    }

    public void onClick(View v) {
        // Adding stores the entry itself under its group, while removing goes by group and
        // category only.
        if (parent.loadTask.trainingQuiz.hasPendingAnswer(entry.getGroup(), entry.getCategory())) {
            QuizController._logger.info("Remove " + entry.getGroup() + " - " + entry.getCategory() + " - " + entry.getId());
            parent.loadTask.trainingQuiz.removePendingAnswer(entry.getGroup(), entry.getCategory());
        } else {
            QuizController._logger.info("Add " + entry.getGroup() + " - " + entry.getCategory() + " - " + entry.getId());
            parent.loadTask.trainingQuiz.addPendingAnswer(entry.getGroup(), entry);
        }

        for (int i = 0; i < wrapper.getChildCount(); i++) {

            try {
                // Rows without a check view, such as group titles and separators, make this chain
                // throw and are skipped by the catch. The tag is the QuestionFilter that was set
                // when the row was built.
                ImageView checkImageEntry = (ImageView) wrapper.getChildAt(i).findViewById(ViewIds.nmquiz_config_entry_check);

                org.zenlarix.nm_quiz.model.QuestionFilter groupEntry = ((org.zenlarix.nm_quiz.model.QuestionFilter) checkImageEntry.getTag());

                if (parent.loadTask.trainingQuiz.hasPendingAnswer(groupEntry.getGroup(), groupEntry.getCategory())) {
                    checkImageEntry.setAlpha(1.0f);
                } else {
                    checkImageEntry.setAlpha(0.0f);
                }
            } catch (Exception ex) {

            }
        }
    }

}
