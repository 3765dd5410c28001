/*
 * Highscore record that stores the raw count of correct answers as points, together with wrong
 * answers, date, question type and a sent flag. Score, total and lost points are derived from
 * these counts times ten. One constructor leaves id at its default of 0; the other sets it.
 */
package org.zenlarix.nm_quiz.model;

import java.util.Date;

import org.zenlarix.nm_quiz.enums.QuestionType;

public class Highscore {
	private int id;
	private String _name;
	private int points;
	private Date date;
	private QuestionType questionType;
	private int wrongAnswers;
	/**
	 * Kept as an int; isSentToServer treats any value above zero as sent.
	 */
	private final int successfullySent;

	public Highscore(String name, int points, Date date, QuestionType questionType, int wrongAnswers, int successfullySent) {
		this._name = name;
		this.points = points;
		this.date = date;
		this.questionType = questionType;
		this.wrongAnswers = wrongAnswers;
		this.successfullySent = successfullySent;
	}

	public Highscore(int id, String name, int points, Date date, QuestionType questionType, int wrongAnswers, int successfullySent) {
		this.id = id;
		this._name = name;
		this.points = points;
		this.date = date;
		this.questionType = questionType;
		this.wrongAnswers = wrongAnswers;
		this.successfullySent = successfullySent;
	}

	public int getWrongAnswers() {
		return this.wrongAnswers;
	}

	public String GetName() {
		// A null name reads as an empty string, so display code needs no null check.
		return _name != null ? _name : "";
	}

	public QuestionType getQuestionType() {
		return this.questionType;
	}

	public int getScore() {
		// For example, 7 points gives a score of 70.
		return this.points * 10;
	}

	/**
	 * Points of every answer given, right or wrong, with the same factor of ten.
	 */
	public int getTotalPoints() {
		// With 7 points and 3 wrong answers this gives (7 + 3) * 10 = 100, and getLostPoints gives
		// 30.
		return (this.points + this.wrongAnswers) * 10;
	}

	/**
	 * Points missed through wrong answers.
	 */
	public int getLostPoints() {
		return this.wrongAnswers * 10;
	}

	public int getPoints() {
		return this.points;
	}

	public int GetId() {
		return id;
	}

	public Date getDate() {
		return date;
	}

	@Override
	public String toString() {
		return "HighScore: " + "Id " + GetId() + " - Points " + getPoints() + " - Name " + GetName() + " - Date " + getDate() + " - QuestionType: " + getQuestionType() + " - Wrong: " + getWrongAnswers();
	}

	public boolean isSentToServer() {
		return this.successfullySent > 0;
	}
}
