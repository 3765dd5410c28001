/*
 * Concrete FilterRecord with no added state; FilterReader creates one for each row.
 */
package org.zenlarix.nm_filter.objects;

public class DbFilterRecord extends FilterRecord {
}
