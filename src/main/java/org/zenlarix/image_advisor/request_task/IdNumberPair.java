/*
 * Holds a UUID and an Integer together in public, mutable fields.
 */
package org.zenlarix.image_advisor.request_task;

import java.util.UUID;

public class IdNumberPair {

    public UUID uuid;
    public Integer number;

    public IdNumberPair(UUID u, Integer n) {
        uuid = u;
        number = n;
    }

}
