/*
 * One quiz question: an item id, a binary id and a question type, plus answered and forced flags
 * that both start false. Its name is looked up on demand from the QuizDataSource passed in.
 */
package org.zenlarix.nm_quiz.model;

import org.zenlarix.nm_quiz.data.QuizDataSource;
import org.zenlarix.nm_quiz.enums.QuestionType;

public class Question {
	private int itemId;
	private int binaryId;
	private QuestionType questionType;
	private boolean answered = false;
	private boolean forced = false;
	private QuizDataSource textSource;

	public Question(int itemId, Integer binaryId, QuestionType questionType, QuizDataSource textSource) {
		this.itemId = itemId;
		// binaryId arrives as an Integer and is unboxed here, so a null argument throws a
		// NullPointerException.
		this.binaryId = binaryId;
		this.textSource = textSource;
		this.questionType = questionType;
	}

	public boolean isAnswered() {
		return answered;
	}

	public void setAnswered(boolean answered) {
		this.answered = answered;
	}

	/**
	 * A forced question comes from an item whose binaries were all answered already, so it repeats.
	 */
	public void setForced(boolean forced) {
		this.forced = forced;
	}

	public boolean isRepeatable() {
		// Returns the forced flag, so only setForced(true) makes a question repeatable.
		return forced;
	}

	public int getItemId() {
		return itemId;
	}

	public int getBinaryId() {
		return binaryId;
	}

	public String GetName() {
		// The name is fetched on every call with complete set to false; the text source must not
		// be null.
		return textSource.getItemName(itemId, false);
	}

	public QuestionType getQuestionType() {
		return questionType;
	}

	@Override
	public String toString() {
		return "GameItem: " + "ItemId " + itemId + " - BinaryeId " + binaryId + " - QuestionType: " + getQuestionType();
	}
}
