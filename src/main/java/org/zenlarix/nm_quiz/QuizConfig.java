/*
 * Holds the quiz module's settings: the question source, the supported locales, game-rule numbers
 * fixed at construction, starting progress values, and colour and drawable resource ids that are
 * set afterwards through setColors and setIcons. The constructor runs the locale check through
 * setLocale right after storing the question source and the supported list, because setLocale
 * iterates that list. Null parameters are logged, not rejected. The getters return the stored
 * values unchanged.
 */
package org.zenlarix.nm_quiz;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.zenlarix.nm_quiz.database.QuestionDatabase;
import org.zenlarix.nm_quiz.enums.QuestionType;
import org.zenlarix.nm_support.SupportModule;

public class QuizConfig {

    private static Logger _logger = LogManager.getLogger(QuizConfig.class);
    private final QuestionDatabase gameItemCreator;
    /**
     * Lists the locales whose language may be chosen. setLocale matches on the language code
     * alone, so any country variant of a listed language passes.
     */
    private ArrayList supportedLocales;
    /**
     * Rule values are final, so they keep their constructor values for the object's lifetime.
     */
    private final int roundCount;
    private final int timeLimit;
    private final int optionCount;
    private final int hintCount;
    private final int difficulty;
    private final int bonusPoints;
    private final int penaltyPoints;
    private final int rows;
    private final int tileSize;
    /**
     * Score, lives, time remaining, streak and progress start from the constructor arguments, and
     * this class offers only getters for them.
     */
    private int score;
    private int lives;
    private int timeRemaining;
    private int streak;
    private final int level;
    private int progress;
    /**
     * Raw list passed in as quizItems and returned as it is by getItems.
     */
    private ArrayList items;
    private final int cardCount;
    private final int pairCount;
    private Locale currentLocale;
    /**
     * Starts as an empty list, not null, so getQuestionTypes gives a usable list before
     * setQuestionTypes is called.
     */
    private ArrayList<QuestionType> questionTypes = new ArrayList<>();
    /**
     * The colour ids are 0 until setColors is called.
     */
    private int correctColor;
    private int wrongColor;
    private int pressedColor;
    private int defaultColor;
    private int themeColor;
    private int textColor;
    private int quizBackgroundColor;
    private int startBackgroundColor;
    /**
     * The drawable ids are 0 until setIcons is called.
     */
    private int fullLifeIcon;
    private int emptyLifeIcon;
    private int iconResId;
    private int infoIcon;
    private int nextButtonIcon;
    private int pressedDrawable;

    /**
     * Argument order differs from the field order: timeLimit comes before roundCount, and
     * pairCount comes before cardCount. Swapping same-typed int arguments still compiles, so check
     * positions when editing calls.
     */
    public QuizConfig(QuestionDatabase gameItemCreator, ArrayList supportedLocales, Locale currentLocale, int timeLimit, int roundCount, int optionCount, int hintCount, int difficulty, int pairCount, int cardCount, int rows, int tileSize, int bonusPoints, int penaltyPoints, int lives, int score, int streak, int timeRemaining, int level, int progress, ArrayList quizItems) {
        this.gameItemCreator = gameItemCreator;
        this.supportedLocales = supportedLocales;
        // Needs supportedLocales already assigned. If that list is null, the iterator call throws
        // NullPointerException before the null check below is reached.
        setLocale(currentLocale);
        this.items = quizItems;

        this.timeLimit = timeLimit;

        this.roundCount = roundCount;
        this.optionCount = optionCount;
        this.hintCount = hintCount;
        this.difficulty = difficulty;
        this.bonusPoints = bonusPoints;
        this.penaltyPoints = penaltyPoints;
        this.rows = rows;
        this.tileSize = tileSize;
        this.score = score;
        this.lives = lives;
        this.timeRemaining = timeRemaining;
        this.streak = streak;
        this.level = level;
        this.progress = progress;

        this.cardCount = cardCount;
        this.pairCount = pairCount;


        // Only logs; construction still completes and the null value stays stored.
        if ((this.gameItemCreator == null) || (this.supportedLocales == null) || (this.currentLocale == null)) {
            _logger.error("InitModule() - Parameter is NULL!!! This shouldnt happen");
        }
    }

    public ArrayList getItems() {
        return this.items;
    }


    public Locale getCurrentLocale() {
        return this.currentLocale;
    }

    /**
     * Accepts the requested locale when any supported locale has the same language code, and
     * stores the full requested locale, country included. Example: with supported [en, de], a
     * request for de_AT matches de, so de_AT is stored. A request for fr falls back to the locale
     * of the chosen names from SupportModule's language helper. An empty supported list always
     * takes the fallback.
     */
    public void setLocale(Locale currentLocale) {
        boolean supported = false;
        Iterator<Locale> iter = supportedLocales.iterator();
        while (iter.hasNext()) {
            Locale l = iter.next();
            if (l.getLanguage().equals(currentLocale.getLanguage())) {
                supported = true;
                // Stops at the first match, because a later entry cannot change the result.
                break;
            }
        }

        if(supported) {
            _logger.info("Set CurrentLocale to " + currentLocale);
            this.currentLocale = currentLocale;
        } else {
            _logger.error("Cannot set CurrentLocale to " + currentLocale + " - This Locale is not supported!");
            this.currentLocale = SupportModule.getInstance().getLanguageHelper().getChosenNames().getLocale();
        }
    }

    public QuestionDatabase getGameItemCreator() {
        // Logs the problem but still returns the null value.
        if(this.gameItemCreator == null) {
            _logger.error("GameItemCreator was null (NULL). This shouldnt happen!!!");
        }
        return this.gameItemCreator;
    }


    public int getRoundCount() {
        return roundCount;
    }

    public int getTimeLimit() {return timeLimit; }

    public int getOptionCount() {
        return optionCount;
    }

    public int getHintCount() { return hintCount; }

    public int getDifficulty() {
        return difficulty;
    }

    public int getBonusPoints() { return bonusPoints; }

    public int getPenaltyPoints() { return penaltyPoints; }

    public int getRows() {
        return rows;
    }

    public int getScore() {
        return score;
    }

    public int getLives() {
        return lives;
    }

    public int getTimeRemaining() {
        return timeRemaining;
    }

    public int getStreak() {
        return streak;
    }

    public int getLevel() { return level; }

    public int getProgress() { return progress; }



    /**
     * The question types the quiz offers, in the order of the home pages.
     */
    public void setQuestionTypes(ArrayList<QuestionType> questionTypes) {
        // Stores the caller's list reference, so later changes to that list show through
        // getQuestionTypes. Passing null replaces the empty default.
        this.questionTypes = questionTypes;
    }

    public ArrayList<QuestionType> getQuestionTypes() { return questionTypes; }

    /**
     * Colour resource ids: answer popup (correct, wrong), theme buttons (pressed, default, text of
     * buttons), score text and the backgrounds of the old quiz view.
     */
    public void setColors(int correctColor, int wrongColor, int pressedColor, int defaultColor, int themeColor, int textColor, int quizBackgroundColor, int startBackgroundColor) {
        this.correctColor = correctColor;
        this.wrongColor = wrongColor;
        this.pressedColor = pressedColor;
        this.defaultColor = defaultColor;
        this.themeColor = themeColor;
        this.textColor = textColor;
        this.quizBackgroundColor = quizBackgroundColor;
        this.startBackgroundColor = startBackgroundColor;
    }

    /**
     * Drawable resource ids: the life hearts, the quiz menu icon, the image info icon and the
     * popup's next button (normal and pressed).
     */
    public void setIcons(int fullLifeIcon, int emptyLifeIcon, int iconResId, int infoIcon, int nextButtonIcon, int pressedDrawable) {
        this.fullLifeIcon = fullLifeIcon;
        this.emptyLifeIcon = emptyLifeIcon;
        this.iconResId = iconResId;
        this.infoIcon = infoIcon;
        this.nextButtonIcon = nextButtonIcon;
        this.pressedDrawable = pressedDrawable;
    }

    public int getCorrectColor() { return correctColor; }

    public int getWrongColor() { return wrongColor; }

    public int getPressedColor() { return pressedColor; }

    public int getDefaultColor() { return defaultColor; }

    public int getThemeColor() { return themeColor; }

    public int getTextColor() { return textColor; }

    public int getQuizBackgroundColor() { return quizBackgroundColor; }

    public int getStartBackgroundColor() { return startBackgroundColor; }

    public int getFullLifeIcon() { return fullLifeIcon; }

    public int getEmptyLifeIcon() { return emptyLifeIcon; }

    public int getIconResId() { return iconResId; }

    public int getInfoIcon() { return infoIcon; }

    public int getNextButtonIcon() { return nextButtonIcon; }

    public int getPressedDrawable() { return pressedDrawable; }

}
