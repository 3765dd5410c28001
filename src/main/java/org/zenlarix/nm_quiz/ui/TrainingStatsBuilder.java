/*
 * Builds the training statistics screen and swaps it into the quiz content layout. run clears the
 * current content and inflates the statistics layout. For each category in the filter map it adds
 * a title and one row per filter, sorted by EntryComparator. Each row sums how many photo and
 * sound answers exist over the filter's item ids and how many were correct, and shows each result
 * as a percentage and a SeekBar. The four maps are handed in and only read, and the activity's
 * loading layer is hidden whichever branch runs.
 */
package org.zenlarix.nm_quiz.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

import org.zenlarix.ColorResources;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_quiz.QuizApp;
import org.zenlarix.nm_quiz.enums.QuestionType;
import org.zenlarix.nm_quiz.model.QuestionFilter;
import org.zenlarix.nm_support.helper_classes.ViewUtils;
import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;

class TrainingStatsBuilder implements Runnable {
    final TrainingDataPreloadTask task;
    final Base_ActionBar_Activity activity;
    /**
     * photoEntries and soundEntries map an item id to a list whose size counts toward the total.
     * photoCorrect and soundCorrect map an item id to an Integer that counts toward the right
     * answers.
     */
    final HashMap photoCorrect;
    final HashMap photoEntries;
    final HashMap soundCorrect;
    final HashMap soundEntries;

    /**
     * The parameters come as entries then correct for each kind, which differs from the order of
     * the field declarations above.
     */
    TrainingStatsBuilder(TrainingDataPreloadTask task, Base_ActionBar_Activity activity, HashMap photoEntries, HashMap photoCorrect, HashMap soundEntries, HashMap soundCorrect)
    {
        this.task = task;
        this.activity = activity;
        this.photoEntries = photoEntries;
        this.photoCorrect = photoCorrect;
        this.soundEntries = soundEntries;
        this.soundCorrect = soundCorrect;
    }

    @Override
    public void run()
    {
        // Empties contentLayout so that the statistics view replaces whatever was shown before.
        task.trainingQuiz.resetSound();
        task.trainingQuiz.contentLayout.removeAllViews();
        // Inflated with no parent, so its layout params are supplied when it is added to
        // contentLayout at the end.
        View view = View.inflate(task.trainingQuiz.context, LayoutIds.nmquiz_training_statistics, null);
        LinearLayout statisticsContent = (LinearLayout) view.findViewById(ViewIds.nmquiz_statistics_content);

        // The keys are category filters, and each value is the list of QuestionFilter entries
        // shown under that category.
        LinkedHashMap filters = QuizApp.getInstance().getConfig().getGameItemCreator().getFilterMap((QuestionType) null);
        LinearLayout filterWrapper = (LinearLayout) view.findViewById(ViewIds.nmquiz_training_statistics_filter_wrapper);
        filterWrapper.removeAllViews();

        // An empty map still takes this branch and shows the screen with an empty wrapper. The
        // else branch is reached only when the map is null.
        if (filters != null && filters.keySet() != null)
        {
            for (QuestionFilter category : (Set<QuestionFilter>) filters.keySet())
            {
                TextView categoryTitle = (TextView) View.inflate(task.trainingQuiz.context, LayoutIds.nmquiz_training_config_title, null);
                // Halves the top padding, drops the left and right padding, and keeps the inflated
                // bottom padding.
                categoryTitle.setPadding(0, categoryTitle.getPaddingTop() / 2, 0, categoryTitle.getPaddingBottom());
                categoryTitle.setText(category.GetTitle());
                filterWrapper.addView(categoryTitle);
                ArrayList entries = (ArrayList) filters.get(category);
                // A category with no entry list keeps its title but gets no rows.
                if (entries == null)
                    continue;
                // Sorts the list held in the map in place.
                Collections.sort(entries, new EntryComparator(this));
                // hasSounds decides below whether each row shows its sound half.
                boolean hasSounds = QuizApp.getInstance().getConfig().getQuestionTypes().contains(QuestionType.Sound);
                for (QuestionFilter filter : (ArrayList<QuestionFilter>) entries)
                {
                    View entryView = View.inflate(task.trainingQuiz.context, LayoutIds.nmquiz_training_statistics_entry_filter, null);
                    LinearLayout photoLayout = (LinearLayout) entryView.findViewById(ViewIds.nmquiz_stats_entry_photo_layout);
                    LinearLayout soundsLayout = (LinearLayout) entryView.findViewById(ViewIds.nmquiz_stats_entry_sounds_layout);
                    SeekBar soundsProgress = (SeekBar) entryView.findViewById(ViewIds.nmquiz_stats_entry_sounds_progress);
                    SeekBar photosProgress = (SeekBar) entryView.findViewById(ViewIds.nmquiz_stats_entry_photos_progress);
                    TextView photosText = (TextView) entryView.findViewById(ViewIds.nmquiz_stats_entry_photos_txt);
                    TextView soundsText = (TextView) entryView.findViewById(ViewIds.nmquiz_stats_entry_sounds_txt);
                    TextView titleText = (TextView) entryView.findViewById(ViewIds.nmquiz_stats_entry_title);
                    TextView subtitleText = (TextView) entryView.findViewById(ViewIds.nmquiz_stats_entry_subtitle);
                    titleText.setText(filter.GetTitle());
                    // A null or empty subtitle is hidden with View.GONE, so the row takes no
                    // space for it.
                    if (filter.GetSubtitle() == null || filter.GetSubtitle().equals(""))
                    {
                        subtitleText.setVisibility(View.GONE);
                    } else
                    {
                        subtitleText.setText(filter.GetSubtitle());
                        // Set to View.VISIBLE explicitly, since each row starts from a fresh
                        // inflate.
                        subtitleText.setVisibility(View.VISIBLE);
                    }

                    // Missing or broken map entries are skipped
                    int photoTotal = 0;
                    int photoRight = 0;
                    // Example: ids 3 and 7 with photoEntries lists of sizes 4 and 6 and
                    // photoCorrect counts 3 and 5 give photoTotal 10 and photoRight 8.
                    for (Integer itemId : (ArrayList<Integer>) filter.getFilterIds())
                    {
                        try
                        {
                            photoTotal += ((ArrayList) photoEntries.get(itemId)).size();
                        }
                        catch (Exception exception) { }
                        try
                        {
                            photoRight += ((Integer) photoCorrect.get(itemId)).intValue();
                        }
                        catch (Exception exception) { }
                    }

                    // Division by zero leaves the percentage at 0
                    int photoPercent = 0;
                    try
                    {
                        // Integer division rounds down, so 8 right out of 10 gives 80 and 2 out of
                        // 3 gives 66.
                        photoPercent = photoRight * 100 / photoTotal;
                    }
                    catch (Exception exception) { }
                    photosText.setText(task.trainingQuiz.context.getResources().getString(StringResourceIds.nmquiz_photos) + ": " + photoPercent + "%");
                    // Using the total as the maximum and the right count as progress makes the bar
                    // show the same ratio as the text. With a total of 0 the bar stays empty.
                    photosProgress.setMax(photoTotal);
                    photosProgress.setProgress(photoRight);

                    // The same tally as for photos, over the sound maps.
                    int soundTotal = 0;
                    int soundRight = 0;
                    for (Integer itemId : (ArrayList<Integer>) filter.getFilterIds())
                    {
                        try
                        {
                            soundTotal += ((ArrayList) soundEntries.get(itemId)).size();
                        }
                        catch (Exception exception) { }
                        try
                        {
                            soundRight += ((Integer) soundCorrect.get(itemId)).intValue();
                        }
                        catch (Exception exception) { }
                    }

                    int soundPercent = 0;
                    try
                    {
                        soundPercent = soundRight * 100 / soundTotal;
                    }
                    catch (Exception exception) { }
                    soundsText.setText(task.trainingQuiz.context.getResources().getString(StringResourceIds.nmquiz_sounds) + ": " + soundPercent + "%");
                    soundsProgress.setMax(soundTotal);
                    soundsProgress.setProgress(soundRight);
                    filterWrapper.addView(entryView);
                    // Without sound questions the sound half is gone and the photo half takes the
                    // full width (weight 1.0 instead of 0.5). A width of 0 lets the weights share
                    // the space.
                    if (hasSounds)
                    {
                        soundsLayout.setVisibility(View.VISIBLE);
                        photoLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5F));
                    } else
                    {
                        soundsLayout.setVisibility(View.GONE);
                        photoLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
                    }
                    // Filters with no matches are greyed out but still listed.
                    if (filter.hasNoMatches())
                    {
                        titleText.setTextColor(task.trainingQuiz.context.getResources().getColor(ColorResources.gray));
                        subtitleText.setTextColor(task.trainingQuiz.context.getResources().getColor(ColorResources.gray));
                        soundsText.setTextColor(task.trainingQuiz.context.getResources().getColor(ColorResources.gray));
                        photosText.setTextColor(task.trainingQuiz.context.getResources().getColor(ColorResources.gray));
                    }
                    // Appends the match count to the title, giving for example "Birds (12)".
                    titleText.append(" (" + filter.getMatches() + ")");
                }

            }

            filterWrapper.setVisibility(View.VISIBLE);
            // The statistics view is attached only after all rows are built, and it fills
            // contentLayout.
            task.trainingQuiz.contentLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            ViewUtils.fadeIn(task.trainingQuiz.contentLayout);
            activity.HideLoadingLayer();
        } else
        {
            // A null map leaves contentLayout empty after the earlier removeAllViews, and only a
            // warning is logged.
            QuizController._logger.warn("Map is NULL or Empty " + filters);
            activity.HideLoadingLayer();
        }
    }
}
