/*
 * Orders Comment objects for sorting; Sighting.getSortedComments passes one to Collections.sort to
 * reorder its comment list.
 */
package org.zenlarix.nm_sightings.communication.models;

import java.util.Comparator;

// Compare Comments by created date, newest first
class CommentComparator implements Comparator
{
    final Sighting sighting;

    CommentComparator(Sighting sighting)
    {
        this.sighting = sighting;
    }

    @Override
    public int compare(Object comment1, Object comment2)
    {
        return compareComments((Comment)comment1, (Comment)comment2);
    }
    public int compareComments(Comment comment1, Comment comment2)
    {
        // Swapping the operands reverses the natural Date order, so the later of two dates sorts
        // first.
        return comment2.getCreatedDate().compareTo(comment1.getCreatedDate());
    }
}
