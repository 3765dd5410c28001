/*
 * Syncs the quiz questions and reads binary items for images and then audio. Only after both does
 * it post QuizGenerateUiRunnable to the UI thread, so the UI step runs after the data work
 * returns.
 */
package org.zenlarix.base.activities;

import java.util.ArrayList;

import org.zenlarix.nm_quiz.QuizApp;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;

class QuizGenerateRunnable implements Runnable {
    final NMBase_QuizNewActivity activity;

    QuizGenerateRunnable(NMBase_QuizNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        QuizApp.getInstance().getConfig().getGameItemCreator().syncQuestions();

        ArrayList<BinaryObjectTableSource> tableSources = new ArrayList<>();
        tableSources.add(BinaryObjectTableSource.Images);
        SettingsHolder.getInstance().getSettings().getItemsDb().getAllBinaryItemsById(tableSources);
        // The list is cleared and refilled, so each query gets exactly one source: Images first,
        // then Audio.
        tableSources.clear();
        tableSources.add(BinaryObjectTableSource.Audio);
        SettingsHolder.getInstance().getSettings().getItemsDb().getAllBinaryItemsById(tableSources);

        NMBase_QuizNewActivity._logger.debug("Done generating questions!");
        activity.runOnUiThread(new QuizGenerateUiRunnable(this));
    }
}
