/*
 * Switches the shared quiz controller to the training configuration page and rebuilds its layouts.
 */
package org.zenlarix.nm_quiz.home;

import android.view.View;

import org.zenlarix.nm_quiz.enums.QuizPage;

class TrainingConfigureClickListener implements View.OnClickListener {

    final QuizHomePagerAdapter adapter;

    public TrainingConfigureClickListener(QuizHomePagerAdapter adapter) {
        this.adapter = adapter;
    }
    public void onClick(View v) {

        // Switch to page
        adapter.quizController.setCurrentPage(QuizPage.TRAINING_CONFIGURATION);

        // Runs after the page is set, so the layouts match the configuration page.
        adapter.quizController.prepareLayouts();
    }
}
