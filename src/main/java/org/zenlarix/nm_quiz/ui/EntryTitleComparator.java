/*
 * Orders QuestionFilter entries for the training filter list: by title, or by subtitle when both
 * titles are equal and the left subtitle is non-null. Any exception, such as a null title or a
 * null right subtitle, makes the comparison return 0, so that pair is treated as equal.
 */
package org.zenlarix.nm_quiz.ui;

import java.util.Comparator;

class EntryTitleComparator implements Comparator {

    final TrainingConfigViewBuilder parent;

    EntryTitleComparator(TrainingConfigViewBuilder parent) {
        this.parent = parent;
    }

    public int compare(Object lhs, Object rhs) {
        return compareEntries((org.zenlarix.nm_quiz.model.QuestionFilter) lhs, (org.zenlarix.nm_quiz.model.QuestionFilter) rhs);
    }

    public int compareEntries(org.zenlarix.nm_quiz.model.QuestionFilter lhs, org.zenlarix.nm_quiz.model.QuestionFilter rhs) {
        int returnInt = 0;

        try {
            if (lhs.GetTitle().equals(rhs.GetTitle()) && lhs.GetSubtitle() != null) {
                returnInt = lhs.GetSubtitle().compareTo(rhs.GetSubtitle());
            } else {
                returnInt = lhs.GetTitle().compareTo(rhs.GetTitle());
            }

        } catch (Exception ex) {

        }

        return returnInt;
    }

}
