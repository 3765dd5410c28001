/*
 * Single-choice selector for the number of answers. On click it hides the check in every row of
 * the wrapper, shows only this row's check, and stores the number in the static
 * QuizController.roundSize, which TrainingConfigViewBuilder reads to mark the selected row.
 */
package org.zenlarix.nm_quiz.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.zenlarix.ViewIds;

class NumberAnswersClickListener implements View.OnClickListener {

    final Integer number;
    final ImageView checkImage;
    final LinearLayout wrapper;
    final TrainingConfigViewBuilder parent;

    NumberAnswersClickListener(TrainingConfigViewBuilder parent, LinearLayout wrapper, ImageView checkImage, Integer number) {
        this.parent = parent;
        this.wrapper = wrapper;
        this.checkImage = checkImage;
        this.number = number;
    }

    public void onClick(View v) {
        for (int i = 0; i < wrapper.getChildCount(); i++) {
            // Title and separator rows have no check view, so the lookup or the cast fails and the
            // catch skips that row.
            try {
                ((ImageView) wrapper.getChildAt(i).findViewById(ViewIds.nmquiz_config_entry_check)).setVisibility(View.GONE);
            } catch (Exception ex) {

            }
        }
        checkImage.setVisibility(View.VISIBLE);

        QuizController.roundSize = number;
    }

}
