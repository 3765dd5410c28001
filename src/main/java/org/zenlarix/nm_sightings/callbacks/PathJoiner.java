/*
 * Joins two path fragments with a single slash at the joint, trimming one from the base when both
 * sides have one; if one side is null or empty the other is returned, and two nulls give "".
 */
package org.zenlarix.nm_sightings.callbacks;

public class PathJoiner {
    public static String joinPaths(String base, String add) {
        String finalRes = null;
        if (base == null && add == null) {
            finalRes = "";
        } else if (base == null) {
            finalRes = add;
        } else if (add == null) {
            finalRes = base;
        } else {
            if (base.equals("") && !add.equals(""))
                finalRes = add;
            else if (!base.equals("") && add.equals(""))
                finalRes = base;
            else {
                //standard
                if (base.endsWith("/")) {
                    // Example: "a/" and "/b" give "a/b"; only one slash is dropped, so "a//" and
                    // "/b" give "a//b".
                    if (add.startsWith("/"))
                        finalRes = base.substring(0, base.length() - 1) + add;
                    else
                        finalRes = base + add;
                } else {
                    // Two empty strings reach this branch and produce "/".
                    if (add.startsWith("/"))
                        finalRes = base + add;
                    else
                        finalRes = base + "/" + add;
                }
            }
        }

        return finalRes;
    }
}
