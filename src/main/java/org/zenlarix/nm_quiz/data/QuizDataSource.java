/*
 * Source of item names by id; Question reads its display name through it.
 */
package org.zenlarix.nm_quiz.data;

public interface QuizDataSource {
	public String getItemName(int itemId, boolean complete);
}
