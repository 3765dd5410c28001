/*
 * Pages the quiz UI can be on; QuizView only builds screens for HOME, QUESTION and HIGHSCORE.
 */
package org.zenlarix.nm_quiz.enums;

public enum QuizPage
{
	HOME,
	QUESTION,
	HIGHSCORE,
	TRAINING_CONFIGURATION,
	TRAINING_STATISTIC,
	GAMEEND
}
