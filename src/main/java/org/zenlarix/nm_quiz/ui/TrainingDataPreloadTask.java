/*
 * Loads the same image and audio items and correct answer counts as TrainingDataLoadTask, but no
 * filter map, and passes them to TrainingStatsBuilder on the UI thread. It does nothing when the
 * controller's context is not a Base_ActionBar_Activity.
 */
package org.zenlarix.nm_quiz.ui;

import java.util.ArrayList;
import java.util.HashMap;

import org.zenlarix.nm_quiz.QuizApp;
import org.zenlarix.nm_quiz.enums.QuestionType;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;

class TrainingDataPreloadTask implements Runnable {

    final QuizController trainingQuiz;

    TrainingDataPreloadTask(QuizController trainingQuiz) {
        this.trainingQuiz = trainingQuiz;
    }

    @Override
    public void run() {
        if (trainingQuiz.context instanceof Base_ActionBar_Activity) {
            Base_ActionBar_Activity activity = (Base_ActionBar_Activity) trainingQuiz.context;

            // start calculation
            ArrayList<BinaryObjectTableSource> parameterImages = new ArrayList<BinaryObjectTableSource>();
            parameterImages.add(BinaryObjectTableSource.Images);
            HashMap images = SettingsHolder.getInstance().getSettings().getItemsDb().getAllBinaryItemsById(parameterImages);

            // Clearing the list before reusing it keeps Images out of the audio query.
            parameterImages.clear();
            parameterImages.add(BinaryObjectTableSource.Audio);
            HashMap audios = SettingsHolder.getInstance().getSettings().getItemsDb().getAllBinaryItemsById(parameterImages);

            HashMap<Integer, Integer> imageScores = QuizApp.getInstance().getConfig().getGameItemCreator().getCorrectlyAnsweredCounts(QuestionType.Image);
            HashMap<Integer, Integer> audioScores = QuizApp.getInstance().getConfig().getGameItemCreator().getCorrectlyAnsweredCounts(QuestionType.Sound);

            // Handed over through runOnUiThread so that the builder runs on the UI thread.
            activity.runOnUiThread(new TrainingStatsBuilder(this, activity, images, imageScores, audios, audioScores));
        }

    }

}
