/*
 * Holds lookup tables that turn an enum constant's ordinal into a fixed case number, with one
 * table each for QuizPage, QuestionType and HomeMode. Code indexes a table with ordinal() and
 * switches on the result, so the case numbers stay the same even if the constants are reordered.
 * Constants that are not listed keep the array default of 0.
 */
package org.zenlarix.nm_quiz.ui;

import org.zenlarix.nm_quiz.enums.HomeMode;
import org.zenlarix.nm_quiz.enums.QuestionType;
import org.zenlarix.nm_quiz.enums.QuizPage;

class QuizEnumSwitchMaps {

    /**
     * Each array is sized from values(), so every ordinal is a valid index.
     */
    static final int[] $SwitchMap$org$zenlarix$nm_quiz$enums$QuizPage = new int[QuizPage.values().length];
    static final int[] $SwitchMap$org$zenlarix$nm_quiz$enums$QuestionType;
    static final int[] $SwitchMap$org$zenlarix$nm_quiz$enums$HomeMode;

    static {
        // NoSuchFieldError is caught for each entry separately, so a constant missing from the
        // enum at run time skips only its own entry and the rest of the table still fills.
        try {
            $SwitchMap$org$zenlarix$nm_quiz$enums$QuizPage[QuizPage.HOME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {

        }

        try {
            $SwitchMap$org$zenlarix$nm_quiz$enums$QuizPage[QuizPage.QUESTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {

        }

        try {
            $SwitchMap$org$zenlarix$nm_quiz$enums$QuizPage[QuizPage.HIGHSCORE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {

        }

        $SwitchMap$org$zenlarix$nm_quiz$enums$QuestionType = new int[QuestionType.values().length];

        try {
            $SwitchMap$org$zenlarix$nm_quiz$enums$QuestionType[QuestionType.Image.ordinal()] = 1;
        } catch (NoSuchFieldError e) {

        }

        try {
            $SwitchMap$org$zenlarix$nm_quiz$enums$QuestionType[QuestionType.Sound.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {

        }

        $SwitchMap$org$zenlarix$nm_quiz$enums$HomeMode = new int[HomeMode.values().length];

        try {
            $SwitchMap$org$zenlarix$nm_quiz$enums$HomeMode[HomeMode.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {

        }

        try {
            $SwitchMap$org$zenlarix$nm_quiz$enums$HomeMode[HomeMode.GAMEOVER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {

        }

        try {
            $SwitchMap$org$zenlarix$nm_quiz$enums$HomeMode[HomeMode.FINISHED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {

        }

    }
}
