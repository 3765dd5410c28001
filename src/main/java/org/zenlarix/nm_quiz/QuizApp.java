/*
 * Lazy singleton entry point for the quiz module. The first getInstance call creates the instance
 * and runs AppInitializer for AppModule.QUIZ. The QuizConfig lives in a static field, so every
 * QuizApp object shares it. createView builds a QuizView over the given layouts.
 */
package org.zenlarix.nm_quiz;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.nm_quiz.ui.QuizView;
import org.zenlarix.nm_support.app.AppInitializer;
import org.zenlarix.nm_support.app.AppModule;
import org.zenlarix.nm_support.menu.helper.Refreshable;

public class QuizApp {

    private static Logger _logger = LogManager.getLogger(QuizApp.class);
    private static QuizApp instance;
    private static QuizConfig quizConfig;

    public static QuizApp getInstance() {
        if(instance == null) {
            instance = new QuizApp();
            AppInitializer.initModule(AppModule.QUIZ);
            return instance;
        }

        return instance;
    }

    public QuizView createView(LinearLayout leftLayout, RelativeLayout rightLayout, Refreshable outerContainer){
        return new QuizView(leftLayout, rightLayout, outerContainer);
    }

    public static boolean IsConfigured() {
        // Checks for an instance before checking the config, so this is false until getInstance or
        // the constructor has run.
        return (instance != null && instance.HasConfig());
    }

    public boolean HasConfig() {
        return (quizConfig != null);
    }

    public QuizConfig getConfig() {
        if(quizConfig == null) {
            _logger.error("You did not configure this module");
            // The config is returned whether or not this init call set it, so the result can still
            // be null.
            AppInitializer.initModule(AppModule.QUIZ);
        }
        return quizConfig;
    }

    public void setConfig(QuizConfig quizConfig) {
        // Writes the static field through the instance, so the new config replaces the config for
        // every caller.
        this.quizConfig = quizConfig;
    }



}
