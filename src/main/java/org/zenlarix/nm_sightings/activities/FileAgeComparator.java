/*
 * Orders files by lastModified ascending, so sorting puts the oldest first, which is what
 * CacheTrimTask needs to delete the oldest half.
 */
package org.zenlarix.nm_sightings.activities;

import java.io.File;
import java.util.Comparator;

class FileAgeComparator implements Comparator<File> {
    final CacheTrimTask trimmer;

    FileAgeComparator(CacheTrimTask trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public int compare(File f1, File f2) {
        return new Long(f1.lastModified()).compareTo(f2.lastModified());
    }
}
