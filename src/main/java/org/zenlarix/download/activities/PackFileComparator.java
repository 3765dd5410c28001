/*
 * Orders pack zip names by update number, then by pack number, using only the file name after the
 * last slash. A name with "_u" is parsed as "_p<pack>_u<update>.zip" and one without as
 * "_p<pack>.zip", with update 0.
 */
package org.zenlarix.download.activities;

import java.util.Comparator;

/**
 * File comparator ordering map pack zips by update number then pack number.
 *
 */
class PackFileComparator implements Comparator<String> {

    final DecompressTask owner;

    PackFileComparator(DecompressTask owner) {
        this.owner = owner;
    }

    public int compare(String o1, String o2) {
        int result = 0;
        try {
            // Only the file name is parsed, so directory parts cannot change the numbers read.
            o1 = o1.substring(o1.lastIndexOf("/") + 1, o1.length());
            o2 = o2.substring(o2.lastIndexOf("/") + 1, o2.length());

            Integer pack1 = 0, pack2 = 0;
            Integer update1 = 0, update2 = 0;
            // Example: "m_p3_u2.zip" gives pack 3 and update 2, while "m_p5.zip" gives pack 5 and
            // update 0.
            if (o1.contains("_u")) {
                update1 = Integer.parseInt(o1.substring(o1.indexOf("_u") + 2, o1.indexOf(".zip")));
                pack1 = Integer.parseInt(o1.substring(o1.indexOf("_p") + 2,o1.indexOf("_u")));
            } else {
                pack1 = Integer.parseInt(o1.substring(o1.indexOf("_p") + 2, o1.indexOf(".zip")));
            }

            if (o2.contains("_u")) {
                update2 = Integer.parseInt(o2.substring(o2.indexOf("_u") + 2,o2.indexOf(".zip")));
                pack2 = Integer.parseInt(o2.substring(o2.indexOf("_p") + 2,o2.indexOf("_u")));
            } else {
                pack2 = Integer.parseInt(o2.substring(o2.indexOf("_p") + 2,o2.indexOf(".zip")));
            }

            // Update number decides first, so "m_p5.zip" (update 0) sorts before "m_p3_u2.zip"
            // (update 2); equal updates fall back to pack number.
            if (update1.equals(update2)) {
                result = pack1.compareTo(pack2);
            } else {
                result = update1.compareTo(update2);
            }
        } catch (Exception ex) {
            // On exception return always 0
        }
        // A name that does not parse makes the pair compare as equal (0).
        return result;
    }

}
