/*
 * Snapshot of a running game, with no setters: player name, remaining lifes, correct and wrong
 * answer counts, and question type. It is built only through the static create factory. The score
 * is derived from the correct count, not stored.
 */
package org.zenlarix.nm_quiz.model;

import org.zenlarix.nm_quiz.enums.QuestionType;

public class GameState {
	private String _name;
	private int lifes;
	private int correctlyAnswered;
	private QuestionType questionType;
	private int wrongAnswers;

	public static GameState create(String name, int lifes, int correctlyAnswerdQuestions, QuestionType questionType, int wrongAnswers) {
		return new GameState(name, lifes, correctlyAnswerdQuestions, questionType, wrongAnswers);
	}

	private GameState(String name, int lifes, int correctlyAnswerdQuestions, QuestionType questionType, int wrongAnswers) {
		this.lifes = lifes;
		this._name = name;
		this.correctlyAnswered = correctlyAnswerdQuestions;
		this.questionType = questionType;
		this.wrongAnswers = wrongAnswers;
	}

	public int getWrongAnswers() {
		return wrongAnswers;
	}

	public String GetName() {
		return _name;
	}

	public int getLifes() {
		return this.lifes;
	}

	public int getCorrectlyAnswered() {
		return correctlyAnswered;
	}

	public int getScore() {
		// Each correct answer is worth ten points, so 7 correct gives 70; wrong answers do not
		// subtract.
		return correctlyAnswered * 10;
	}

	public boolean hasLifes() {
		// Zero and negative lifes both count as none left.
		return this.lifes > 0;
	}

	public QuestionType getQuestionType() {
		return this.questionType;
	}

	@Override
	public String toString() {
		return "GameState: " + "Name " + _name + " - Lifes " + lifes + " - CorrectlyAnswered " + correctlyAnswered + " - QuestionType: " + getQuestionType() + " - Wrong: " + wrongAnswers;
	}
}
