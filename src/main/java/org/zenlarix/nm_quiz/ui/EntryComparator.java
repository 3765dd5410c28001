/*
 * Sorts QuestionFilter entries for the training statistics screen. compare casts both objects and
 * passes them to compareTitles, which orders by title and breaks ties by subtitle.
 */
package org.zenlarix.nm_quiz.ui;

import java.util.Comparator;

import org.zenlarix.nm_quiz.model.QuestionFilter;

class EntryComparator
    implements Comparator
{

    final TrainingStatsBuilder statsBuilder;

    EntryComparator(TrainingStatsBuilder statsBuilder)
    {
        this.statsBuilder = statsBuilder;
    }

    @Override
    public int compare(Object first, Object second)
    {
        // The casts are outside the try block, so an object that is not a QuestionFilter throws
        // ClassCastException here.
        return compareTitles((QuestionFilter)first, (QuestionFilter)second);
    }

    // Orders by title, and by subtitle when the titles are equal
    public int compareTitles(QuestionFilter first, QuestionFilter second)
    {
        int i = 0;
        try
        {
            // Example: equal titles with subtitles "a" and "b" give a negative result. If the
            // first subtitle is null, equal titles fall through to the title comparison, which
            // returns 0.
            if (first.GetTitle().equals(second.GetTitle()) && first.GetSubtitle() != null)
                return first.GetSubtitle().compareTo(second.GetSubtitle());
            i = first.GetTitle().compareTo(second.GetTitle());
        }
        catch (Exception exception)
        {
            // Any exception, such as a null title or a null second subtitle, makes the pair
            // compare as equal.
            return 0;
        }
        return i;
    }
}
