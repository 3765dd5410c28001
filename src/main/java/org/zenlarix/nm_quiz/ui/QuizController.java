/*
 * Drives the quiz screen: it keeps the current page, the current question type, a mode per type
 * and a static map of pending training answers, and rebuilds the content and popup layouts to
 * match. refresh() reads currentPage and calls the builder for that page. showNextQuestion()
 * decides the next page from the game state that QuizApp's game item creator holds, fades both
 * layouts out and then runs the builder. showQuestion() either builds the question view fresh or
 * reuses the one on screen when the same question is redrawn after an answer. It also shows the
 * result popup and, at game end, sends the highscore. The constructor starts at HOME and calls
 * prepareLayouts(), so the first screen appears only after a fade.
 */
package org.zenlarix.nm_quiz.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.ResourceIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.image_advisor.baseactivities.NMIA_BaseLeftMenuActionbarActivity;
import org.zenlarix.image_advisor.request_helper.request_data.HighscoreSubmitRequest;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_quiz.QuizApp;
import org.zenlarix.nm_quiz.model.GameState;
import org.zenlarix.nm_quiz.model.Highscore;
import org.zenlarix.nm_quiz.model.QuestionFilter;
import org.zenlarix.nm_quiz.model.QuestionResult;
import org.zenlarix.nm_quiz.enums.HomeMode;
import org.zenlarix.nm_quiz.enums.QuestionType;
import org.zenlarix.nm_quiz.enums.QuizPage;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_settings.util.ImageLoader;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.custom_views.ButtonHelper;
import org.zenlarix.nm_support.custom_views.ZoomableImageView;
import org.zenlarix.nm_support.helper_classes.ViewUtils;
import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;
import org.zenlarix.nm_support.menu.helper.DrawableUtils;
import org.zenlarix.nm_support.menu.helper.Refreshable;
import org.zenlarix.nm_support.util.ImageTints;
import org.zenlarix.nm_support.util.OperationMode;

public class QuizController
{
    /**
     * Static, so every controller instance writes to the same logger.
     */
    static Logger _logger = LogManager.getLogger(QuizController.class);

    /**
     * Taken from contentLayout in the constructor; used for resources and, when it is a
     * Base_ActionBar_Activity, for titles, the loading layer and UI-thread work.
     */
    Context context;
    /**
     * Holds the views of the current page; it is faded out before each page is built and faded in
     * again by showQuestion.
     */
    LinearLayout contentLayout;

    /**
     * Result popup; showQuestion keeps it GONE until the current question has a given answer.
     */
    RelativeLayout popupLayout;
    /**
     * Read by refresh() to choose which page builder to run; showNextQuestion sets it before every
     * fade.
     */
    private QuizPage currentPage;

    /**
     * Static, so it is shared by all instances and outlives one controller; the constructor passes
     * it back through setQuestionType, so a new controller keeps the last chosen type.
     */
    static QuestionType currentQuestionType = QuestionType.Image;
    /**
     * Static raw map from question id to an ArrayList of QuestionFilter entries; it is handed to
     * getRandomTrainingQuestion as is.
     */
    private static HashMap pendingAnswers = new HashMap();
    /**
     * Static round size of 4, passed to getRandomTrainingQuestion on every training draw.
     */
    static Integer roundSize = 4;

    /**
     * Refreshed on each showQuestion call so the menu follows the question state.
     */
    Refreshable menuHelper;

    /**
     * Request code that showNextQuestion consumes; read through getPendingAction(), which turns
     * null into an empty string.
     */
    private String pendingAction;

    /**
     * Only set for Sound questions; released when home is shown, when an Image question is drawn,
     * and before a new sound is loaded.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Passed to getItemName for each answer row.
     */
    private boolean showAnswerText = true;

    /**
     * Set by showNextQuestion before the fade, then read by showQuestion when refresh runs.
     */
    QuestionResult currentQuestion;

    Integer roundCounter = 0;

    private boolean trainingMode = false;
    private boolean busy = false;
    private boolean dataLoaded = false;
    /**
     * True after a training start drew a repeatable question; while true, the "next question" flag
     * is never passed on to the training draw.
     */
    private boolean repeatPending = false;

    /**
     * Raw map from QuestionType to HomeMode, filled by setModeFor.
     */
    HashMap modesByType = new HashMap();

    /**
     * All three arguments must be non-null; otherwise only an error is logged and no field is set.
     */
    public QuizController(LinearLayout contentLayout, RelativeLayout popupLayout, Refreshable menuHelper)
    {
        if (contentLayout != null && popupLayout != null && menuHelper != null) {
            this.contentLayout = contentLayout;
            this.popupLayout = popupLayout;

            this.menuHelper = menuHelper;

            // The context comes from the content layout, so views and resources share one context.
            context = this.contentLayout.getContext();

            // Re-applies the static type, then starts at HOME with the START mode for that type.
            setQuestionType(currentQuestionType);
            setCurrentPage(QuizPage.HOME);
            setModeFor(HomeMode.START, currentQuestionType);

            // Starts invisible so the home page fades in; prepareLayouts fades both layouts and
            // then calls refresh(), which builds HOME.
            this.contentLayout.setAlpha(0f);

            prepareLayouts();

            _logger.trace("Done QuizUi!");
        } else {
            _logger.error("You cant initialize a NMQuiz_QuizUi with a Parent or QuizPopUp that is NULL");
        }
    }

    /**
     * Only stores the flag; no method shown here reads it.
     */
    public void setBusy(boolean busy)
    {
        this.busy = busy;
    }

    public boolean isBusy()
    {
        return busy;
    }

    /**
     * Set once the host activity has generated the questions and loaded the binary lists.
     */
    public void setLoaded(boolean dataLoaded)
    {
        this.dataLoaded = dataLoaded;
    }

    public boolean isDataLoaded()
    {
        return dataLoaded;
    }

    /**
     * Only stores the page; nothing is redrawn until refresh() runs.
     */
    public void setCurrentPage(QuizPage page)
    {
        this.currentPage = page;
    }

    public void setQuestionType(QuestionType _questionType)
    {
        currentQuestionType = _questionType;
    }

    public void setTrainingMode(boolean trainingMode)
    {
        this.trainingMode = trainingMode;
    }

    public QuizPage getCurrentPage()
    {
        return this.currentPage;
    }

    private void setCurrentQuestion(QuestionResult currentQuestion)
    {
        this.currentQuestion = currentQuestion;
    }

    /**
     * Chooses and shows the next page. In game mode it asks the game item creator whether a state
     * exists, whether the player is alive and whether questions are left. In training mode it
     * draws a training question with the pending answers. Each branch sets the page (and the
     * question) first and then fades out both layouts before the builder runs.
     */
    public void showNextQuestion()
    {
        _logger.info("TryShowNextQuestion");

        boolean startTraining = false;
        boolean nextQuestion = false;

        // Each recognised pending action is cleared once read, so it affects only this call.
        if (getPendingAction().equals("start_training")) {
            startTraining = true;
            pendingAction = null;
        }

        if (getPendingAction().equals("show_next_training_question")) {
            nextQuestion = true;
            pendingAction = null;
        }

        // Content and popup fade out together; the page builder runs only as the fade callback.
        ArrayList<Object> animatableObjects = new ArrayList<>();
        animatableObjects.add(contentLayout);
        animatableObjects.add(popupLayout);

        if (!isTrainingMode()) {
            GameState gameState = null;
            boolean error = false;

            // The state is fetched before hasGameState is checked; it is only used when that check
            // passes.
            gameState = QuizApp.getInstance().getConfig().getGameItemCreator().getGameState(currentQuestionType);

            if (QuizApp.getInstance().getConfig().getGameItemCreator().hasGameState(currentQuestionType)) {
                _logger.debug("" + gameState);
            } else {
                _logger.warn("Has no GameState!");
                error = true;
            }

            // Alive with questions left leads to QUESTION. Alive with no questions left resets the
            // state and leads to GAMEEND in FINISHED mode. Dead or without state leads to GAMEEND
            // in GAMEOVER mode.
            if (!error &&
                    QuizApp.getInstance().getConfig().getGameItemCreator().isPlayerAlive(currentQuestionType)) {
                if (QuizApp.getInstance().getConfig().getGameItemCreator().hasQuestionsLeft(gameState.getQuestionType())) {
                    final QuestionResult nextQuestionToShow = QuizApp.getInstance().getConfig().getGameItemCreator().getRandomQuestion(gameState.getQuestionType());

                    setCurrentPage(QuizPage.QUESTION);
                    setCurrentQuestion(nextQuestionToShow);

                    ViewUtils.fadeOutAll(animatableObjects, new RefreshRunner(this));
                } else {
                    _logger.info("User has answered every question!");
                    // The state is reset before the game-end view is built.
                    QuizApp.getInstance().getConfig().getGameItemCreator().resetGameState(currentQuestionType);

                    setCurrentPage(QuizPage.GAMEEND);
                    setModeFor(HomeMode.FINISHED, currentQuestionType);

                    ViewUtils.fadeOutAll(animatableObjects, new GameEndViewBuilder(this));
                }
            } else {
                _logger.info("User hasnt enough lifes to continue OR no Gamestate!");

                setCurrentPage(QuizPage.GAMEEND);
                setModeFor(HomeMode.GAMEOVER, currentQuestionType);

                ViewUtils.fadeOutAll(animatableObjects, new GameEndViewBuilder(this));
            }
        } else {
            // Starting a training, or a pending repeat, forces the next-question flag off. For
            // example, "show_next_training_question" with repeatPending true still passes false.
            if (startTraining) {
                nextQuestion = false;
            }

            if (repeatPending) {
                nextQuestion = false;
            }

            final QuestionResult nextQuestionToShow = QuizApp.getInstance().getConfig().getGameItemCreator().getRandomTrainingQuestion(currentQuestionType, pendingAnswers, roundSize, nextQuestion);

            // repeatPending is recomputed only at a training start: false unless the first drawn
            // item is repeatable.
            if (startTraining) {
                repeatPending = false;

                if (nextQuestionToShow != null) {
                    if (nextQuestionToShow.getItem().isRepeatable()) {
                        repeatPending = true;
                    }
                }
            }

            // No training question left returns to HOME; prepareLayouts fades again and refresh
            // builds the home page.
            if (nextQuestionToShow == null) {
                setCurrentPage(QuizPage.HOME);

                ViewUtils.fadeOutAll(animatableObjects, new Runnable() {
                    @Override
                    public void run() {
                        prepareLayouts();
                    }
                });
            } else {
                setCurrentPage(QuizPage.QUESTION);
                setCurrentQuestion(nextQuestionToShow);

                ViewUtils.fadeOutAll(animatableObjects, new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }
        }
    }

    /**
     * Keeps one mode per question type; the remove before put gives the same result as put
     * replacing the old value.
     */
    public void setModeFor(HomeMode mode, QuestionType questionType)
    {
        if (modesByType.containsKey(questionType)) {
            modesByType.remove(questionType);
        }

        modesByType.put(questionType, mode);
    }

    /**
     * Sets the quiz title and releases any sound. It clears shownQuestion so the next showQuestion
     * inflates a fresh view. It then runs StartNewViewBuilder on the UI thread when the context is
     * an activity, or directly otherwise with any exception swallowed.
     */
    final void showHome()
    {
        if(context instanceof Base_ActionBar_Activity) {
            ((Base_ActionBar_Activity)context).setTitle(context.getResources().getString(StringResourceIds.nmmenu_quiz));
        }

        releaseSound();
        shownQuestion = null;

        Runnable runnable = new StartNewViewBuilder(this);

        if(context instanceof Base_ActionBar_Activity) {
            ((Base_ActionBar_Activity)context).runOnUiThread(runnable);
        } else {
            try {
                runnable.run();
            } catch(Exception ex) {
            }
        }
    }

    /**
     * Fades the content out and then runs AnimateInRunnable.
     */
    final void animateIn()
    {
        ViewUtils.fadeOut(contentLayout, new AnimateInRunnable(this));
    }

    /**
     * Fades the content out and then runs HighscoreLoader.
     */
    final void showHighscore()
    {
        ViewUtils.fadeOut(contentLayout, new HighscoreLoader(this));
    }

    /**
     * Sets the title and shows the loading layer. The load thread is created now but only started
     * in the fade callback, so loading begins once the content is hidden.
     */
    final void showTrainingConfiguration()
    {
        if(context instanceof Base_ActionBar_Activity) {
            Base_ActionBar_Activity activity = (Base_ActionBar_Activity)context;
            activity.setTitle(context.getResources().getString(StringResourceIds.nmquiz_training_configure));

            activity.ShowLoadingLayer();
        }

        Thread t = new Thread(new TrainingDataLoadTask(this));

        ViewUtils.fadeOut(contentLayout, new Runnable() {
            @Override
            public void run() {
                t.start();
            }
        });
    }

    /**
     * Same order as the training configuration: title and loading layer first, then the preload
     * thread starts after the fade.
     */
    final void showTrainingStatistics()
    {
        if(context instanceof Base_ActionBar_Activity) {
            Base_ActionBar_Activity activity = (Base_ActionBar_Activity)context;
            activity.setTitle(context.getResources().getString(StringResourceIds.nmquiz_training_statistics));

            activity.ShowLoadingLayer();
        }

        Thread t = new Thread(new TrainingDataPreloadTask(this));

        ViewUtils.fadeOut(contentLayout, new Runnable() {
            @Override
            public void run() {
                t.start();
            }
        });
    }

    /**
     * Appends the filter to the list for the question id, creating the list on first use; the same
     * filter can be added more than once. The remove and put after adding only re-store the list
     * that was already changed in place.
     */
    final void addPendingAnswer(String question_id, QuestionFilter filter)
    {
        // The static map is recreated if it was ever set to null.
        if (pendingAnswers == null) {
            pendingAnswers = new HashMap();
        }

        if (pendingAnswers.containsKey(question_id)) {
            ArrayList answers = (ArrayList)pendingAnswers.get(question_id);
            answers.add(filter);

            pendingAnswers.remove(question_id);
            pendingAnswers.put(question_id, answers);
        } else {
            ArrayList answers = new ArrayList();
            answers.add(filter);

            pendingAnswers.put(question_id, answers);
        }
    }

    /**
     * Removes the first filter whose category matches and keeps the key only while its list is not
     * empty. For example, [A, B] minus A leaves [B] stored; [A] minus A drops the key.
     */
    final void removePendingAnswer(String question_id, String category)
    {
        if (pendingAnswers != null) {
            if (pendingAnswers.keySet().size() > 0) {
                if (pendingAnswers.containsKey(question_id)) {
                    ArrayList answers = (ArrayList)pendingAnswers.get(question_id);

                    for (Object answerObj : answers) {
                        QuestionFilter filter = (QuestionFilter)answerObj;

                        if (filter.getCategory().equals(category)) {
                            // The loop breaks right after the removal, so iteration never
                            // continues over the changed list.
                            answers.remove(filter);
                            break;
                        }
                    }

                    pendingAnswers.remove(question_id);

                    if (answers.size() != 0) {
                        pendingAnswers.put(question_id, answers);
                    }
                }
            }
        }
    }

    /**
     * True as soon as one filter stored for the id has an equal category; a null map, an empty map
     * or an unknown id gives false.
     */
    final boolean hasPendingAnswer(String question_id, String category)
    {
        boolean hasAnwer = false;

        if (pendingAnswers != null) {
            if (pendingAnswers.keySet().size() > 0) {
                if (pendingAnswers.containsKey(question_id)) {
                    ArrayList answers = (ArrayList)pendingAnswers.get(question_id);

                    for (Object answerObj : answers) {
                        QuestionFilter filter = (QuestionFilter) answerObj;

                        if (filter.getCategory().equals(category)) {
                            hasAnwer = true;
                            break;
                        }
                    }
                }
            }
        }

        return hasAnwer;
    }

    /**
     * StateListDrawable uses the first matching state set, so the empty set must stay last as the
     * fallback. Pressed and focused use the configured pressed colour; every other state uses the
     * default colour.
     */
    final StateListDrawable createThemeStateDrawable()
    {
        StateListDrawable drawable = new StateListDrawable();

        drawable.addState(new int[] {
                android.R.attr.state_pressed }, new ColorDrawable(context.getResources().getColor(QuizApp.getInstance().getConfig().getPressedColor())));
        drawable.addState(new int[] {
                android.R.attr.state_focused }, new ColorDrawable(context.getResources().getColor(QuizApp.getInstance().getConfig().getPressedColor())));
        drawable.addState(new int[] {}, new ColorDrawable(context.getResources().getColor(QuizApp.getInstance().getConfig().getDefaultColor())));

        return drawable;
    }

    /**
     * Same state layout with fixed light gray and white; it is called once per answer row, so each
     * row gets its own drawable.
     */
    private StateListDrawable createAnswerBackground()
    {
        StateListDrawable drawable = new StateListDrawable();

        drawable.addState(new int[] {
                android.R.attr.state_pressed }, new ColorDrawable(context.getResources().getColor(ColorResources.lightgray_dd)));
        drawable.addState(new int[] {
                android.R.attr.state_focused }, new ColorDrawable(context.getResources().getColor(ColorResources.lightgray_dd)));
        drawable.addState(new int[] {}, new ColorDrawable(context.getResources().getColor(ColorResources.white)));

        return drawable;
    }

    /**
     * Returns 0 in training mode or when no game state exists for the current type.
     */
    public int getScore()
    {
        int score = 0;

        if (!isTrainingMode()) {
            GameState gameState = QuizApp.getInstance().getConfig().getGameItemCreator().getGameState(currentQuestionType);

            if (gameState != null) {
                score = gameState.getScore();
            }
        }

        return score;
    }

    /**
     * The question whose views are on screen now; showQuestion compares it with currentQuestion to
     * decide between rebuilding and reusing.
     */
    private QuestionResult shownQuestion = null;

    /**
     * Builds or updates the question page. On a new question it inflates the layout, sets up image
     * or sound, and adds one row per shuffled answer. On a redraw of the same question it reuses
     * the rows in contentLayout and only updates the image, popup and answer marks. It ends with a
     * fade-in.
     */
    final void showQuestion()
    {
        boolean isSameQuestion = false;

        if (shownQuestion != null) {
            if (shownQuestion.equals(currentQuestion)) {
                isSameQuestion = true;
            }
        }

        shownQuestion = currentQuestion;

        if (this.context instanceof Base_ActionBar_Activity) {
            Base_ActionBar_Activity activity = (Base_ActionBar_Activity)this.context;

            if (!isTrainingMode()) {
                GameState gameState = QuizApp.getInstance().getConfig().getGameItemCreator().getGameState(currentQuestionType);

                if (gameState != null) {
                    // The title number is correct plus wrong answers, plus 1 before an answer is
                    // given. With 3 correct and 1 wrong, an unanswered question shows 5; an
                    // answered one shows the sum itself.
                    if (!currentQuestion.hasGivenAnswer()) {
                        activity.setTitle(this.context
                                .getResources().getString(StringResourceIds.nmquiz_question)
                                + " "
                                + (gameState.getCorrectlyAnswered() + gameState.getWrongAnswers() + 1));
                    } else {
                        activity.setTitle(this.context
                                .getResources().getString(StringResourceIds.nmquiz_question)
                                + " "
                                + (gameState.getCorrectlyAnswered() + gameState.getWrongAnswers()));
                    }
                }
            } else {
                activity.setTitle(this.context.getResources().getString(StringResourceIds.nmquiz_training));
            }
        }

        _logger.debug("ShowQuestion: " + currentQuestion + " - IsSameQuestion: " + isSameQuestion);

        menuHelper.refresh();

        // The old views are only removed for a new question, so a redraw keeps the answer rows and
        // the sound player.
        if (!isSameQuestion) {
            this.contentLayout.removeAllViews();
        }

        popupLayout.setVisibility(View.GONE);
        // The dimension values are cast to int, which drops any fraction.
        popupLayout.setPadding(
                (int)this.context.getResources().getDimension(ResourceIds.quiz_popup_padding_left),
                (int)this.context.getResources().getDimension(ResourceIds.quiz_popup_padding_top),
                (int)this.context.getResources().getDimension(ResourceIds.quiz_popup_padding_right),
                (int)this.context.getResources().getDimension(ResourceIds.quiz_popup_padding_bottom));

        LinearLayout questionLayout;
        View container;
        View root;

        // When reusing, root is contentLayout itself and the lookups below search the views
        // already shown.
        if (isSameQuestion) {
            root = contentLayout;
        } else {
            root = View.inflate(this.context, LayoutIds.nmquiz_question_new_new, null);
        }

        questionLayout = (LinearLayout)root.findViewById(ViewIds.nmquiz_question_layout);

        if (!isSameQuestion) {
            questionLayout.removeAllViews();

            container = View.inflate(this.context, LayoutIds.nmquiz_question_layout, null);

            questionLayout.addView(container);
        } else {
            // findViewById also matches the view it is called on, so in the reuse case the next
            // lookup of the image layout returns this same container.
            container = questionLayout.findViewById(ViewIds.nmquiz_question_image_layout);
        }

        LinearLayout imageLayout = (LinearLayout)container.findViewById(ViewIds.nmquiz_question_image_layout);
        RelativeLayout imageWrapper = (RelativeLayout)container.findViewById(ViewIds.nmquiz_image_wrapper);
        LinearLayout wrapperView = (LinearLayout)container.findViewById(ViewIds.nmquiz_image_wrapper_for_image);

        // A new zoomable image view replaces the old one on every call, so the image is loaded
        // again even for the same question.
        ZoomableImageView imageView = (ZoomableImageView)View.inflate(this.context, LayoutIds.nmquiz_question_image, null);
        imageView.setTag("zoomableimageview");

        wrapperView.removeAllViews();
        wrapperView.addView(imageView);

        ImageView imageInfoBtn = (ImageView)container.findViewById(ViewIds.nmquiz_question_image_infobtn);

        RelativeLayout imageInfoWrapper = (RelativeLayout)container.findViewById(ViewIds.nmquiz_info_wrapper);
        ImageView imageInfoImg = (ImageView)container.findViewById(ViewIds.nmquiz_question_info_image);
        TextView imageInfoTxt = (TextView)container.findViewById(ViewIds.nmquiz_question_info_txt);
        TextView soundInfoTxt  = (TextView)container.findViewById(ViewIds.nmquiz_sound_license);

        ImageView imageInfoCloseBtn = (ImageView)container.findViewById(ViewIds.nmquiz_question_info_closebtn);

        RelativeLayout soundContainer = (RelativeLayout)container.findViewById(ViewIds.nmquiz_sound_wrapper);
        ImageView playSoundBtn = (ImageView)container.findViewById(ViewIds.nmquiz_question_sound_btn);
        ImageView soundInfoBtn = (ImageView)container.findViewById(ViewIds.nmquiz_question_sound_infobtn);
        ImageView soundInfoCloseBtn = (ImageView)container.findViewById(ViewIds.nmquiz_question_sound_closebtn);

        // This task and the reset runnable below are both handed to the image loader as callbacks.
        ImageLayoutTask imageLayoutTask = new ImageLayoutTask(this, root, imageView, imageLayout, imageWrapper, wrapperView, imageInfoBtn, container);

        switch(currentQuestion.getQuestionType())
        {
            // Image questions drop any sound player and start with the info panel hidden and the
            // image shown.
            case Image:
                releaseSound();
                soundContainer.setVisibility(View.GONE);
                imageInfoWrapper.setVisibility(View.GONE);
                imageWrapper.setVisibility(View.VISIBLE);

                imageInfoCloseBtn.setOnClickListener(new ShowImageClickListener(this, imageInfoWrapper, imageWrapper, imageView));
                imageInfoBtn.setOnClickListener(new ShowInfoClickListener(this, imageWrapper, imageInfoWrapper, imageView));

                ResetImageRunnable resetImageRunnable = new ResetImageRunnable(this, imageWrapper, imageInfoWrapper, imageInfoBtn, imageView);

                // The pair holds author first and license second; both are cast to String and
                // shown with bold labels through Html.fromHtml.
                Pair imageInfos = QuizApp.getInstance().getConfig().getGameItemCreator().getImageAuthorLicense(currentQuestion.getItem());

                if (imageInfos != null) {
                    imageInfoTxt.setText(Html.fromHtml("<b>" + this.context.getResources().getString(StringResourceIds.nmquiz_imageinfo_author) + ": </b>"
                            + (String) imageInfos.first
                            + "<br/>"
                            + "<b>" + this.context.getResources().getString(StringResourceIds.nmquiz_imageinfo_license) + ": </b>" + (String) imageInfos.second));
                } else {
                    _logger.warn("ImageInfos are NULL for: " + currentQuestion);
                }

                imageView.resetZoom();

                imageInfoBtn.setImageDrawable(this.context.getResources().getDrawable(DrawableIds.info_imagebutton));

                ImageLoader.loadScaledImageWithTag(BinaryObjectTableSource.Images, currentQuestion.getItem().getBinaryId(), imageView, 0, 2.5f, imageLayoutTask, resetImageRunnable, 400);

                imageInfoImg.setImageDrawable(DrawableUtils.loadDrawable(QuizApp.getInstance().getConfig().getInfoIcon(), context));

                imageInfoCloseBtn.setImageDrawable(context.getResources().getDrawable(DrawableIds.info_imagebutton_close));
                break;

            // Sound setup only runs for a new question, so a redraw after answering neither
            // restarts nor replaces the player.
            case Sound:
                if (!isSameQuestion) {
                    imageInfoWrapper.setVisibility(View.GONE);
                    imageWrapper.setVisibility(View.GONE);
                    soundContainer.setVisibility(View.VISIBLE);
                    soundInfoBtn.setVisibility(View.GONE);
                    soundInfoCloseBtn.setVisibility(View.GONE);

                    releaseSound();
                    mediaPlayer = ImageLoader.loadAudioPlayer(BinaryObjectTableSource.Audio, currentQuestion.getItem().getBinaryId(), this.context);

                    // Without a player the play button shows a placeholder and no listeners or
                    // info button are attached.
                    if (mediaPlayer != null) {
                        playSoundBtn.setImageDrawable(this.context.getResources().getDrawable(DrawableIds.quiz_play_passive));
                    } else {
                        playSoundBtn.setImageDrawable(this.context.getResources().getDrawable(DrawableIds.image_placeholder_small));
                    }

                    if (mediaPlayer != null) {
                        soundInfoBtn.setVisibility(View.VISIBLE);
                        soundInfoTxt.setVisibility(View.GONE);

                        String soundInfo = QuizApp.getInstance().getConfig().getGameItemCreator().getAuthorName(currentQuestion.getItem());

                        if (soundInfo != null) {
                            soundInfoTxt.setText(Html.fromHtml("<b>" + this.context.getResources().getString(StringResourceIds.nmquiz_imageinfo_author) + ": </b>"
                                    + soundInfo));
                        } else {
                            soundInfoTxt.setText("");
                            _logger.warn("SoundInfos are NULL for: " + currentQuestion);
                        }

                        // The info toggles are wired only when an author name exists; otherwise
                        // the info button stays hidden.
                        if (soundInfo != null) {
                            soundInfoBtn.setOnClickListener(new HideInfoIconClickListener(this, soundInfoBtn, soundInfoCloseBtn, soundInfoTxt));
                            soundInfoCloseBtn.setOnClickListener(new ShowInfoIconClickListener(this, soundInfoBtn, soundInfoCloseBtn, soundInfoTxt));
                        } else {
                            soundInfoBtn.setVisibility(View.GONE);
                        }

                        mediaPlayer.setOnCompletionListener(new SoundCompletionListener(this, playSoundBtn));
                        playSoundBtn.setOnClickListener(new PlayPauseClickListener(this, playSoundBtn));

                        // The sound container is resized by a runnable posted with a 20 ms delay.
                        soundContainer.postDelayed(new SoundWrapperResizeRunnable(this, soundContainer), 20);
                    }
                }
                break;

            default:
                break;
        }

        ImageView popupCorrect = (ImageView)popupLayout.findViewById(ViewIds.quiz_popup_correct);
        ImageView popupNext = (ImageView)popupLayout.findViewById(ViewIds.quiz_popup_next);

        popupNext.setImageDrawable(context.getResources().getDrawable(QuizApp.getInstance().getConfig().getNextButtonIcon()));
        popupNext.setOnTouchListener(new PressedImageTouchListener(this, popupNext));

        TextView popupText = (TextView)popupLayout.findViewById(ViewIds.quiz_popup_text);

        // One-element arrays act as mutable holders that the listeners and runnables below can
        // share. continueClicked stays false in this method.
        final boolean continueClicked[] = {false};

        // The popup only appears once an answer is given.
        if (!currentQuestion.hasGivenAnswer()) {
            popupLayout.setVisibility(View.GONE);
        } else {
            popupLayout.setVisibility(View.VISIBLE);

            // The answer is right when the given answer id equals the item id of the question.
            if (currentQuestion.getGivenAnswer() == currentQuestion.getItem().getItemId()) {
                // Select Correct
                popupCorrect.setImageDrawable(context.getResources().getDrawable(DrawableIds.quiz_answer_correct_large));
                popupText.setText(context.getString(StringResourceIds.nmquiz_correct));
                popupText.setTextColor(context.getResources().getColor(QuizApp.getInstance().getConfig().getCorrectColor()));
            } else {
                // Select Wrong
                popupCorrect.setImageDrawable(context.getResources().getDrawable(DrawableIds.quiz_answer_wrong_large));
                popupText.setText(context.getString(StringResourceIds.nmquiz_wrong));
                popupText.setTextColor(context.getResources().getColor(QuizApp.getInstance().getConfig().getWrongColor()));
            }

            // The three end flags are only checked when logged in; otherwise they stay false and
            // the popup never continues automatically.
            boolean isLoggedIn = LoginManager.getInstance().isLoggedIn(this.context);
            boolean goAutomatic = false;

            boolean error = false;
            boolean livesLost = false;
            boolean finished = false;

            if (isLoggedIn) {
                if (!QuizApp.getInstance().getConfig().getGameItemCreator().hasGameState(currentQuestionType)) {
                    error = true;
                }

                if (!QuizApp.getInstance().getConfig().getGameItemCreator().isPlayerAlive(currentQuestionType)) {
                    livesLost = true;
                }

                if (!QuizApp.getInstance().getConfig().getGameItemCreator().hasQuestionsLeft(currentQuestionType)) {
                    finished = true;
                }
            }

            // Starts true and is set false only when a highscore submit is sent;
            // ImageRequestCallback receives the same array.
            final boolean submitDone[] = {true};

            final Highscore highscore = QuizApp.getInstance().getConfig().getGameItemCreator().getLatestHighscore(currentQuestionType);

            // In game mode an error, a finished game or lost lives make the popup continue
            // automatically; a highscore is sent only if one exists.
            if (!isTrainingMode()) {
                if (error || finished || livesLost) {
                    goAutomatic = true;

                    if (highscore != null) {
                        _logger.trace("Start submitting highscore! " + highscore);

                        HighscoreSubmitRequest hsRequest = new HighscoreSubmitRequest(QuizApp.getInstance().getConfig().getGameItemCreator().getTypeName(currentQuestionType), highscore.getScore());

                        submitDone[0] = false;

                        NMIA_BaseLeftMenuActionbarActivity.sendRequestFromAnywhere(hsRequest, new ImageRequestCallback(this, highscore, submitDone));
                    }
                }
            }

            // The enable runnable gets the button, both flag holders and the automatic flag, and
            // is run through DelayedActionRunnable 250 ms later.
            EnableContinueRunnable enableContinueRunnable = new EnableContinueRunnable(this, popupNext, continueClicked, submitDone, goAutomatic);

            popupLayout.postDelayed(new DelayedActionRunnable(this, enableContinueRunnable), 250);
        }

        // Answer rows are built only for a new question, in shuffled order.
        if (!isSameQuestion) {
            int index = 0;
            final Iterator iter = currentQuestion.getShuffledAnswers().iterator();

            while (iter.hasNext()) {
                Integer questionValue = (Integer) iter.next();
                View answerEntry = (View) View.inflate(this.context, LayoutIds.question_entry, null);
                View topSeparator = answerEntry.findViewById(ViewIds.question_entry_separator_top);

                // Only the first row shows a top separator; every row shows a bottom one.
                if (index == 0) {
                    topSeparator.setVisibility(View.VISIBLE);
                } else {
                    topSeparator.setVisibility(View.GONE);
                }

                View bottomSeparator = answerEntry.findViewById(ViewIds.question_entry_separator_bottom);

                bottomSeparator.setVisibility(View.VISIBLE);

                View answerLayout = answerEntry.findViewById(ViewIds.question_entry_layout);

                ButtonHelper.setBackground(answerLayout, createAnswerBackground());

                // The tag holds the answer's item id; the marking loop below reads it back.
                answerEntry.setTag(questionValue);

                ImageView answerIcon = (ImageView) answerEntry.findViewById(ViewIds.question_entry_number);

                // Number icons exist for five rows; a sixth or later row logs an error and keeps
                // the icon from the inflated layout.
                if (index == 0) {
                    answerIcon.setImageDrawable(this.context.getResources().getDrawable(DrawableIds.quiz_no_1));
                } else if (index == 1) {
                    answerIcon.setImageDrawable(this.context.getResources().getDrawable(DrawableIds.quiz_no_2));
                } else if (index == 2) {
                    answerIcon.setImageDrawable(this.context.getResources().getDrawable(DrawableIds.quiz_no_3));
                } else if (index == 3) {
                    answerIcon.setImageDrawable(this.context.getResources().getDrawable(DrawableIds.quiz_no_4));
                } else if (index == 4) {
                    answerIcon.setImageDrawable(this.context.getResources().getDrawable(DrawableIds.quiz_no_5));
                } else {
                    _logger.error("More answers are not supported!!! " + index);
                }

                ImageTints.setAccentTintImage(answerIcon);
                index++;

                final TextView answerText = (TextView) answerEntry.findViewById(ViewIds.question_entry_text);

                String answerTxt = QuizApp.getInstance().getConfig().getGameItemCreator().getItemName(questionValue, showAnswerText);

                answerText.setText(answerTxt);

                final ImageView correctIcon = (ImageView) answerEntry.findViewById(ViewIds.question_entry_correct);

                if (questionValue == currentQuestion.getItem().getItemId()) {
                    correctIcon.setImageDrawable(this.context.getResources().getDrawable(DrawableIds.quiz_answer_correct));

                    // The right answer's mark is faintly visible in Debug mode and invisible
                    // otherwise until an answer is given.
                    if (AppContext.getInstance().getOperationMode() == OperationMode.Debug) {
                        correctIcon.setAlpha(0.5f);
                    } else {
                        correctIcon.setAlpha(0.0f);
                    }
                } else {
                    correctIcon.setImageDrawable(this.context.getResources().getDrawable(DrawableIds.quiz_answer_wrong));
                    correctIcon.setAlpha(0.0f);
                }

                // Each row gets its own click listener bound to its answer id.
                answerEntry.setOnClickListener(new AnswerClickListener(this, questionValue));

                questionLayout.addView(answerEntry);
            }
        }

        // After an answer, the marks on the chosen row and on the right row are set fully visible;
        // for a wrong choice both the wrong mark and the right mark show. Children without a tag
        // are skipped.
        if (currentQuestion.hasGivenAnswer()) {
            int childCount = questionLayout.getChildCount();

            for (int i = 0; i < childCount; i++) {
                View child = questionLayout.getChildAt(i);
                Integer questionValue = (Integer)child.getTag();

                if (questionValue != null) {
                    if (questionValue == currentQuestion.getGivenAnswer()) {
                        ImageView correctIcon = (ImageView)child.findViewById(ViewIds.question_entry_correct);
                        correctIcon.setAlpha(1.0f);
                    }

                    if (questionValue == currentQuestion.getItem().getItemId()) {
                        ImageView correctIcon = (ImageView)child.findViewById(ViewIds.question_entry_correct);
                        correctIcon.setAlpha(1.0f);
                    }

                }
            }
        }

        // Only a newly inflated root is attached; a reused root is already contentLayout.
        if (!isSameQuestion) {
            this.contentLayout.addView(root, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }

        ViewUtils.fadeIn(this.contentLayout);
    }

    public void playSound()
    {
        // Does nothing when no sound was loaded.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Releases the player and clears the field so later null checks treat it as absent.
     */
    private void releaseSound()
    {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public boolean isSoundPlaying()
    {
        return (mediaPlayer != null && mediaPlayer.isPlaying());
    }

    /**
     * Seeks to 0, stops, and prepares again, since a stopped MediaPlayer must be prepared before
     * the next start; failures are only printed. The play button is then reset to the passive
     * icon, and any exception from that step is ignored.
     */
    public void stopSound()
    {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(0);
            mediaPlayer.stop();

            try {
                mediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            ImageView playBtn = (ImageView)contentLayout.findViewById(ViewIds.nmquiz_question_sound_btn);

            if (playBtn != null) {
                playBtn.setImageDrawable(context.getResources().getDrawable(DrawableIds.quiz_play_passive));
            }

        } catch (Exception ex) {}
    }

    /**
     * Fades both layouts out and then rebuilds the page for currentPage.
     */
    public void prepareLayouts()
    {
        ArrayList<Object> animatableObjects = new ArrayList<>();
        animatableObjects.add(contentLayout);
        animatableObjects.add(popupLayout);

        ViewUtils.fadeOutAll(animatableObjects, new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    /**
     * Runs the builder for the current page; any page not listed, such as GAMEEND, does nothing
     * here.
     */
    public void refresh()
    {
        switch (getCurrentPage()) {
            case HOME:
                showHome();
                break;

            case QUESTION:
                showQuestion();

                break;

            case HIGHSCORE:
                showHighscore();

                break;

            case TRAINING_CONFIGURATION:
                showTrainingConfiguration();

                break;

            case TRAINING_STATISTIC:
                showTrainingStatistics();

                break;

            default:
                break;
        }
    }

    public QuestionType getQuestionType()
    {
        return currentQuestionType;
    }

    /**
     * Same as stopSound.
     */
    public void resetSound()
    {
        stopSound();
    }

    public void setShowAnswerText(boolean showAnswerText)
    {
        this.showAnswerText = showAnswerText;
    }

    public boolean isShowAnswerText()
    {
        return this.showAnswerText;
    }

    public boolean isTrainingMode()
    {
        return trainingMode;
    }

    /**
     * showNextQuestion reacts to "start_training" and "show_next_training_question"; any other
     * code is kept but ignored there.
     */
    public void setPendingAction(String requestCode)
    {
        pendingAction = requestCode;
    }

    /**
     * Never returns null, so callers can call equals on the result directly.
     */
    public String getPendingAction()
    {
        return pendingAction == null ? "" : pendingAction;
    }
}
