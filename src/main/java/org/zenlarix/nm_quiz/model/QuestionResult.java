/*
 * A question as put to the player: the Question, its wrong answer ids, the time it was made and
 * the answer picked, if any. getShuffledAnswers mixes the correct item id in among the wrong ones
 * once and keeps that order for later calls. Two results are equal only when item id, type, binary
 * id, name and creation time all match.
 */
package org.zenlarix.nm_quiz.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.zenlarix.nm_quiz.enums.QuestionType;

public class QuestionResult {
	private Question item;
	private List wrongAnswers;
	private boolean answerGiven = false;
	private int givenAnswer;

	private Date date;
	private List shuffledAnswers;

	public QuestionResult(Question item, List wrongAnswers) {
		this.item = item;
		this.wrongAnswers = wrongAnswers;
		// Creation time is part of equals, so results made in different milliseconds are never
		// equal.
		this.date = new Date();
	}

	@Override
	public boolean equals(Object o) {
		boolean isEqual = false;
		if (o != null && o instanceof QuestionResult) {
			QuestionResult other = (QuestionResult) o;
			if (other.getItem().getItemId() == this.getItem().getItemId()) {
				// Type is compared through GetTypeInt with equals, and name through GetName, which
				// asks the data source; both items must be non-null.
				if (other.getItem().getQuestionType().GetTypeInt().equals(this.getItem().getQuestionType().GetTypeInt())) {
					if (other.getItem().getBinaryId() == this.getItem().getBinaryId()) {
						if (other.getItem().GetName().equals(this.getItem().GetName())) {
							if (other.getDate().getTime() == this.getDate().getTime()) {
								isEqual = true;
							}
						}
					}
				}
			}
		}
		return isEqual;
	}

	public Date getDate() {
		return this.date;
	}

	public QuestionType getQuestionType() {
		return this.item.getQuestionType();
	}

	public Question getItem() {
		return item;
	}

	public List getWrongAnswers() {
		return wrongAnswers;
	}

	public void setGivenAnswer(int itemId) {
		// givenAnswer holds meaning only once this flag is true; before that it is 0.
		this.answerGiven = true;
		this.givenAnswer = itemId;
	}

	public boolean hasGivenAnswer() {
		return answerGiven;
	}

	public int getGivenAnswer() {
		return givenAnswer;
	}

	public ArrayList getShuffledAnswers() {
		// Built once on the first call; for example, wrong answers [4, 9] and item 2 give a
		// shuffled list of those three ids, reused afterwards.
		if (shuffledAnswers == null) {
			shuffledAnswers = new ArrayList();
			shuffledAnswers.addAll(this.wrongAnswers);
			shuffledAnswers.add(item.getItemId());
			Collections.shuffle(shuffledAnswers);
		}
		// Returns a copy, so callers can reorder it without changing the stored order.
		return new ArrayList(shuffledAnswers);
	}

	@Override
	public String toString() {
		return "GameQuestion: " + this.item + " - WrongAnswers: " + this.getWrongAnswers().size() + " - HasGivenAnswer: " + this.hasGivenAnswer() + " - QuestionType: " + this.getQuestionType();
	}
}
