/*
 * Builds the training configuration screen on the UI thread from data gathered by
 * TrainingDataLoadTask. It replaces the controller's content with an inflated layout holding
 * question type choices, number of answers choices, and filter groups with their entries. Each
 * entry row shows its title, subtitle, match count and a progress line computed from the item
 * lists and correct answer counts. Each row also gets a click listener that reads and changes
 * shared state. The first two sections store their choice in static QuizController fields, and the
 * filter section stores its choices in the controller's pending answers.
 */
package org.zenlarix.nm_quiz.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

import org.zenlarix.nm_quiz.QuizApp;
import org.zenlarix.nm_quiz.enums.QuestionType;
import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;

class TrainingConfigViewBuilder implements Runnable {

    /**
     * Maps a filter id to an ArrayList of image items; only the list sizes are used, summed into
     * each entry's total.
     */
    final HashMap imageLists;
    /**
     * Maps a filter id to its count of correctly answered image questions.
     */
    final HashMap imageScores;
    /**
     * Audio counterparts of the two image maps, summed the same way.
     */
    final HashMap audioLists;
    final HashMap audioScores;
    final Base_ActionBar_Activity activity;
    /**
     * Maps each group filter to its ArrayList of entry filters; the key order sets the order in
     * which groups appear.
     */
    final LinkedHashMap filterMap;
    /**
     * Gives access to the controller, its context and its content layout, and the click listeners
     * reach the controller through this field as well.
     */
    final TrainingDataLoadTask loadTask;

    TrainingConfigViewBuilder(TrainingDataLoadTask loadTask, LinkedHashMap filterMap, Base_ActionBar_Activity activity, HashMap imageLists, HashMap imageScores, HashMap audioLists, HashMap audioScores) {
        this.loadTask = loadTask;
        this.filterMap = filterMap;
        this.activity = activity;
        this.imageLists = imageLists;
        this.imageScores = imageScores;
        this.audioLists = audioLists;
        this.audioScores = audioScores;
    }

    /**
     * Touches views, so it must run on the UI thread; TrainingDataLoadTask posts it with
     * runOnUiThread.
     */
    public void run() {
        loadTask.trainingQuiz.menuHelper.refresh();

        // remove spinner or old content views
        loadTask.trainingQuiz.contentLayout.removeAllViews();

        // add config view
        View configView = View.inflate(loadTask.trainingQuiz.context, org.zenlarix.LayoutIds.nmquiz_training_configuration, null);

        // set question type
        LinearLayout quiztypeWrapper = (LinearLayout) configView.findViewById(org.zenlarix.ViewIds.nmquiz_training_config_quiztype_wrapper);
        ArrayList<QuestionType> quiztypeList = QuizApp.getInstance().getConfig().getQuestionTypes();
        // The question type section appears only when more than one type is configured. With a
        // single type there is nothing to choose, so the wrapper is hidden.
        if (quiztypeList.size() > 1) {
            // Clears whatever the layout already placed in the wrapper before the title and rows
            // are added.
            quiztypeWrapper.removeAllViews();

            TextView quiztypeTitle = (TextView) View.inflate(loadTask.trainingQuiz.context, org.zenlarix.LayoutIds.nmquiz_training_config_title, null);
            quiztypeTitle.setText(loadTask.trainingQuiz.context.getString(org.zenlarix.StringResourceIds.nmmenu_quiz));
            quiztypeWrapper.addView(quiztypeTitle);

            // add seperator
            View typeSeperator = View.inflate(loadTask.trainingQuiz.context, org.zenlarix.LayoutIds.separator_simple_1dp_thin, null);
            // The separator spans the full width at a height of 1 pixel.
            quiztypeWrapper.addView(typeSeperator, ViewGroup.LayoutParams.MATCH_PARENT, 1);

            for (QuestionType questionType : quiztypeList) {
                View questionTypeEntry = View.inflate(loadTask.trainingQuiz.context, org.zenlarix.LayoutIds.nmquiz_training_config_entry_simple, null);
                final ImageView checkImage = (ImageView) questionTypeEntry.findViewById(org.zenlarix.ViewIds.nmquiz_config_entry_check);

                TextView questionTypeText = (TextView) questionTypeEntry.findViewById(org.zenlarix.ViewIds.nmquiz_config_entry_txt);

                questionTypeText.setText(loadTask.trainingQuiz.context.getResources().getString(questionType.GetTitle()));
                // Types are compared by GetTypeInt, so the row for the current type starts checked
                // and every other row starts with its check hidden.
                if (QuizController.currentQuestionType.GetTypeInt().equals(questionType.GetTypeInt())) {
                    checkImage.setVisibility(View.VISIBLE);
                } else {
                    checkImage.setVisibility(View.GONE);
                }

                // The listener gets the whole wrapper so it can clear every other check when this
                // row is picked.
                questionTypeEntry.setOnClickListener(new QuestionTypeClickListener(this, quiztypeWrapper, checkImage, questionType));

                quiztypeWrapper.addView(questionTypeEntry);
            }

            quiztypeWrapper.setVisibility(View.VISIBLE);
        } else {
            quiztypeWrapper.setVisibility(View.GONE);
        }

        // set number of answers
        LinearLayout numberanswersWrapper = (LinearLayout) configView.findViewById(org.zenlarix.ViewIds.nmquiz_training_config_numberanswers_wrapper);
        // The choices are fixed at 3, 4 and 5. With three entries the size check below always
        // passes, so this section is always shown.
        ArrayList<Integer> roundSizeList = new ArrayList<Integer>();
        roundSizeList.add(3);
        roundSizeList.add(4);
        roundSizeList.add(5);
        if (roundSizeList.size() > 1) {
            numberanswersWrapper.removeAllViews();

            TextView numberanswersTitle = (TextView) View.inflate(loadTask.trainingQuiz.context, org.zenlarix.LayoutIds.nmquiz_training_config_title, null);
            numberanswersTitle.setText(loadTask.trainingQuiz.context.getString(org.zenlarix.StringResourceIds.nmquiz_training_configure_numberanswers));
            numberanswersWrapper.addView(numberanswersTitle);

            // add seperator
            View numberanswersSeperator = View.inflate(loadTask.trainingQuiz.context, org.zenlarix.LayoutIds.separator_simple_1dp_thin, null);
            numberanswersWrapper.addView(numberanswersSeperator, ViewGroup.LayoutParams.MATCH_PARENT, 1);

            for (Integer currentNumberAnswers : roundSizeList) {
                View numberanswersEntry = View.inflate(loadTask.trainingQuiz.context, org.zenlarix.LayoutIds.nmquiz_training_config_entry_simple, null);
                final ImageView checkImage = (ImageView) numberanswersEntry.findViewById(org.zenlarix.ViewIds.nmquiz_config_entry_check);

                TextView numberanswersText = (TextView) numberanswersEntry.findViewById(org.zenlarix.ViewIds.nmquiz_config_entry_txt);
                // Concatenating with an empty string selects setText(CharSequence). An Integer
                // passed alone would unbox to setText(int), which expects a string resource id.
                numberanswersText.setText(currentNumberAnswers + "");
                // If roundSize holds none of 3, 4 or 5, no row starts checked.
                if (QuizController.roundSize.equals(currentNumberAnswers)) {
                    checkImage.setVisibility(View.VISIBLE);
                } else {
                    checkImage.setVisibility(View.GONE);
                }
                numberanswersEntry.setOnClickListener(new NumberAnswersClickListener(this, numberanswersWrapper, checkImage, currentNumberAnswers));
                numberanswersWrapper.addView(numberanswersEntry);
            }

            numberanswersWrapper.setVisibility(View.VISIBLE);
        } else {
            numberanswersWrapper.setVisibility(View.GONE);
        }

        LinearLayout filterWrapper = (LinearLayout) configView.findViewById(org.zenlarix.ViewIds.nmquiz_training_config_filter_wrapper);
        filterWrapper.removeAllViews();
        // With no map, the error is logged and the loading layer is hidden, but configView is
        // never added. The content layout then stays empty after the removeAllViews at the start
        // of run.
        if (filterMap == null || filterMap.keySet() == null) {
            QuizController._logger.error("Map is NULL or Empty " + filterMap);
            activity.HideLoadingLayer();
        } else {
            // Groups are listed in the map's insertion order.
            for (org.zenlarix.nm_quiz.model.QuestionFilter group : (Set<org.zenlarix.nm_quiz.model.QuestionFilter>) filterMap.keySet()) {
                // add title
                TextView groupTitle = (TextView) View.inflate(loadTask.trainingQuiz.context, org.zenlarix.LayoutIds.nmquiz_training_config_title, null);
                groupTitle.setText(group.GetTitle());
                filterWrapper.addView(groupTitle);

                // add seperator
                View groupSeperator = View.inflate(loadTask.trainingQuiz.context, org.zenlarix.LayoutIds.separator_simple_1dp_thin, null);
                filterWrapper.addView(groupSeperator, ViewGroup.LayoutParams.MATCH_PARENT, 1);

                ArrayList<org.zenlarix.nm_quiz.model.QuestionFilter> entries = (ArrayList<org.zenlarix.nm_quiz.model.QuestionFilter>) filterMap.get(group);
                if (entries != null) {
                    // Sorts the map's own list in place by title and then by subtitle, so the new
                    // order persists in filterMap.
                    Collections.sort(entries, new EntryTitleComparator(this));
                }

                // A group with no entry list shows only its title and separator.
                for (org.zenlarix.nm_quiz.model.QuestionFilter entry : entries != null ? entries : new ArrayList<org.zenlarix.nm_quiz.model.QuestionFilter>()) {
                    View entryView = View.inflate(loadTask.trainingQuiz.context, org.zenlarix.LayoutIds.nmquiz_training_config_entry_filter, null);
                    TextView entryTitle = (TextView) entryView.findViewById(org.zenlarix.ViewIds.nmquiz_config_entry_txt);
                    entryTitle.setText(entry.GetTitle() + "");

                    TextView entrySubTitle = (TextView) entryView.findViewById(org.zenlarix.ViewIds.nmquiz_config_entry_subtxt);
                    // A null or empty subtitle is removed from layout rather than shown blank.
                    if (entry.GetSubtitle() == null || entry.GetSubtitle().equals("")) {
                        entrySubTitle.setVisibility(View.GONE);
                    } else {
                        entrySubTitle.setVisibility(View.VISIBLE);
                        entrySubTitle.setText(entry.GetSubtitle());
                    }

                    int picsTotal = 0;
                    int picsScore = 0;

                    // calculate pictures
                    for (Integer currentid : (ArrayList<Integer>) entry.getFilterIds()) {
                        try {
                            ArrayList currentImages = (ArrayList) imageLists.get(currentid);
                            picsTotal = currentImages.size() + picsTotal;
                        } catch (Exception ex) {
                        }
                        try {
                            int currentScore = (Integer) imageScores.get(currentid);
                            picsScore += currentScore;
                        } catch (Exception ex) {
                        }
                    }

                    int picsPercent = 0;

                    try {
                        // Integer percentage rounded down: for example, 3 correct out of 8 images
                        // gives 300 / 8 = 37. When picsTotal is 0 the division throws and the
                        // value stays 0.
                        picsPercent = (picsScore * 100) / picsTotal;
                    } catch (Exception ex) {
                    }

                    int soundTotal = 0;
                    int soundScore = 0;

                    // calculate sound
                    for (Integer currentid : (ArrayList<Integer>) entry.getFilterIds()) {
                        try {
                            ArrayList currentImages = (ArrayList) audioLists.get(currentid);
                            soundTotal = currentImages.size() + soundTotal;
                        } catch (Exception ex) {
                        }
                        try {
                            int currentScore = (Integer) audioScores.get(currentid);
                            soundScore += currentScore;
                        } catch (Exception ex) {
                        }
                    }

                    int soundPercent = 0;

                    try {
                        soundPercent = (soundScore * 100) / soundTotal;
                    } catch (Exception ex) {
                    }

                    TextView entryProgress = (TextView) entryView.findViewById(org.zenlarix.ViewIds.nmquiz_config_entry_progress);
                    // The sound figure is shown only when Sound is among the configured question
                    // types.
                    if (QuizApp.getInstance().getConfig().getQuestionTypes()
                            .contains(QuestionType.Sound)) {
                        entryProgress.setText(
                                loadTask.trainingQuiz.context.getString(org.zenlarix.StringResourceIds.nmquiz_finished) + ": " + picsPercent + "% "
                                        + loadTask.trainingQuiz.context.getString(org.zenlarix.StringResourceIds.nmquiz_photos)
                                        + ", " + soundPercent + "% "
                                        + loadTask.trainingQuiz.context.getString(org.zenlarix.StringResourceIds.nmquiz_sounds));
                    } else {
                        entryProgress.setText(
                                loadTask.trainingQuiz.context.getString(org.zenlarix.StringResourceIds.nmquiz_finished) + ": " + picsPercent + "% "
                                        + loadTask.trainingQuiz.context.getString(org.zenlarix.StringResourceIds.nmquiz_photos));
                    }

                    // Entries without matches are grayed out and get no click listener below, so
                    // they cannot be toggled.
                    if (entry.hasNoMatches()) {
                        // gray out entries without matches
                        entryTitle.setTextColor(loadTask.trainingQuiz.context.getResources().getColor(org.zenlarix.ColorResources.gray));
                        entrySubTitle.setTextColor(loadTask.trainingQuiz.context.getResources().getColor(org.zenlarix.ColorResources.gray));
                        entryProgress.setTextColor(loadTask.trainingQuiz.context.getResources().getColor(org.zenlarix.ColorResources.gray));
                    }
                    // Appends the match count, so a title Oak with 12 matches reads Oak (12).
                    entryTitle.append(" (" + entry.getMatches() + ")");

                    // add check icon
                    final ImageView checkImage = (ImageView) entryView.findViewById(org.zenlarix.ViewIds.nmquiz_config_entry_check);
                    // The check is hidden with alpha rather than visibility, so it keeps its space
                    // in the row whether or not it is shown.
                    if (loadTask.trainingQuiz.hasPendingAnswer(entry.getGroup(), entry.getCategory())) {
                        checkImage.setAlpha(1.0f);
                    } else {
                        checkImage.setAlpha(0.0f);
                    }
                    // FilterEntryClickListener reads this tag back to find each row's entry when
                    // it refreshes the checks.
                    checkImage.setTag(entry);

                    if (!entry.hasNoMatches()) {
                        // The listener gets filterWrapper, which holds the rows of every group, so
                        // one click refreshes checks across all groups.
                        entryView.setOnClickListener(new FilterEntryClickListener(this, entry, filterWrapper));
                    }

                    filterWrapper.addView(entryView);
                }
            }

            filterWrapper.setVisibility(View.VISIBLE);
            // The finished view is added only after all sections are built, and it is faded in
            // before the loading layer is hidden.
            loadTask.trainingQuiz.contentLayout.addView(configView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            org.zenlarix.nm_support.helper_classes.ViewUtils.fadeIn(loadTask.trainingQuiz.contentLayout);
            activity.HideLoadingLayer();
        }
    }
}
