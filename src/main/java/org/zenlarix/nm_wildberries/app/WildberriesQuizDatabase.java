package org.zenlarix.nm_wildberries.app;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import net.sqlcipher.database.SQLiteDatabase;

import org.zenlarix.nm_quiz.QuizApp;
import org.zenlarix.nm_quiz.database.QuestionDatabase;
import org.zenlarix.nm_quiz.database2.DatabaseHolder;
import org.zenlarix.nm_quiz.enums.QuestionType;
import org.zenlarix.nm_settings.SettingsHolder;

/**
 * The quiz's questions on the species database: the species (view quiz_species) with their binary tables
 * (images, sounds) and the quiz filter table (assets/sql/quiz.sql). The game state lives in the
 * game database handed in.
 */
public class WildberriesQuizDatabase extends QuestionDatabase {

    private static Logger _logger = LogManager.getLogger(WildberriesQuizDatabase.class);

    public WildberriesQuizDatabase(DatabaseHolder dbHelper) {
        super(dbHelper);
    }

    @Override
    public String getItemTableName() {
        return "quiz_species";
    }

    @Override
    public String[] getAuthorColumns() {
        return new String[]{"id", "species_id", "author"};
    }

    @Override
    public String[] getImageColumns() {
        return new String[]{"id", "species_id", "author", "license"};
    }

    @Override
    public String getItemIdColumn() {
        // Species rows are joined to images and sounds by species_id.
        return "species_id";
    }

    @Override
    public String getSoundItemIdColumn() {
        return "species_id";
    }

    @Override
    public String getBinaryTableName() {
        return "images";
    }

    @Override
    public String getAuthorTableName() {
        return "sounds";
    }

    /**
     * id, localized name (in the quiz's language), latin name, package (the content filter decides
     * by it which species give questions; every species with one can be a wrong answer).
     */
    @Override
    public String[] getItemColumns() {
        // The name column follows the quiz language, for example "de" gives "name_de".
        // quiz_species needs such a column for every language the quiz can run in.
        return new String[]{"id", "name_" + QuizApp.getInstance().getConfig().getCurrentLocale().getLanguage(), "name_latin", "package"};
    }

    @Override
    public String[] getBinaryColumns() {
        return new String[]{"id", "package"};
    }

    @Override
    public SQLiteDatabase getDatabase() {
        // Questions are read from the settings' items database, not from the DatabaseHolder given
        // to the constructor.
        return SettingsHolder.getInstance().getSettings().getItemsDb().getDatabase();
    }

    /**
     * The leaderboard of a question type on the server.
     */
    @Override
    public String getTypeName(QuestionType type) {
        // The leaderboard name is derived from the constant name, for example a type X_Y gives
        // "wildberries_x_y". Renaming a constant therefore changes its leaderboard.
        return "wildberries_" + type.name().toLowerCase();
    }
}
