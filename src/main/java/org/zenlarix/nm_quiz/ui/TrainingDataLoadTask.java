/*
 * Gathers the data for the training configuration screen and hands it to TrainingConfigViewBuilder
 * on the UI thread. It loads all image items and all audio items by id, the correctly answered
 * counts for image and sound questions, and the filter map for the current question type. Nothing
 * happens unless the controller's context is a Base_ActionBar_Activity, because that activity is
 * needed both to post the builder and to hide its loading layer.
 */
package org.zenlarix.nm_quiz.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.zenlarix.nm_quiz.QuizApp;
import org.zenlarix.nm_quiz.enums.QuestionType;
import org.zenlarix.nm_quiz.model.QuestionFilter;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;

class TrainingDataLoadTask implements Runnable {

    final QuizController trainingQuiz;

    TrainingDataLoadTask(QuizController trainingQuiz) {
        this.trainingQuiz = trainingQuiz;
    }

    @Override
    public void run() {
        if (trainingQuiz.context instanceof Base_ActionBar_Activity) {

            QuizController._logger.info("Start calculating!");

            Base_ActionBar_Activity activity = (Base_ActionBar_Activity) trainingQuiz.context;

            // start calculation
            ArrayList<BinaryObjectTableSource> parameterImages = new ArrayList<BinaryObjectTableSource>();
            parameterImages.add(BinaryObjectTableSource.Images);
            HashMap images = SettingsHolder.getInstance().getSettings().getItemsDb().getAllBinaryItemsById(parameterImages);

            // The same list is reused, so it must be cleared first; otherwise the audio query
            // would also include Images.
            parameterImages.clear();
            parameterImages.add(BinaryObjectTableSource.Audio);
            HashMap audios = SettingsHolder.getInstance().getSettings().getItemsDb().getAllBinaryItemsById(parameterImages);

            HashMap<Integer, Integer> imageScores = QuizApp.getInstance().getConfig().getGameItemCreator().getCorrectlyAnsweredCounts(QuestionType.Image);
            HashMap<Integer, Integer> audioScores = QuizApp.getInstance().getConfig().getGameItemCreator().getCorrectlyAnsweredCounts(QuestionType.Sound);

            // Fetched for QuizController.currentQuestionType, so changing the type changes which
            // groups and entries the screen lists.
            LinkedHashMap<QuestionFilter, ArrayList<QuestionFilter>> filterMap = QuizApp.getInstance().getConfig().getGameItemCreator().getFilterMap(QuizController.currentQuestionType);

            QuizController._logger.info("Done calculating, now show!");

            // runOnUiThread runs the builder at once if the caller is already on the UI thread and
            // otherwise posts it there. The builder touches views, which Android allows only on
            // that thread.
            activity.runOnUiThread(new TrainingConfigViewBuilder(this, filterMap, activity, images, imageScores, audios, audioScores));
        }
    }
}
