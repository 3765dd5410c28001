package org.zenlarix.nm_quiz.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.zenlarix.ViewIds;
import org.zenlarix.base.activities.NMBase_QuizNewActivity;
import org.zenlarix.nm_quiz.QuizApp;
import org.zenlarix.nm_quiz.database.QuestionDatabase;

/** Opens the quiz as the home menu does, lets its fades, threads and requests run, and plays it. */
final class QuizScreens {

    /**
     * Every quiz test starts here. It returns once the data are loaded, or silently after the 10 s
     * limit of await, so the caller's assertions decide whether loading worked.
     */
    static NMBase_QuizNewActivity open() throws Exception {
        // The module singleton outlives a test's Application: configure it again for this one.
        QuizApp.getInstance().setConfig(null);
        // A device has an Android id (the player's trace id is made from it).
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        NMBase_QuizNewActivity quiz = Robolectric.buildActivity(NMBase_QuizNewActivity.class).setup().get();
        await(() -> controller(quiz).isDataLoaded());
        return quiz;
    }

    /**
     * Reads the private field quizController by name. Renaming that field fails every quiz test
     * with an AssertionError, not a compile error.
     */
    static QuizController controller(NMBase_QuizNewActivity quiz) {
        try {
            java.lang.reflect.Field field = NMBase_QuizNewActivity.class.getDeclaredField("quizController");
            field.setAccessible(true);
            return (QuizController) field.get(quiz);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static QuestionDatabase store() {
        return QuizApp.getInstance().getConfig().getGameItemCreator();
    }

    /** Runs the main looper (animations included) and the other threads until the condition holds (10 s at most). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 200 ms give the 10 s. The real 20 ms sleep lets background threads
        // progress, since idling the looper does not run them. Reaching the limit ends the loop
        // without failing.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        // One more second of looper time lets the UI finish what the condition's change posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lets the fades and posted steps of one tap run out. */
    static void settle() throws InterruptedException {
        // 15 rounds of 200 ms give 3 s of looper time, meant to outlast the fades of one tap.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(10);
        }
    }

    static void tap(NMBase_QuizNewActivity quiz, int viewId) throws InterruptedException {
        quiz.findViewById(viewId).performClick();
        settle();
    }

    /** The answer rows of the question shown: their texts. */
    static ArrayList<String> answers(NMBase_QuizNewActivity quiz) {
        ArrayList<String> texts = new ArrayList<>();
        for (View row : rows(quiz)) {
            texts.add(((TextView) row.findViewById(ViewIds.question_entry_text)).getText().toString());
        }
        return texts;
    }

    static ArrayList<View> rows(NMBase_QuizNewActivity quiz) {
        ArrayList<View> rows = new ArrayList<>();
        ViewGroup layout = (ViewGroup) quiz.findViewById(ViewIds.nmquiz_question_layout);
        for (int i = 0; layout != null && i < layout.getChildCount(); i++) {
            // Only answer rows carry an Integer tag, their item id; other children of the layout
            // are skipped.
            if (layout.getChildAt(i).getTag() instanceof Integer) {
                rows.add(layout.getChildAt(i));
            }
        }
        return rows;
    }

    /** Taps the right or a wrong answer of the question shown, then continues from the popup. */
    static void answer(NMBase_QuizNewActivity quiz, boolean right) throws InterruptedException {
        QuizController controller = controller(quiz);
        int correct = controller.currentQuestion.getItem().getItemId();
        for (View row : rows(quiz)) {
            // The row whose tag equals the current item id is the right one. With right false, the
            // first other row is taken; if nothing matches, nothing is clicked.
            if (((Integer) row.getTag() == correct) == right) {
                row.performClick();
                break;
            }
        }
        settle();
    }

    static void next(NMBase_QuizNewActivity quiz) throws InterruptedException {
        tap(quiz, ViewIds.quiz_popup_next);
    }
}
