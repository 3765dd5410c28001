/*
 * Builds the home screen pages of a ViewPager: one page per question type in the given list, and
 * one training page after them when hasTrainingPage is set. A question page shows a performance
 * percentage from all stored highscores, the latest and best scores, and buttons for a new game,
 * resuming a game and the scoreboard. The training page shows how much of the stored images and
 * sounds has been answered correctly, and has start, configure and statistics buttons. Every
 * listener keeps a reference back to this adapter and reads its package-private logger, context
 * and quizController.
 */
package org.zenlarix.nm_quiz.home;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;
import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_quiz.QuizApp;
import org.zenlarix.nm_quiz.model.Highscore;
import org.zenlarix.nm_quiz.ui.QuizController;
import org.zenlarix.nm_quiz.enums.QuestionType;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;

public class QuizHomePagerAdapter extends PagerAdapter {

    /**
     * Package-private so the listeners of this package can log through it.
     */
    Logger logger = LogManager.getLogger(QuizHomePagerAdapter.class);

    /**
     * When true, one page is added after the last question-type page.
     */
    private boolean hasTrainingPage = false;
    /**
     * Used to inflate pages and read resources; the game click listeners test whether it is an
     * NMBase_QuizNewActivity.
     */
    Context context;
    /**
     * Raw list whose entries are cast to QuestionType; its order is the page order, and whether it
     * holds QuestionType.Sound decides the training page layout.
     */
    private ArrayList questionTypes;
    /**
     * Shared with every listener, which drive page changes and game starts through it.
     */
    QuizController quizController;

    /**
     * Constructor
     *
     * @param context Actual application context
     * @param questionTypes List of question types for all pages
     * @param quizController For communication with quiz controller
     * @param hasTrainingPage Holds info if a training page is required
     */
    public QuizHomePagerAdapter(final Context context, final ArrayList questionTypes, final QuizController quizController, boolean hasTrainingPage) {
        this.context = context;
        this.questionTypes = questionTypes;
        this.quizController = quizController;
        this.hasTrainingPage = hasTrainingPage;
    }

    @Override
    public int getCount() {

        // Example: two question types with a training page give three pages, and the training page
        // sits at position 2.
        if (this.hasTrainingPage) {
            return (this.questionTypes.size()+1);
        }
        else {
            return this.questionTypes.size();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so a reference comparison
        // matches a key to its view.
        return (view == (LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = null;
        // Positions below the list size are question pages; the first position past them is the
        // training page.
        if (this.questionTypes.size() > position) {
            QuestionType questionType = (QuestionType) this.questionTypes.get(position);
            itemView = View.inflate(this.context, LayoutIds.nmquiz_home_photosound, null);
            ((TextView)itemView.findViewById(ViewIds.nmquiz_home_photosound_title)).setText(this.context.getResources().getString(questionType.GetTitle()));
            TextView lastScoreTxt = ((TextView)itemView.findViewById(ViewIds.nmquiz_home_photosound_lastscore_txt));
            TextView highScoreTxt = ((TextView)itemView.findViewById(ViewIds.nmquiz_home_photosound_highscore_txt));
            TextView performanceTxt = ((TextView)itemView.findViewById(ViewIds.nmquiz_home_photosound_performance_txt));

            // Calculate performance
            float points = 0;
            float score = 0;
            float performance = 0;

            // Sums total points and lost points across every stored highscore of this type.
            for (Highscore highscore : (ArrayList<Highscore>) QuizApp.getInstance().getConfig().getGameItemCreator().getAllHighscores(questionType)) {
                points = points + highscore.getTotalPoints();
                score = score + highscore.getLostPoints();
            }

            // Large totals are discounted, and the lost points shrink by a share of the already
            // reduced total. Example: 1000 points with 300 lost become 900 and 300 - 225 = 75.
            // Between 201 and 500, 400 points with 100 lost become 380 and 90.5. At 200 or less
            // nothing changes.
            if (points > 500) {
                points = (float) (points - (points * 0.10));
                score = (float) (score - (points * 0.25));
            } else if (points > 200) {
                points = (float) (points - (points * 0.05));
                score = (float) (score - (points * 0.025));
            }

            logger.trace("TotPoints: " + points + " - " + score);

            // With no highscores, points is 0 and 0/0 gives NaN, which passes both clamps; the int
            // cast when setting the text turns it into 0%.
            if (points < 0) {
                performance = 0;
            } else {
                // Lost points are truncated to int and floored at zero before dividing. Example:
                // lost 75 over 900 points gives about 0.083, shown as 91%.
                performance = (Math.max(0, (int)score))/points;
                // Losing more than all points gives a ratio above 1, clamped so the page shows 0%.
                if (performance < 0) { performance = 0;}
                if (performance > 1) { performance = 1;}
                // Inverted so the figure is the share of points kept; the 400-point case gives
                // 90/380 = 0.237, so 0.763.
                performance = 1-performance;
            }

            // The int cast truncates, so 0.763 is shown as 76%.
            performanceTxt.setText(((int)(performance*100)) + "%");

            // Without a stored or non-null latest highscore, the text keeps whatever the layout
            // sets.
            if (QuizApp.getInstance().getConfig().getGameItemCreator().hasHighscore(questionType) == true) {
                Highscore highscore = QuizApp.getInstance().getConfig().getGameItemCreator().getLatestHighscore(questionType);
                if (highscore != null) {
                    lastScoreTxt.setText("" + highscore.getScore());
                }
            }

            if ((QuizApp.getInstance().getConfig().getGameItemCreator().hasHighscore(questionType) == true) && (QuizApp.getInstance().getConfig().getGameItemCreator().getBestHighscore(questionType) != null)) {
                highScoreTxt.setText("" + QuizApp.getInstance().getConfig().getGameItemCreator().getBestHighscore(questionType).getScore());
            }

            TextView newGame = (TextView) itemView.findViewById(ViewIds.nmquiz_home_photosound_newgame);
            // Switch to page
            newGame.setOnClickListener(new NewGameClickListener(this, questionType));
            // The touch listener only tints the background and returns false, so the click
            // listener still runs.
            newGame.setOnTouchListener(new NewGameTouchListener(this, newGame));

            TextView resumeGame = (TextView) itemView.findViewById(ViewIds.nmquiz_home_photosound_resumegame);
            View resumeGameSeparatorTop = itemView.findViewById(ViewIds.nmquiz_home_photosound_resumegame_separator_top);
            // Switch to page
            resumeGame.setOnClickListener(new ResumeGameClickListener(this, questionType));
            resumeGame.setOnTouchListener(new ResumeGameTouchListener(this, resumeGame));

            // Resume is offered only when a stored game state exists and still has lives; the
            // separator above it is shown or hidden with it so no line is left over a hidden
            // button.
            if ((QuizApp.getInstance().getConfig().getGameItemCreator().hasGameState(questionType) == true) && QuizApp.getInstance().getConfig().getGameItemCreator().getGameState(questionType).hasLifes()) {
                resumeGame.setVisibility(View.VISIBLE);
                resumeGameSeparatorTop.setVisibility(View.VISIBLE);
            }
            else {
                resumeGameSeparatorTop.setVisibility(View.GONE);
                resumeGame.setVisibility(View.GONE);
            }

            TextView highscore = (TextView) itemView.findViewById(ViewIds.nmquiz_home_photosound_scoreboard);
            // Switch to page
            highscore.setOnClickListener(new ScoreboardClickListener(this, questionType));
            highscore.setOnTouchListener(new ScoreboardTouchListener(this, highscore));
        }
        else if (hasTrainingPage) {
            // Add the training page
            itemView = View.inflate(this.context, LayoutIds.nmquiz_home_training, null);
            TextView photoPerformanceTxt = (TextView) itemView.findViewById(ViewIds.nmquiz_home_training_photos_txt);
            TextView soundPerformanceTxt = (TextView) itemView.findViewById(ViewIds.nmquiz_home_training_sounds_txt);
            TextView totalPerformanceTxt = (TextView) itemView.findViewById(ViewIds.nmquiz_home_training_total_txt);

            TextView soundTitle = (TextView) itemView.findViewById(ViewIds.nmquiz_home_training_sounds_title);
            TextView photoTitle = (TextView) itemView.findViewById(ViewIds.nmquiz_home_training_photos_title);
            TextView totalTitle = (TextView) itemView.findViewById(ViewIds.nmquiz_home_training_total_title);

            View totalButton = itemView.findViewById(ViewIds.nmquiz_home_training_total_txt_wrapper);
            View photosButton = itemView.findViewById(ViewIds.nmquiz_home_training_photos_txt_wrapper);
            View soundButton = itemView.findViewById(ViewIds.nmquiz_home_training_sounds_txt_wrapper);

            // Without a sound module only one column is shown, which later gets the total
            if (this.questionTypes.contains(QuestionType.Sound) == false) {
                totalTitle.setVisibility(View.GONE);
                totalPerformanceTxt.setVisibility(View.GONE);
                photoPerformanceTxt.setVisibility(View.GONE);
                photoTitle.setVisibility(View.GONE);

                ((LinearLayout.LayoutParams) totalTitle.getLayoutParams()).weight = 0;
                ((LinearLayout.LayoutParams) photoTitle.getLayoutParams()).weight = 0;
                ((LinearLayout.LayoutParams) soundTitle.getLayoutParams()).weight = 99;

                ((LinearLayout.LayoutParams) totalButton.getLayoutParams()).weight = 0;
                ((LinearLayout.LayoutParams) photosButton.getLayoutParams()).weight = 0;
                ((LinearLayout.LayoutParams) soundButton.getLayoutParams()).weight = 99;
            }
            else {
                // With sound present all three columns are shown and share the row equally.
                totalTitle.setVisibility(View.VISIBLE);
                totalPerformanceTxt.setVisibility(View.VISIBLE);
                photoPerformanceTxt.setVisibility(View.VISIBLE);
                photoTitle.setVisibility(View.VISIBLE);

                ((LinearLayout.LayoutParams) totalTitle.getLayoutParams()).weight = 33;
                ((LinearLayout.LayoutParams) photoTitle.getLayoutParams()).weight = 33;
                ((LinearLayout.LayoutParams) soundTitle.getLayoutParams()).weight = 33;

                ((LinearLayout.LayoutParams) totalButton.getLayoutParams()).weight = 33;
                ((LinearLayout.LayoutParams) photosButton.getLayoutParams()).weight = 33;
                ((LinearLayout.LayoutParams) soundButton.getLayoutParams()).weight = 33;
            }

            /**
             * COUNT IMAGES
             */
            ArrayList bos = new ArrayList();
            // The same list is reused for both lookups and cleared between them; each returned map
            // holds lists of items, counted by their sizes.
            bos.add(BinaryObjectTableSource.Images);
            HashMap images = SettingsHolder.getInstance().getSettings().getItemsDb().getAllBinaryItemsById(bos);

            /**
             * COUNT SOUNDS
             */
            bos.clear();
            bos.add(BinaryObjectTableSource.Audio);
            HashMap sounds = SettingsHolder.getInstance().getSettings().getItemsDb().getAllBinaryItemsById(bos);

            // Correct answer counts per item id, summed below into the trained count.
            HashMap<Integer, Integer> imageTraining = QuizApp.getInstance().getConfig().getGameItemCreator().getCorrectlyAnsweredCounts(QuestionType.Image);
            HashMap<Integer, Integer> soundTraining = QuizApp.getInstance().getConfig().getGameItemCreator().getCorrectlyAnsweredCounts(QuestionType.Sound);

            // Count images
            int countImg = 0;
            int countTrainingImg = 0;

            for (Integer key : (Set<Integer>) images.keySet()) {

                try {
                    // A value that is not an ArrayList, or is null, throws here and is skipped, so
                    // it adds nothing.
                    countImg = countImg + ((ArrayList) images.get(key)).size();
                }
                catch (Exception e) {}

            }

            // Count trained images
            for (Integer key : imageTraining.keySet()) {
                countTrainingImg = countTrainingImg + imageTraining.get(key);
            }

            try {
                // Multiplying before dividing keeps integer precision: 7 of 20 gives 700 / 20 =
                // 35%. With no images the division throws and the text is left unchanged.
                photoPerformanceTxt.setText((countTrainingImg*100)/countImg + "%");
            }
            catch (Exception e) {}

            logger.trace("ShowTraining Photos " + countTrainingImg + "/" + countImg);


            // Count sounds
            int countSounds = 0;
            int countTrainingSounds = 0;

            for (Integer key : (Set<Integer>) sounds.keySet()) {
                try{
                    countSounds = countSounds + ((ArrayList) sounds.get(key)).size();
                }
                catch (Exception e) {}
            }

            // Count trained sounds
            for (Integer key : soundTraining.keySet()) {
                countTrainingSounds = countTrainingSounds + soundTraining.get(key);
            }

            try {
                // Same integer percent as for images; with no sounds the text is left unchanged.
                soundPerformanceTxt.setText((countTrainingSounds*100)/countSounds + "%");
            }
            catch (Exception e) {}

            logger.trace("ShowTraining Sounds " + countTrainingSounds + "/" + countSounds);

            // Total
            int total = (countTrainingSounds + countTrainingImg) * 100;
            try {
                // If there are no items at all the division throws, and the catch skips both the
                // total text and the title swap below.
                total = total/(countSounds + countImg);

                // Without Sound only the sound column is visible, so it is overwritten with the
                // total and takes the total column's title.
                if (this.questionTypes.contains(QuestionType.Sound) == false) {
                    soundPerformanceTxt.setText(total + "%");
                    soundTitle.setText(totalTitle.getText());
                }
                else {
                    totalPerformanceTxt.setText(total + "%");
                }
            }
            catch (Exception e) {}

            View startButton = itemView.findViewById(ViewIds.nmquiz_home_training_start);
            View configureButton = itemView.findViewById(ViewIds.nmquiz_home_training_configure);
            View statisticsButton = itemView.findViewById(ViewIds.nmquiz_home_training_statistics);

                // The training buttons act on the training session as a whole, so their listeners
                // get no question type.
                startButton.setOnClickListener(new TrainingStartClickListener(this));
                startButton.setOnTouchListener(new TrainingStartTouchListener(this, startButton));

                configureButton.setOnClickListener(new TrainingConfigureClickListener(this));
                configureButton.setOnTouchListener(new TrainingConfigureTouchListener(this, configureButton));

                statisticsButton.setOnClickListener(new TrainingStatisticsClickListener(this));
                statisticsButton.setOnTouchListener(new TrainingStatisticsTouchListener(this, statisticsButton));

        }

        ((ViewPager) container).addView(itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((LinearLayout) object);
    }
}
